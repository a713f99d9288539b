// Stand-in for Compose UI's semantics property delegates under the app's name: the delegated semantics properties, in declaration order; index 10 is the role.
package app.sheet;

public final class SemanticsDelegates {
    public static final PropertyRef[] delegatedProperties = new PropertyRef[11];

    static {
        for (int i = 0; i < delegatedProperties.length; i++) delegatedProperties[i] = new PropertyRef(i == 10 ? "role" : "property" + i);
    }
}
