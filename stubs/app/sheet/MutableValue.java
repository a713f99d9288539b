// Stand-in for Compose runtime's MutableState under the app's name: a mutable value holder.
package app.sheet;

public class MutableValue {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
