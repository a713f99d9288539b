package app.sheet;

import java.util.ArrayList;
import java.util.List;

// A list of keyed entries.
public class EntrySource {
    public final List<Object> entries = new ArrayList<>();
}
