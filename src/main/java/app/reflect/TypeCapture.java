package app.reflect;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public abstract class TypeCapture<T> implements Parser<T> {

    /**
     * Canonical form of the type passed to the constructor.
     */
    protected Type capturedType;

    /**
     * Stores the canonical form of the given type.
     *
     * @param type the type to capture; must not be null.
     */
    public TypeCapture(Type type) {
        // A null type throws NullPointerException here; canonicalizing makes equal types compare
        // equal across Type implementations.
        capturedType = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    }
}
