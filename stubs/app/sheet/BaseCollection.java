// Stand-in for Kotlin's kotlin.collections.AbstractCollection under the app's name.
package app.sheet;

public abstract class BaseCollection extends kotlin.collections.AbstractCollection<Object> {
}
