package com.bumptech.glide;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.ads.ToastRunnable;

/**
 * The downloader: saves a media link through DownloadManager. Instances are view animation
 * listeners whose callbacks do nothing until a subclass overrides them.
 */
public class AuN extends ViewPropertyAnimatorListenerAdapter {

    /**
     * Enqueues url to Download/InstaStory/{videos,images,audios}/name+extension and tells the
     * user it started; a link DownloadManager refuses shows the error instead.
     */
    public static void nUH(Context context, String url, String name, String extension) {
        String folder = ".mp4".equals(extension) ? "videos" : ".mp3".equals(extension) ? "audios" : "images";
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(name + extension);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    "InstaStory/" + folder + "/" + name + extension);
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            main.post(new ToastRunnable(context, 0));
        } catch (Exception e) {
            e.printStackTrace();
            main.post(new ToastRunnable(context, 1));
        }
    }
}
