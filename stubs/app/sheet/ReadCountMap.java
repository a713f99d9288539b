// Stand-in for Compose runtime's scope read counts under the app's name: the values a scope read, each with the token of its last read.
package app.sheet;

import java.util.HashMap;

public class ReadCountMap extends HashMap<Object, Integer> {
}
