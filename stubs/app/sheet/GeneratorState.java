// Stand-in for Kotlin's GeneratorSequence under the app's name: source of a generated sequence: a first value, then each next value from the one before; null ends it.
package app.sheet;

public interface GeneratorState<T> {
    T initial();

    T nextStep(T previous);
}
