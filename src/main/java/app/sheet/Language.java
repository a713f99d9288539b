package app.sheet;

// A language setting; DEFAULT when nothing is chosen, FALLBACK when the chosen one is missing.
public final class Language {
    public static final Language DEFAULT = new Language();
    public static final Language FALLBACK = new Language();
}
