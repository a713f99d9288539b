// Stand-in for Kotlin's MatchResult.groupValues under the app's name (package sheet): group i's text, "" when unmatched.
package sheet;

import java.util.AbstractList;

public final class GroupList extends AbstractList<String> {
    private final java.util.regex.MatchResult result;

    public GroupList(java.util.regex.MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
