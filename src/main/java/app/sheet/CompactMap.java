package app.sheet;

import java.util.HashMap;

// A small map.
public class CompactMap extends HashMap {
}
