/*
 * Immutable holder that ties a key Class and a value Class to a ValueConverter; the constructor
 * sets all three final fields.
 */
package app.binding;

import loading.ValueConverter;

public final class TypeMapping {

    public final Class keyType;

    public final Class valueType;

    public final ValueConverter converter;

    public TypeMapping(Class keyType, Class valueType, ValueConverter converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
