package app.sheet;

/** Set-up that the content screen calls first. It is given nothing and returns nothing, so nothing in the app asks more of it: it does nothing. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void prepare() {
    }
}
