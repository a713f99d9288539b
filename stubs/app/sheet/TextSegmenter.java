// Stand-in for Compose UI's AccessibilityIterators under the app's name: splits a text into ranges (words, lines...) around an offset.
package app.sheet;

public abstract class TextSegmenter {
    public String text;

    public abstract int[] getFollowingRange(int offset);

    public abstract int[] getPrecedingRange(int offset);

    public final String getText() {
        return text;
    }

    public final int[] getRange(int start, int end) {
        return new int[] {start, end};
    }
}
