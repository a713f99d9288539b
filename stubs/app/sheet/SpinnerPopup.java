// Stand-in for AppCompatSpinner's SpinnerPopup under the app's name: the drop-down of a spinner: its prompt, its horizontal offset, and showing it with a text direction and
// alignment.
package app.sheet;

public interface SpinnerPopup {
    CharSequence getHintText();

    void setPromptText(CharSequence prompt);

    void setHorizontalOriginalOffset(int offset);

    void show(int textDirection, int textAlignment);
}
