package request;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Hears how an image request ends: the loaded resource, or Glide's failure.
 */
public interface ImageRequestListener {
    /**
     * The resource comes untyped; the receiver casts it.
     */
    void onSuccess(Object resource);

    void onError(GlideException e);
}
