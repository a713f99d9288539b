package app.sheet;

// Stand-in for Compose UI's AndroidCompositionLocals under the app's name: the locals an Android composition provides.
public final class AndroidLocals {
    public static final ProvidedLocal localConfiguration = new ProvidedLocal();
}
