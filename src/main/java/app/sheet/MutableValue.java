package app.sheet;

// A mutable value holder.
public class MutableValue {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
