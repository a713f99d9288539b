package app.sheet;

// Semantics config lookups.
public final class SemanticsConfigs {
    public static Object getOrNull(SemanticsConfig config, SemanticsKey key) {
        return config.props.get(key);
    }
}
