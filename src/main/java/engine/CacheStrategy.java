package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy under its obfuscated name.
 */
public abstract class CacheStrategy extends DiskCacheStrategy {
}
