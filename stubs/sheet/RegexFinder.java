// Stand-in for Kotlin's kotlin.text.Regex (findAll) under the app's name (package sheet).
package sheet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFinder {
    private final Pattern pattern;

    public RegexFinder(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** findAll$default(regex, input, 0): every match, in order. */
    public static List<Match> findAll(RegexFinder regex, CharSequence input) {
        List<Match> matches = new ArrayList<>();
        Matcher matcher = regex.pattern.matcher(input);
        while (matcher.find()) {
            matches.add(new RegexMatch(matcher, input));
        }
        return matches;
    }
}
