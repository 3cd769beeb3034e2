package b;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its obfuscated name: Glide's own options, reached through the
 * obfuscated names of aux_2.
 */
public class coU_2 extends RequestOptions implements aux_2 {
    /** Set by the app's options class when it locks them. */
    public boolean PrNlo;

    @Override
    public aux_2 aUx_2() {
        return (aux_2) super.clone();
    }
}
