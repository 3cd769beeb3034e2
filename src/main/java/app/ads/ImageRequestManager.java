package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends RequestManager {

  /**
   * Starts a request through asDrawable(), so the result is always a MediaRequestBuilder.
   */
  public final MediaRequestBuilder<Drawable> load(String str) {
    return asDrawable().load(str);
  }

  @Override
  public final <ResourceType> MediaRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
    // Every request builder made by this manager is a MediaRequestBuilder, which makes the casts
    // in this class hold.
    return new MediaRequestBuilder<>(this.glide, this, cls, this.context);
  }

  @Override
  public final MediaRequestBuilder<Bitmap> asBitmap() {
    // Bitmap requests get the parent class's default DECODE_TYPE_BITMAP options applied (Glide keeps
    // them private, so the parent's asBitmap applies them to as(Bitmap.class)).
    return (MediaRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public final MediaRequestBuilder<Drawable> asDrawable() {
    return (MediaRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public final void setRequestOptions(RequestOptions options) {
    // Options of any other type are first merged into a new RequestBuilder, so the stored options
    // always have that type.
    if (options instanceof RequestBuilder) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new RequestBuilder().wrap(options));
    }
  }

  public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
