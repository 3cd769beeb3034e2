/*
 * Pairs a Class with a TypeLoader, and both final fields are set only by the constructor.
 */
package app.binding;

import loading.TypeLoader;

public final class TypeBinding {

    public final Class type;

    public final TypeLoader loader;

    public TypeBinding(Class type, TypeLoader loader) {
        this.type = type;
        this.loader = loader;
    }
}
