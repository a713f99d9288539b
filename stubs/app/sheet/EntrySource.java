// Stand-in for a Compose keyed-entry list under the app's name: a list of keyed entries.
package app.sheet;

import java.util.ArrayList;
import java.util.List;

public class EntrySource {
    public final List<Object> entries = new ArrayList<>();
}
