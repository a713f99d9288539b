// Stand-in for Material's font callback target under the app's name: a font request for its owner: kind 0 for the collapsed typeface, otherwise the expanded one.
package app.sheet;

public class FontRequestTarget extends FontTarget {
    public final int kind;
    public final FontOwner owner;

    public FontRequestTarget(int kind, FontOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
