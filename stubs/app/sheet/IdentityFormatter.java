// Stand-in for Compose runtime's IdentityArraySet formatting under the app's name: formats an element for a set's string form.
package app.sheet;

import kotlin.jvm.functions.Function1;

public final class IdentityFormatter implements Function1<Object, CharSequence> {
    public static final IdentityFormatter INSTANCE = new IdentityFormatter();

    @Override
    public CharSequence invoke(Object element) {
        return String.valueOf(element);
    }
}
