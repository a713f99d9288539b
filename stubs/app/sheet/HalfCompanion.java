package app.sheet;

// Stand-in for Compose UI graphics' Half.Companion under the app's name: companion of Half (no members used).
public final class HalfCompanion {
    public HalfCompanion(int unused) {
    }
}
