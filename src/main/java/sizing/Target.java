/*
 * Contract for an object that gets load events (started, failed, cleared, resource ready), holds
 * its current Request, and reports its size through a TargetListener that can be removed again.
 */
package sizing;

import lifecycle.LifecycleListener;

import android.graphics.drawable.Drawable;

import request.Request;

public interface Target extends LifecycleListener {
    public void onLoadCleared(Drawable drawable);

    public void onLoadFailed(Drawable drawable);

    public void onLoadStarted(Drawable drawable);

    public void onResourceReady(Object resource);

    public Request getRequest();

    public void getSize(TargetListener targetListener);

    public void removeSizeCallback(TargetListener targetListener);

    public void setRequest(Request request);
}
