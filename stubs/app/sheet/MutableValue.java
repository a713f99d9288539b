package app.sheet;

// Stand-in for Compose runtime's MutableState under the app's name: a mutable value holder.
public class MutableValue {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
