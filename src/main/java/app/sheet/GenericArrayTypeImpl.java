/*
 * Serializable generic array type whose component type is canonicalized by Gson's type helpers.
 * Equality is delegated to those helpers, so it can match any GenericArrayType with an equal
 * component. The string form is the component's name followed by "[]".
 */
package app.sheet;

import com.google.gson.internal.GsonTypes;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component type is rejected at construction.
        Objects.requireNonNull(type);
        this.componentType = GsonTypes.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.componentType) + "[]";
    }
}
