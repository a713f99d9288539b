// Stand-in for Gson's instantiability check under the app's name: says why a class cannot be instantiated (an interface or an abstract class), or null when it can.
package app.sheet;

import java.lang.reflect.Modifier;

public final class ClassNames {
    public static String checkInstantiable(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) return "interface " + c.getName();
        if (Modifier.isAbstract(modifiers)) return "abstract class " + c.getName();
        return null;
    }
}
