// Stand-in for Material's EndCompoundLayout under the app's name: owner of a text field's end icon, whose delegate is told before and after the text changes.
package app.sheet;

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
