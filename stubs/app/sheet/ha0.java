// Stand-in for Kotlin's kotlin.jvm.functions.Function0 under the app's (shortened) name.
package app.sheet;

import kotlin.jvm.functions.Function0;

public interface ha0 extends Function0<Object> {
}
