package app.sheet;

// Companion of Half (no members used).
public final class HalfCompanion {
    public HalfCompanion(int unused) {
    }
}
