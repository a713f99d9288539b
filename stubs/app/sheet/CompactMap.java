package app.sheet;

import java.util.HashMap;

// Stand-in for androidx.collection's SimpleArrayMap under the app's name: a small map.
public class CompactMap extends HashMap {
}
