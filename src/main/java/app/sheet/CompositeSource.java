/*
 * A Source built from any number of sources. EMPTY wraps only the shared empty source.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.Arrays;

public class CompositeSource implements Source {
    public static final CompositeSource EMPTY = new CompositeSource(EmptySource.INSTANCE);
    public CompositeSource(Source... sources) {
        new ArrayList(sources.length).addAll(Arrays.asList(sources));
    }
}
