/*
 * Video end listener for an ad's video controller; it only calls the superclass handler.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback
        extends VideoController.VideoLifecycleCallbacks
{
    @Override
    public final void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
