/*
 * Pairs a Class with a ValueHandler, and both final fields are set only by the constructor.
 */
package app.binding;

import loading.ValueHandler;

public final class TypeHandler {

    public final Class type;

    public final ValueHandler handler;

    public TypeHandler(Class type, ValueHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
