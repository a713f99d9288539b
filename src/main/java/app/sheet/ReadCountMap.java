package app.sheet;

import java.util.HashMap;

// The values a scope read, each with the token of its last read.
public class ReadCountMap extends HashMap<Object, Integer> {
}
