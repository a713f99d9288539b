// Stand-in for DrawerLayout's scrim under the app's name: scrim alpha shared by the drawer scrim animation.
package app.sheet;

public final class ScrimColors {
    public static int baseValue;
}
