/*
 * Wraps an ImageView as a view target and keeps an integer resource id beside it in a final field.
 */
package sizing;

import android.widget.ImageView;

public final class ImageTarget extends ViewTarget {
    public final int resourceId;

    public ImageTarget(ImageView imageView, int resourceId) {
        super(imageView);
        this.resourceId = resourceId;
    }
}
