package app.ads;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import b.coU_2;

public final class ImageRequestManager extends com.bumptech.glide.CoB_2 {

  /**
   * Starts a request through coU(), so the result is always a MediaRequestBuilder.
   */
  public final MediaRequestBuilder load(String str) {
    return (MediaRequestBuilder) coU().PrNlo(str);
  }

  @Override
  public final com.bumptech.glide.COR_2 aux(Class cls) {
    // Every request builder made by this manager is a MediaRequestBuilder, which makes the casts
    // in this class hold.
    return new MediaRequestBuilder(this.coVde, this, cls, this.CoB);
  }

  @Override
  public final MediaRequestBuilder Aux() {
    // Bitmap requests get the parent class's default NuUhy options applied.
    return (MediaRequestBuilder) aux(Bitmap.class).nUH_4(com.bumptech.glide.CoB_2.NuUhy);
  }

  @Override
  public final com.bumptech.glide.COR_2 coU() {
    return (MediaRequestBuilder) super.coU();
  }

  @Override
  public final void coVde(coU_2 options) {
    // Options of any other type are first merged into a new RequestBuilder, so the stored options
    // always have that type.
    if (options instanceof RequestBuilder) {
      super.coVde(options);
    } else {
      super.coVde(new RequestBuilder().wrap(options));
    }
  }

  public ImageRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
