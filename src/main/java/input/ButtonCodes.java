package input;

/**
 * A loaded resource, such as a bitmap or the drawable made from it.
 */
public interface ButtonCodes {
    /**
     * Returns the resource itself; DrawableResourceFactory casts it to Bitmap.
     */
    Object get();
}
