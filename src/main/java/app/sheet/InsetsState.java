package app.sheet;

// Insets at one step of an insets animation (type only).
public class InsetsState {
}
