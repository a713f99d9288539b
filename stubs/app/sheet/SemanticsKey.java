// Stand-in for Compose UI's SemanticsPropertyKey under the app's name: key of a semantics property.
package app.sheet;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
