package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Glide's Bitmap Transformation under its obfuscated name.
 */
public interface Transform extends Transformation<Bitmap> {
}
