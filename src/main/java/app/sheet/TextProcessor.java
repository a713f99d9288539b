package app.sheet;

// Processes text before it is shown; this one hands the text back as it is.
public class TextProcessor {
    private static final TextProcessor INSTANCE = new TextProcessor();

    public static TextProcessor getInstance() {
        return INSTANCE;
    }

    public CharSequence process(int start, int end, CharSequence text) {
        return text;
    }
}
