package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;
import com.norbelor.socialdownloader.models.WAStoryModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * A status row's taps: kind 0 opens the status (a video in the player, else the full image), kind
 * 1 saves a copy of it into Download/AIO_Status_Saver/.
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
        if (kind == 0) {
            Intent intent = path.endsWith(".mp4")
                    ? new Intent(context, VideoPlayActivity.class).putExtra("videourl", path)
                    : new Intent(context, FullImageActivity.class).putExtra("myimgfile", path);
            context.startActivity(intent);
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/");
        try {
            FileUtils.copyFileToDirectory(new File(path), folder);
            MediaScannerConnection.scanFile(context, new String[]{new File(folder, model.getName()).getAbsolutePath()}, null, null);
            com.bumptech.glide.aUMde_2.aux(context, context.getString(R.string.status_saved));
        } catch (IOException e) {
            com.bumptech.glide.aUMde_2.aux(context, context.getString(R.string.error_occ));
        }
    }
}
