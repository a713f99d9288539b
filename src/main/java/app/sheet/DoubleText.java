/*
 * Holds a double and formats it as text only when first asked, keeping that string so later calls
 * reuse it.
 */
package app.sheet;

public final class DoubleText {
    public final double value;
    public String cached;

    public DoubleText(double value) {
        this.value = value;
    }

    public final String text() {
        if (cached == null) {
            cached = DoubleFormatter.format(value);
        }
        return cached;
    }

    @Override
    public final String toString() {
        return DoubleText.class.getName() + " [" + text() + "]";
    }
}
