package UPT23e7;

import engine.CacheStrategy;

/**
 * Glide's DiskCacheStrategy under a second obfuscated name.
 */
public abstract class coVde_2 extends CacheStrategy {
}
