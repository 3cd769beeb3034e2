package app.ads;

import android.content.Context;
import android.net.Uri;

import bitmap.ScaleStrategy;
import engine.CacheStrategy;
import request.BaseOptions;
import request.ImageRequestListener;
import transform.MultiTransform;
import transform.OptionKey;
import transform.RequestKey;
import transform.Transform;

/**
 * Overrides return this subclass type so chained calls keep MediaRequestBuilder.
 */
public final class MediaRequestBuilder extends com.bumptech.glide.COR_2
{
    public MediaRequestBuilder(com.bumptech.glide.Glide root, com.bumptech.glide.CoB_2 manager, Class resourceClass, Context context)
    {
        super(root, manager, resourceClass, context);
    }

    public final BaseOptions applySingleTransform(Transform transform)
    {
        return (MediaRequestBuilder) nUR(transform, true);
    }

    // Several transforms are wrapped into one combined transform
    public final MediaRequestBuilder applyTransforms(Transform... transforms)
    {
        BaseOptions result;
        if (transforms.length > 1) {
            result = nUR(new MultiTransform(transforms), true);
        } else if (transforms.length == 1) {
            result = applySingleTransform(transforms[0]);
        } else {
            CoB();
            result = this;
        }
        return (MediaRequestBuilder) result;
    }

    @Override
    public final BaseOptions AUFgt()
    {
        return (MediaRequestBuilder) super.AUFgt();
    }

    @Override
    public final BaseOptions AUKfr()
    {
        // Sets the flag and returns this without calling the superclass.
        PrNlo = true;
        return this;
    }

    @Override
    public final BaseOptions AUZ(Class resourceClass)
    {
        return (MediaRequestBuilder) super.AUZ(resourceClass);
    }

    @Override
    public final BaseOptions AuN(CacheStrategy strategy)
    {
        return (MediaRequestBuilder) super.AuN(strategy);
    }

    @Override
    public final BaseOptions COR(int width, int height)
    {
        return (MediaRequestBuilder) super.COR(width, height);
    }

    @Override
    public final BaseOptions COX(RequestKey key)
    {
        return (MediaRequestBuilder) super.COX(key);
    }

    @Override
    public final BaseOptions COZ(float value)
    {
        return (MediaRequestBuilder) super.COZ(value);
    }

    @Override
    public final MediaRequestBuilder Com5w2()
    {
        return (MediaRequestBuilder) super.Com5w2();
    }

    @Override
    public final BaseOptions CoYr4()
    {
        return (MediaRequestBuilder) super.CoYr4();
    }

    @Override
    public final BaseOptions NUT()
    {
        return (MediaRequestBuilder) super.NUT();
    }

    @Override
    public final MediaRequestBuilder NuUhy(ImageRequestListener hook)
    {
        return (MediaRequestBuilder) super.NuUhy(hook);
    }

    @Override
    public final MediaRequestBuilder aUx_2()
    {
        return (MediaRequestBuilder) super.aUx_2();
    }

    @Override
    public final BaseOptions auXde(ScaleStrategy strategy)
    {
        return (MediaRequestBuilder) super.auXde(strategy);
    }

    @Override
    public final BaseOptions aux(BaseOptions options)
    {
        // Delegates to nUH_4 instead of super.aux.
        return (MediaRequestBuilder) super.nUH_4(options);
    }

    @Override
    public final BaseOptions cOC(OptionKey key, Object value)
    {
        return (MediaRequestBuilder) super.cOC(key, value);
    }

    @Override
    public final MediaRequestBuilder clone() {
        // Cloning goes through aUx_2, so the clone has this subclass type.
        return aUx_2();
    }

    @Override
    public final BaseOptions coU()
    {
        return (MediaRequestBuilder) super.coU();
    }

    @Override
    public final BaseOptions coVde()
    {
        return (MediaRequestBuilder) super.coVde();
    }

    @Override
    public final com.bumptech.glide.COR_2 nUH_4(BaseOptions options) {
        return (MediaRequestBuilder) super.nUH_4(options);
    }

    @Override
    public final BaseOptions nuF()
    {
        return (MediaRequestBuilder) super.nuF();
    }

    @Override
    public final com.bumptech.glide.COR_2 PrNlo(String string) {
        // String, Uri and Object models all pass through the same pRN.
        return (MediaRequestBuilder) pRN(string);
    }

    @Override
    public final com.bumptech.glide.COR_2 PRn(Uri uri) {
        return (MediaRequestBuilder) pRN(uri);
    }

    @Override
    public final com.bumptech.glide.COR_2 prN(Object model) {
        return (MediaRequestBuilder) pRN(model);
    }
}
