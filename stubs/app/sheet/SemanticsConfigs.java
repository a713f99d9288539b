// Stand-in for Compose UI's SemanticsConfiguration lookups under the app's name: semantics config lookups.
package app.sheet;

public final class SemanticsConfigs {
    public static Object getOrNull(SemanticsConfig config, SemanticsKey key) {
        return config.props.get(key);
    }
}
