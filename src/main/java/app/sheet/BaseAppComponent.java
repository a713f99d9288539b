package app.sheet;

// Base of an app component (no members used).
public class BaseAppComponent {
}
