// Stand-in for emoji2's EmojiInputFilter under the app's name: input filter that runs typed text through the TextProcessor.
package app.sheet;

import android.text.InputFilter;
import android.text.Spanned;

public class ProcessingInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return TextProcessor.getInstance().process(start, end, source);
    }
}
