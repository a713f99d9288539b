// Stand-in for Kotlin's kotlin.text.MatchResult under the app's name (package sheet): a match found by RegexFinder.
package sheet;

public interface Match {
    String getValue();
}
