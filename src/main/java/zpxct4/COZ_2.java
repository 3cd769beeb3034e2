package zpxct4;

import bitmap.ScaleStrategy;

/**
 * Glide's DownsampleStrategy under a second obfuscated name.
 */
public abstract class COZ_2 extends ScaleStrategy {
}
