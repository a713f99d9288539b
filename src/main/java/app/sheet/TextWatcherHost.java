package app.sheet;

// Owner of a text field's end icon, whose delegate is told before and after the text changes.
public class TextWatcherHost {
    public Delegate delegate;

    public Delegate getDelegate() {
        return delegate;
    }

    public interface Delegate {
        void beforeChange();

        void afterChange();
    }
}
