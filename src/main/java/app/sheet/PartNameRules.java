package app.sheet;

// Rules of part names.
public final class PartNameRules {
    // Separates the segments of a part name.
    public static final char SEPARATOR = '/';

    private PartNameRules() {
    }
}
