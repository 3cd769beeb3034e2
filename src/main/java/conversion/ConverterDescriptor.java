/*
 * Immutable record of one converter: source, target and result types, a list of entries, the
 * ValueConverter and an extra object. The constructor stores each value as passed, with no checks
 * or copies.
 */
package conversion;

import java.util.List;

import loading.ValueConverter;

/**
 * Describes one converter: the types it covers, its extra entries and the converter itself.
 */
public final class ConverterDescriptor {
    public final Class sourceType;
    public final Class targetType;
    public final Class resultType;
    /**
     * A raw List, so nothing here checks what kind of element it holds.
     */
    public final List entries;
    public final ValueConverter converter;
    public final Object extra;

    public ConverterDescriptor(Class sourceType, Class targetType, Class resultType, List entries,
                               ValueConverter converter, Object extra) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.resultType = resultType;
        this.entries = entries;
        this.converter = converter;
        this.extra = extra;
    }
}
