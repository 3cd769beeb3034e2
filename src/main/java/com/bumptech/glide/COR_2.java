package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import request.BaseOptions;
import request.ImageRequestListener;
import transform.Transform;

/**
 * Glide's RequestBuilder under its obfuscated name, with the members that the app's
 * MediaRequestBuilder calls; loading, options and targets are Glide's own.
 */
public class COR_2 extends RequestBuilder implements BaseOptions {
    /** Set by the app's builder when it locks its options. */
    public boolean PrNlo;

    public COR_2(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }

    /** Loads this model: a path, a Uri or any model Glide knows. */
    public COR_2 pRN(Object model) {
        return (COR_2) load(model);
    }

    public COR_2 PrNlo(String string) {
        return pRN(string);
    }

    public COR_2 PRn(Uri uri) {
        return pRN(uri);
    }

    public COR_2 prN(Object model) {
        return pRN(model);
    }

    /** Takes on the options. */
    public COR_2 nUH_4(BaseOptions options) {
        return (COR_2) apply((BaseRequestOptions) options);
    }

    /** A copy of this request. */
    public COR_2 aUx_2() {
        return (COR_2) super.clone();
    }

    /** Glide's option behind this name is not known from its callers (none call it). */
    public COR_2 Com5w2() {
        return this;
    }

    /** The listener hears the loaded resource or the failure; the target still gets them. */
    public COR_2 NuUhy(ImageRequestListener listener) {
        return (COR_2) listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                listener.onError(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess(resource);
                return false;
            }
        });
    }

    /** Applies the transform, required or only where it fits. */
    public BaseOptions nUR(Transform transform, boolean required) {
        return (BaseOptions) (required ? transform(transform) : optionalTransform(transform));
    }

    /** No transform: the request as it is, unless it is locked. */
    public BaseOptions CoB() {
        return (BaseOptions) selfOrThrowIfLocked();
    }
}
