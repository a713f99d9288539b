package app.sheet;

public final class FragmentDelegate extends ReferenceHolder {
    public final int kind;
    public final Object object;

    public FragmentDelegate(Function1 stream, boolean enabled) {
        super(enabled);
        this.kind = 0;
        this.object = stream;
    }

    public FragmentDelegate(androidx.fragment.app.o owner) {
        super(false);
        this.kind = 1;
        this.object = owner;
    }
}
