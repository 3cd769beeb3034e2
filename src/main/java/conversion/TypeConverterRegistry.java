/*
 * Immutable record pairing source, target and result types with the ConverterDescriptor list and
 * an extra object. The list reference is kept as given, so later changes made through the caller's
 * reference show up here.
 */
package conversion;

import java.util.List;

/**
 * The types a registry covers and the converters it holds.
 */
public final class TypeConverterRegistry {
    public final Class sourceType;
    public final Class targetType;
    public final Class resultType;
    public final List<ConverterDescriptor> descriptors;
    public final Object extra;

    public TypeConverterRegistry(Class sourceType, Class targetType, Class resultType,
                                 List<ConverterDescriptor> descriptors, Object extra) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.resultType = resultType;
        this.descriptors = descriptors;
        this.extra = extra;
    }
}
