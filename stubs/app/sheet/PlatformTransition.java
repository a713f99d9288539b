package app.sheet;

// Stand-in for Fragment's platform transition support under the app's name: the platform's own transitions (type only).
public class PlatformTransition {
}
