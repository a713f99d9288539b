// Stand-in for Compose UI's TextRange under the app's name: a text range packed in a long: start in the high 32 bits, end in the low 32 bits.
package app.sheet;

public class TextRangeValue {
    public final long packedValue;

    public TextRangeValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
