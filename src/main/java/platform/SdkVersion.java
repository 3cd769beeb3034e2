/*
 * Reads Build.VERSION.SDK_INT by reflection, once, when the class is initialised. A missing class
 * or field, a value that is not an Integer, or a level of zero or below all leave sdkLevel null.
 */
package platform;

import java.lang.reflect.Field;

public abstract class SdkVersion {

    // Build.VERSION.SDK_INT read by reflection; null when missing or not positive
    public static final Integer sdkLevel = getSdkLevel();

    private static Integer getSdkLevel() {
        Integer sdkLevel = null;
        try {
            Class versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = versionClass.getField("SDK_INT");
            Object sdkIntValue = sdkIntField.get(null);
            if (sdkIntValue instanceof Integer) {
                sdkLevel = (Integer) sdkIntValue;
            }
        } catch (Throwable e) {
            sdkLevel = null;
        }
        return sdkLevel != null && sdkLevel > 0 ? sdkLevel : null;
    }
}
