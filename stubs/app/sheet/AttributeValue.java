// Stand-in for ConstraintLayout's CustomVariable under the app's name: a custom attribute value with one or more float components.
package app.sheet;

public class AttributeValue {
    public float[] values = new float[1];

    public int valueCount() {
        return values.length;
    }

    public void fillValues(float[] out) {
        System.arraycopy(values, 0, out, 0, Math.min(values.length, out.length));
    }
}
