// Stand-in for Fragment's platform transition support under the app's name: the platform's own transitions (type only).
package app.sheet;

public class PlatformTransition {
}
