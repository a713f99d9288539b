package app.sheet;

// A popup that can say whether it shows and be dismissed.
public interface MenuPopup {
    boolean isShowing();

    void dismiss();
}
