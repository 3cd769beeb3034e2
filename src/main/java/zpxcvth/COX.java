package zpxcvth;

import transform.OptionKey;

/**
 * Glide's Option key under a second obfuscated name.
 */
public interface COX extends OptionKey {
}
