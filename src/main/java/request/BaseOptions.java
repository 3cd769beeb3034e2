package request;

import com.bumptech.glide.request.BaseRequestOptions;

import bitmap.ScaleStrategy;
import engine.CacheStrategy;
import transform.OptionKey;
import transform.RequestKey;

/**
 * Glide's request options under the obfuscated names that the app's request builder calls. Every
 * implementation is one of Glide's own options classes, so each option is handed on to it. The
 * names whose Glide option no caller shows (nothing calls them) leave the options as they are.
 */
public interface BaseOptions {
    private BaseRequestOptions<?> glide() {
        return (BaseRequestOptions<?>) this;
    }

    default BaseOptions AUFgt() {
        return this;
    }

    /** Locks the options. */
    default BaseOptions AUKfr() {
        return (BaseOptions) glide().lock();
    }

    /** Decodes resources of this class. */
    default BaseOptions AUZ(Class resourceClass) {
        return (BaseOptions) glide().decode(resourceClass);
    }

    default BaseOptions AuN(CacheStrategy strategy) {
        return (BaseOptions) glide().diskCacheStrategy(strategy);
    }

    /** Loads at this size. */
    default BaseOptions COR(int width, int height) {
        return (BaseOptions) glide().override(width, height);
    }

    default BaseOptions COX(RequestKey key) {
        return (BaseOptions) glide().signature(key);
    }

    default BaseOptions COZ(float multiplier) {
        return (BaseOptions) glide().sizeMultiplier(multiplier);
    }

    default BaseOptions CoYr4() {
        return this;
    }

    default BaseOptions NUT() {
        return this;
    }

    default BaseOptions auXde(ScaleStrategy strategy) {
        return (BaseOptions) glide().downsample(strategy);
    }

    /** Takes on the other options. */
    default BaseOptions aux(BaseOptions other) {
        return (BaseOptions) glide().apply((BaseRequestOptions<?>) other);
    }

    /** No caller makes an option key, so the options stay as they are. */
    default BaseOptions cOC(OptionKey key, Object value) {
        return this;
    }

    default BaseOptions coU() {
        return this;
    }

    default BaseOptions coVde() {
        return this;
    }

    default BaseOptions nuF() {
        return this;
    }
}
