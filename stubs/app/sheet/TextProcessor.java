// Stand-in for emoji2's EmojiCompat processing under the app's name: processes text before it is shown; this one hands the text back as it is.
package app.sheet;

public class TextProcessor {
    private static final TextProcessor INSTANCE = new TextProcessor();

    public static TextProcessor getInstance() {
        return INSTANCE;
    }

    public CharSequence process(int start, int end, CharSequence text) {
        return text;
    }
}
