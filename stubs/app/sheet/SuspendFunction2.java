// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (as a suspend function's type) under the app's name.
package app.sheet;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
