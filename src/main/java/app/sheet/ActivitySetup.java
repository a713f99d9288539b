package app.sheet;

/** Set-up that the content screen runs before anything else; it needs nothing from the screen and does nothing more. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void prepare() {
    }
}
