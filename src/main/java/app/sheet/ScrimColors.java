package app.sheet;

// Scrim alpha shared by the drawer scrim animation.
public final class ScrimColors {
    public static int baseValue;
}
