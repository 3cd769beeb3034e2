package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import b.coU_2;

/**
 * Glide's RequestManager under its obfuscated name, with the members that the app's
 * ImageRequestManager calls; requests are Glide's own.
 */
public class CoB_2 extends RequestManager {
    /** The options of a request that decodes a Bitmap. */
    public static final coU_2 NuUhy = (coU_2) new coU_2().decode(Bitmap.class).lock();
    public final Glide coVde;
    public final Context CoB;

    public CoB_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.coVde = glide;
        this.CoB = context;
    }

    /** A request for resources of this class. */
    public COR_2 aux(Class resourceClass) {
        return new COR_2(coVde, this, resourceClass, CoB);
    }

    /** A request for a Bitmap. */
    public COR_2 Aux() {
        return aux(Bitmap.class).nUH_4(NuUhy);
    }

    /** A request for a Drawable. */
    public COR_2 coU() {
        return aux(Drawable.class);
    }

    /** The options every later request starts from. */
    public void coVde(coU_2 options) {
        setRequestOptions(options);
    }
}
