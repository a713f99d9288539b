// Stand-in for Kotlin's kotlin.text.MatcherMatchResult under the app's name (package sheet): the current match of a
// java.util.regex.Matcher, kept as a snapshot.
package sheet;

import java.util.regex.Matcher;

public final class RegexMatch implements Match {
    private final java.util.regex.MatchResult result;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
    }

    @Override
    public String getValue() {
        return result.group();
    }

    public GroupList getGroups() {
        return new GroupList(result);
    }
}
