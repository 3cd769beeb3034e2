/*
 * Handles taps on a post in a profile's grid, reading everything from the EdgeInfo's node and
 * using the adapter only for its context. Kind 0 starts the video player with the video URL or the
 * full image screen with the display URL. Any other kind passes the node to save, which recurses
 * into carousel children.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.download.Downloader;
import app.util.AppHelper;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;
import com.norbelor.socialdownloader.models.bulkdownloader.EdgeInfo;

/**
 * A tap on a profile's post: kind 0 shows it (the video in the player, else the photo), kind 1
 * saves its media, each child of a carousel on its own.
 */
public final class EdgeClickListener implements View.OnClickListener {
    public final InstaStoryAdapter adapter;
    public final EdgeInfo edgeInfo;
    public final int kind;

    public EdgeClickListener(InstaStoryAdapter adapter, EdgeInfo edgeInfo, int kind) {
        this.adapter = adapter;
        this.edgeInfo = edgeInfo;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EdgeInfo.Node node = edgeInfo.getNode();
        if (kind == 0) {
            adapter.context.startActivity(node.getIs_video()
                    ? new Intent(adapter.context, VideoPlayActivity.class).putExtra("videourl", node.getVideo_url())
                    : new Intent(adapter.context, FullImageActivity.class).putExtra("myimgfile", node.getDisplay_url()));
        } else {
            save(adapter.context, node);
        }
    }

    static void save(Context context, EdgeInfo.Node node) {
        // A carousel node is never downloaded itself; each child is checked again for its own
        // children and video flag. For example, a carousel of one video and two photos gives one
        // .mp4 and two .png downloads.
        if (node.getEdge_sidecar_to_children() != null) {
            for (EdgeInfo child : node.getEdge_sidecar_to_children().getEdges()) {
                save(context, child.getNode());
            }
        } else if (node.getIs_video()) {
            // The file name comes from the URL through AppHelper, and the extension also chooses
            // the videos or images folder inside Downloader.
            Downloader.download(context, node.getVideo_url(), AppHelper.videoName(node.getVideo_url()), ".mp4");
        } else {
            Downloader.download(context, node.getDisplay_url(), AppHelper.photoName(node.getDisplay_url()), ".png");
        }
    }
}
