// Stand-in for androidx.collection's SimpleArrayMap under the app's name: a small map.
package app.sheet;

import java.util.HashMap;

public class CompactMap extends HashMap {
}
