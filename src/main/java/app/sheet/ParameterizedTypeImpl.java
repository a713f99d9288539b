/*
 * ParameterizedType value whose owner, raw type and arguments are all canonicalized through Gson's
 * GsonTypes. The constructor rejects a null raw type or argument and requires an owner for a
 * non-static nested class. Arguments are copied on the way in and on every read, so changing a
 * caller's array afterwards has no effect. equals accepts any ParameterizedType implementation and
 * compares through GsonTypes.equals.
 */
package app.sheet;

import com.google.gson.internal.GsonTypes;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    public final Type ownerType;

    public final Type rawType;

    public final Type[] typeArguments;

    public ParameterizedTypeImpl(final Type ownerType, final Type rawType, final Type... typeArguments) {
        Objects.requireNonNull(rawType);
        if (rawType instanceof Class) {
            // A non-static nested class needs an owner type.
            CharUtilsKt.checkArgument(ownerType != null || Modifier.isStatic(((Class<?>) rawType).getModifiers())
                    || ((Class<?>) rawType).getEnclosingClass() == null);
        }
        // A null owner stays null; top-level and static nested classes are allowed to have none.
        this.ownerType = ownerType == null ? null : GsonTypes.canonicalize(ownerType);
        this.rawType = GsonTypes.canonicalize(rawType);
        this.typeArguments = typeArguments.clone();
        for (int i = 0, length = this.typeArguments.length; i < length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            CharUtilsKt.checkTypeArgument(this.typeArguments[i]);
            this.typeArguments[i] = GsonTypes.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof ParameterizedType) {
            return GsonTypes.equals(this, (ParameterizedType) obj);
        }
        return false;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        // The hash XORs the arguments, raw type and owner; Objects.hashCode lets a null owner
        // contribute 0.
        int result = Arrays.hashCode(typeArguments);
        result ^= rawType.hashCode();
        result ^= Objects.hashCode(ownerType);
        return result;
    }

    @Override
    public String toString() {
        final int length = typeArguments.length;
        // With no arguments only the raw type name is printed, without angle brackets.
        if (length == 0) {
            return GsonTypes.typeToString(rawType);
        }
        // Capacity assumes about 30 characters per type name; for two arguments the result is the
        // raw name, '<', the arguments joined by ', ', then '>'.
        final StringBuilder sb = new StringBuilder((1 + length) * 30);
        sb.append(GsonTypes.typeToString(rawType)).append("<").append(GsonTypes.typeToString(typeArguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ").append(GsonTypes.typeToString(typeArguments[i]));
        }
        return sb.append(">").toString();
    }
}
