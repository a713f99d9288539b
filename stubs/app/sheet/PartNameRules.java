// Stand-in for Apache POI's part-name rules under the app's name: rules of part names.
package app.sheet;

public final class PartNameRules {
    // Separates the segments of a part name.
    public static final char SEPARATOR = '/';

    private PartNameRules() {
    }
}
