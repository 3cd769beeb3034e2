package app.gallery;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.AuN;
import com.bumptech.glide.aUMde_2;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;
import com.norbelor.socialdownloader.models.WAStoryModel;

/**
 * A tap on a story: kind 0 (its picture) opens it, the video in the player and a photo full size;
 * kind 1 (its row) saves it.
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
        String url = model.getUri().toString();
        boolean video = model.getUri().getPath() != null && model.getUri().getPath().endsWith(".mp4");
        if (kind == 0) {
            adapter.context.startActivity(video
                    ? new Intent(adapter.context, VideoPlayActivity.class).putExtra("videourl", url)
                    : new Intent(adapter.context, FullImageActivity.class).putExtra("myimgfile", url));
        } else if (video) {
            AuN.nUH(adapter.context, url, aUMde_2.CoB(url), ".mp4");
        } else {
            AuN.nUH(adapter.context, url, aUMde_2.COR(url), ".png");
        }
    }
}
