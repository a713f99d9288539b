// Stand-in for Compose UI's AndroidCompositionLocals under the app's name: the locals an Android composition provides.
package app.sheet;

public final class AndroidLocals {
    public static final ProvidedLocal localConfiguration = new ProvidedLocal();
}
