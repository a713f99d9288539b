// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under the app's name, without its type parameter.
package app.sheet;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
