package host;

import android.content.Context;

/**
 * A page load: the context, the path to load and the listener told of the result.
 */
public final class LoadRequest {
    public final Context context;
    public final String path;
    public final Object listener;

    /**
     * All three are fixed at construction; none is checked for null.
     */
    public LoadRequest(Context context, String path, Object listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }
}
