package app.sheet;

// The locals an Android composition provides.
public final class AndroidLocals {
    public static final ProvidedLocal localConfiguration = new ProvidedLocal();
}
