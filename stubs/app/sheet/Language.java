// Stand-in for an unidentified library's language setting under the app's name: a language setting; DEFAULT when nothing is chosen, FALLBACK when the chosen one is missing.
package app.sheet;

public final class Language {
    public static final Language DEFAULT = new Language();
    public static final Language FALLBACK = new Language();
}
