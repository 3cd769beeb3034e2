/*
 * Works out per tap, from the model's URI, whether the item is on the web and whether it is a
 * video. Opening passes the full URL for web items and the plain path for local ones. Saving
 * downloads web items through Downloader. It copies local files into the status folder, has the
 * media scanner index the copy, and reports the result with a toast.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import app.download.Downloader;
import app.util.AppHelper;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;
import com.norbelor.socialdownloader.models.WAStoryModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * A status or story row's taps: kind 0 opens it (a video in the player, else the full image), kind
 * 1 saves it: a status file is copied into Download/AIO_Status_Saver/, a story on the web is
 * downloaded.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final WAStoryModel model;
    public final int kind;

    public StoryClickListener(StoryAdapter adapter, WAStoryModel model, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        String path = model.getUri().getPath();
        // startsWith("http") covers both http and https; a null scheme, as with a bare file path,
        // counts as local.
        boolean web = model.getUri().getScheme() != null && model.getUri().getScheme().startsWith("http");
        String source = web ? model.getUri().toString() : path;
        // The check uses the path, not the whole URL, so a query string after .mp4 doesn't hide a
        // video; a null path counts as a photo.
        boolean video = path != null && path.endsWith(".mp4");
        if (kind == 0) {
            context.startActivity(video
                    ? new Intent(context, VideoPlayActivity.class).putExtra("videourl", source)
                    : new Intent(context, FullImageActivity.class).putExtra("myimgfile", source));
            return;
        }
        if (web) {
            Downloader.download(context, source, video ? AppHelper.videoName(source) : AppHelper.photoName(source), video ? ".mp4" : ".png");
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/");
        try {
            FileUtils.copyFileToDirectory(new File(path), folder);
            // copyFileToDirectory keeps the source file's name, but the path scanned is built from
            // the model's name, so the two must match for the scan to find the copy.
            MediaScannerConnection.scanFile(context, new String[]{new File(folder, model.getName()).getAbsolutePath()}, null, null);
            AppHelper.toast(context, context.getString(R.string.status_saved));
        } catch (IOException e) {
            AppHelper.toast(context, context.getString(R.string.error_occ));
        }
    }
}
