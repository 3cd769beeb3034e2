package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;

/**
 * Glide's MultiTransformation under its obfuscated name: the transforms applied in turn.
 */
public final class MultiTransform extends MultiTransformation<Bitmap> implements Transform {
    public MultiTransform(Transform... transforms) {
        super(transforms);
    }
}
