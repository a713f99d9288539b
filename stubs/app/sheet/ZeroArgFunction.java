// Stand-in for Kotlin's kotlin.jvm.functions.Function0 under the app's name.
package app.sheet;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction extends Function0<Object> {
}
