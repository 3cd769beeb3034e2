/*
 * Narrows Glide's RequestOptions builder methods so that each returns RequestBuilder and call
 * chains keep this type; every override delegates to the parent and casts the result. The casts
 * hold because the parent methods return either this object or a clone of it, and clone keeps the
 * runtime class. ImageRequestManager uses wrap to turn plain options into a RequestBuilder before
 * storing them.
 */
package app.ads;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class RequestBuilder extends RequestOptions {
  @Override
  public final RequestBuilder lock() {
    // Sets the flag and returns this; the flag is Glide's private isLocked, so super.lock() sets it.
    super.lock();
    return this;
  }

  @Override
  public final RequestBuilder decode(Class<?> cls) {
    return (RequestBuilder) super.decode(cls);
  }

  @Override
  public final RequestBuilder diskCacheStrategy(DiskCacheStrategy value) {
    return (RequestBuilder) super.diskCacheStrategy(value);
  }

  @Override
  public final RequestBuilder override(int width, int height) {
    return (RequestBuilder) super.override(width, height);
  }

  @Override
  public final RequestBuilder signature(Key value) {
    return (RequestBuilder) super.signature(value);
  }

  @Override
  public final RequestBuilder sizeMultiplier(float f) {
    // Glide rejects a multiplier outside 0 to 1 with IllegalArgumentException; 0.5 loads the image
    // at half the target size.
    return (RequestBuilder) super.sizeMultiplier(f);
  }

  @Override
  public final RequestBuilder clone() {
    return (RequestBuilder) super.clone();
  }

  @Override
  public final RequestBuilder downsample(DownsampleStrategy value) {
    return (RequestBuilder) super.downsample(value);
  }

  @Override
  public final RequestBuilder apply(BaseRequestOptions<?> other) {
    return (RequestBuilder) super.apply(other);
  }

  @Override
  public final <Y> RequestBuilder set(Option<Y> option, Y value) {
    return (RequestBuilder) super.set(option, value);
  }

  /**
   * Works like apply but is not an override: it copies the other options onto this builder, so new
   * RequestBuilder().wrap(o) yields a RequestBuilder holding o's settings.
   */
  public final RequestBuilder wrap(BaseRequestOptions<?> other) {
    return (RequestBuilder) super.apply(other);
  }
}
