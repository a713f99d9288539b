// Stand-in for Compose UI graphics' Half.Companion under the app's name: companion of Half (no members used).
package app.sheet;

public final class HalfCompanion {
    public HalfCompanion(int unused) {
    }
}
