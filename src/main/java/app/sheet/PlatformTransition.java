package app.sheet;

// The platform's own transitions (type only).
public class PlatformTransition {
}
