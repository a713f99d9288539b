/*
 * Creates instances by calling a stored static method through reflection, passing the target class
 * and Object.class. It first checks that the class can be instantiated.
 */
package app.sheet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConstructorMethodAllocator extends UnsafeAllocator {
    public final Method method;

    public ConstructorMethodAllocator(Method method) {
        this.method = method;
    }

    @Override public final Object newInstance(Class c) throws InvocationTargetException, IllegalAccessException {
        String str = ClassNames.checkInstantiable(c);
        if (str == null) {
            return method.invoke(null, c, Object.class);
        }
        // A non-null check result names why the type cannot be instantiated, and it is added to
        // the error message.
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(str));
    }
}
