package reflect;

import app.markers.AdMarker;

/**
 * The Kotlin class of a Java class.
 */
public final class ClassReference implements AdMarker {
    private final Class javaClass;

    public ClassReference(Class javaClass) {
        this.javaClass = javaClass;
    }

    /**
     * int.class comes back as int.class; AppUtils.toJavaClass maps it to Integer.
     */
    public Class getJavaClass() {
        return javaClass;
    }
}
