/*
 * Glide RequestBuilder subclass whose overrides of the chaining methods only narrow the return
 * type, so a call chain keeps this type and can reach the extra listener overload. Each override
 * delegates to the superclass and casts the result. The cast holds because Glide's option methods
 * return either this builder or a clone of it, and clone goes through super.clone. The one
 * addition adapts an ImageRequestListener into Glide's RequestListener, and the varargs transform
 * chooses a combined, single or no-op transform by count.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import request.ImageRequestListener;

public final class MediaRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType>
{
    /**
     * Arguments go unchanged to Glide's RequestBuilder constructor, with resourceClass fixing the
     * transcode type of the result.
     */
    public MediaRequestBuilder(Glide root, RequestManager manager, Class<TranscodeType> resourceClass, Context context)
    {
        super(root, manager, resourceClass, context);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transform)
    {
        return (MediaRequestBuilder<TranscodeType>) super.transform(transform);
    }

    // Several transforms are wrapped into one combined transform
    @Override
    public final MediaRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transforms)
    {
        BaseRequestOptions<?> result;
        // With two or more, for example a crop and a rounding transform, a MultiTransformation
        // applies them in array order as one transform.
        if (transforms.length > 1) {
            result = super.transform(new MultiTransformation<>(transforms));
        } else if (transforms.length == 1) {
            // Exactly one goes through the single-argument override, avoiding a
            // MultiTransformation wrapper around a single element.
            result = transform(transforms[0]);
        } else {
            // With none, nothing changes, yet selfOrThrowIfLocked still throws on locked options,
            // as the other setters do.
            selfOrThrowIfLocked();
            result = this;
        }
        return (MediaRequestBuilder<TranscodeType>) result;
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> lock()
    {
        // Sets the flag and returns this; the flag is Glide's private isLocked, so super.lock() sets it.
        super.lock();
        return this;
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> decode(Class<?> resourceClass)
    {
        // Sets the class Glide decodes into before transcoding to TranscodeType.
        return (MediaRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (MediaRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> override(int width, int height)
    {
        return (MediaRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> signature(Key key)
    {
        return (MediaRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> sizeMultiplier(float value)
    {
        // value must lie between 0 and 1, Glide's accepted range; for example, 0.5 loads at half
        // the target size.
        return (MediaRequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    /** The listener hears the loaded resource or the failure; the target still gets them. */
    public final MediaRequestBuilder<TranscodeType> listener(ImageRequestListener hook)
    {
        // This calls RequestBuilder.listener(RequestListener), which replaces any listener set
        // before rather than adding another.
        return (MediaRequestBuilder<TranscodeType>) listener(new RequestListener<TranscodeType>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<TranscodeType> target, boolean isFirstResource) {
                // The GlideException handed on may be null, as Glide's onLoadFailed allows.
                hook.onError(e);
                return false;
            }

            @Override
            public boolean onResourceReady(TranscodeType resource, Object model, Target<TranscodeType> target, DataSource dataSource, boolean isFirstResource) {
                // resource is the TranscodeType value, for example a Bitmap when the builder was
                // created with Bitmap.class.
                hook.onSuccess(resource);
                return false;
            }
        });
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy)
    {
        return (MediaRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final <Y> MediaRequestBuilder<TranscodeType> set(Option<Y> key, Y value)
    {
        // Y ties the value's type to the option's type, so a mismatched value fails to compile.
        return (MediaRequestBuilder<TranscodeType>) super.set(key, value);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> clone() {
        // Cloning goes through super.clone(), so the clone has this subclass type.
        return (MediaRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (MediaRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> load(String string) {
        // String, Uri and Object models all pass through Glide's same loadGeneric, reached through super.load.
        return (MediaRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> load(Uri uri) {
        return (MediaRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public final MediaRequestBuilder<TranscodeType> load(Object model) {
        return (MediaRequestBuilder<TranscodeType>) super.load(model);
    }
}
