package bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide's DownsampleStrategy under its obfuscated name.
 */
public abstract class ScaleStrategy extends DownsampleStrategy {
}
