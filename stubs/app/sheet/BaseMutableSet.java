// Stand-in for Kotlin's kotlin.collections.AbstractMutableSet under the app's name.
package app.sheet;

public abstract class BaseMutableSet extends kotlin.collections.AbstractMutableSet<Object> {
}
