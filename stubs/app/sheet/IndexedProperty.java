// Stand-in for Material's indicator animator Property under the app's name: an animatable float property; kind 15 is an IndeterminateAnimator's animation fraction.
package app.sheet;

import android.util.Property;

public class IndexedProperty extends Property<Object, Float> {
    public IndexedProperty(Class<Float> type, String name, int kind) {
        super(type, name);
    }

    @Override
    public Float get(Object object) {
        return ((IndeterminateAnimator) object).progress;
    }

    @Override
    public void set(Object object, Float value) {
        ((IndeterminateAnimator) object).progress = value;
    }
}
