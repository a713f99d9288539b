package app.sheet;

import java.io.Serializable;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * Parts are keyed by the ASCII form of the part URI. keySet holds the same names as entries, for
 * the prefix check in addPart.
 */
public final class PartRegistry implements Serializable {

    public final HashSet<String> keySet = new HashSet<>();

    public final TreeMap<String, PartWrapper> entries = new TreeMap<>(new KeyComparator(5));

    public boolean containsPart(final PartName partName) {
        // A null name is simply absent here, whereas addPart fails on null.
        return partName != null && entries.containsKey(partName.uri.toASCIIString());
    }

    /**
     * Return a part from a part name.
     *
     * @return  Part from the part name
     *          or {@code null} if there is no part associated with the part name.
     */
    public PartWrapper getPart(final PartName partName) {
        if (partName == null)
            return null;
        return entries.get(partName.uri.toASCIIString());
    }

    /**
     * Add a part to the list of loaded part.<br>
     * Each part must have a unique name as its key.
     */
    public void addPart(final PartName inPartName, final PartWrapper part) {
        // Check part name (must not derive from another part)
        final String partName = inPartName.uri.toASCIIString();
        StringBuilder nameToCheck = new StringBuilder();
        // The lookahead split cuts before each separator and each dot. Adding the pieces builds
        // every prefix, and the last prefix is the full name, so re-adding an existing name also
        // throws.
        for (String split : partName.split("(?=[" + PartNameRules.SEPARATOR + "."
                + "])")) {
            nameToCheck.append(split);
            if (keySet.contains(nameToCheck.toString())) {
                throw new PartOperationException("You can't add a part with a part name derived from another part ! [M1.11]");
            }
        }
        // The name is recorded only after every prefix passes, so a rejected part leaves both
        // collections unchanged.
        keySet.add(partName);

        // Create association
        entries.put(partName, part);
    }


    /**
     * Remove a part.
     */
    public void removePart(final PartName partName) {
        if (partName == null)
            return;
        final String name = partName.uri.toASCIIString();
        final PartWrapper obj = entries.remove(name);
        if (obj != null) {
            // keySet is cleared only when an entry was really removed.
            keySet.remove(name);
        }
    }
}
