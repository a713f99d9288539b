package app.sheet;

import java.text.BreakIterator;

/**
 * Finds word ranges, where a word is a run of letters or digits. breakIterator must exist, and
 * text must change only through setText so both stay in step.
 */
final public class WordBreakSegmenter extends TextSegmenter {
    public static WordBreakSegmenter INSTANCE;
    public BreakIterator breakIterator;

    @Override
    public int[] getFollowingRange(int offset) {
        // A negative offset clamps to 0. Empty text, or an offset at or past the end, gives null.
        if (offset < 0) {
            offset = 0;
        }
        if (getText().length() <= 0) {
            return null;
        }
        if (offset >= getText().length()) {
            return null;
        }
        // If the starting offset is mid-range, set it to the beginning of the range.
        int resultStart;
        // skip ahead to the beginning of a range.
        while (!isWordChar(offset)
                && (!isWordChar(offset)
                || (offset != 0 && isWordChar(offset - 1)))) {
            // The loop runs while offset is not on a word character. If the iterator runs out, the
            // result is null.
            offset = breakIterator.following(offset);
            if (offset == BreakIterator.DONE) {
                return null;
            }
        }

        // The offset should now point to the start of a range, so get the end of it.
        resultStart = offset;
        // A range is returned only if the next boundary ends the word. In "ab cd" from 0, the next
        // boundary is 2, so the range is 0 to 2.
        final int resultEnd = breakIterator.following(offset);
        if (resultEnd != BreakIterator.DONE && isWordEnd(resultEnd)) {
            return getRange(resultStart, resultEnd);
        }
        return null;
    }

    @Override
    public int[] getPrecedingRange(int offset) {
        if (getText().length() <= 0) {
            return null;
        }
        // An offset of 0 or less gives null. An offset past the end clamps to the length.
        if (offset <= 0) {
            return null;
        }
        if (offset > getText().length()) {
            offset = getText().length();
        }
        // If the starting offset is mid-range, move it back to the end of a range.
        while (offset > 0
                && !isWordChar(offset - 1)
                && !isWordEnd(offset)) {
            // Steps back while the previous char is not a word char and offset is not a word end.
            offset = breakIterator.preceding(offset);
            if (offset == BreakIterator.DONE) {
                return null;
            }
        }

        // skip backwards to the beginning of a range.
        final int resultStart = breakIterator.preceding(offset);

        // The preceding boundary must start a word, meaning a word char with no word char before
        // it. In "ab cd" at 5, this gives 3 to 5.
        if (resultStart == BreakIterator.DONE || !isWordChar(resultStart)) {
            return null;
        }

        if (resultStart != 0 && isWordChar(resultStart - 1)) {
            return null;
        }
        return getRange(resultStart, offset);
    }

    public void setText(String text) {
        this.text = text;
        // The text field and the iterator are updated together, so offsets mean the same in both.
        breakIterator.setText(text);
    }

    /**
     * @return True if the character before the offset is part of a word, but the character at the
     * offset isn't or the text ends there.
     */
    public boolean isWordEnd(int offset) {
        return (offset > 0
                && isWordChar(offset - 1)
                && (offset == getText().length()
                || !isWordChar(offset)));
    }

    /**
     * @return True if the offset points to a letter or digit.
     */
    public boolean isWordChar(int offset) {
        // codePointAt takes a char index, so a surrogate pair is judged from its first unit.
        return offset >= 0
                && offset < getText().length()
                && Character.isLetterOrDigit(getText().codePointAt(offset));
    }
}
