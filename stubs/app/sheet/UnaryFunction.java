// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under the app's name.
package app.sheet;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
}
