/*
 * Click handler for rows in two adapters, chosen by mode. Mode 0 treats the owner as a
 * DialogHelper and the item as a SongInfo, and shows a yes/no dialog whose two buttons share one
 * ImageActionListener for that track and position. Any other mode treats the owner as an
 * ImageGridAdapter and the item as a File, and opens VideoPlayActivity or FullImageActivity.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;
import com.norbelor.socialdownloader.models.SongInfo;

import java.io.File;

import host.DialogBuilder;
import app.util.AppHelper;

public final class MediaClickListener implements View.OnClickListener {
   public final int mode;   public final RecyclerView.Adapter owner;   public final Object item;
  public final int index;
   public MediaClickListener(RecyclerView.Adapter owner, Object item, int index,
                             int mode) {
    this.mode = mode;this.owner = owner;
    this.item = item;
    this.index = index;
  }
  @Override public final void onClick(View v) {
         switch(mode) {
             case 0: {
                 DialogHelper helper = (DialogHelper) owner;
    SongInfo track = (SongInfo) item;
    int position = index;
    ImageActionListener listener = new ImageActionListener(helper, track, position, 0);
                 DialogBuilder alert = new DialogBuilder(helper.context);
                 alert.params.message = helper.context.getString(R.string.are_sure_del);
                 alert.setPositiveButton(helper.context.getString(R.string.yes), listener);
                 alert.setNegativeButton(helper.context.getString(R.string.btn_no), listener);
                 alert.show();
                 break;
             }
             default: {
                 ImageGridAdapter adapter = (ImageGridAdapter) owner;
       File file = (File) item;
       int position = index;
                 // isVideo is a flag of the whole adapter, so every row in a video grid takes this
                 // branch; paths containing .gif get a toast instead of the player.
                 if (adapter.isVideo) {
           if (!file.getAbsolutePath().contains(".gif")) {
             adapter.context.startActivity(new Intent(adapter.context, VideoPlayActivity.class)
                 .putExtra("videourl", file.getAbsolutePath()));
           } else {
            AppHelper.toast(adapter.context, adapter.context.getString(R.string.preview_not));
          }
         } else {
           try {
          Intent imgIntent = new Intent(adapter.context, FullImageActivity.class);
          // The image path is read again from adapter.items at index rather than from item, so the
          // two must agree. An out-of-range index falls into the catch and shows a toast.
          imgIntent.putExtra("myimgfile", ((File) adapter.items.get(position)).getAbsolutePath());
          adapter.context.startActivity(imgIntent);
        } catch (Exception e) {
          AppHelper.toast(adapter.context, adapter.context.getResources().getString(R.string.somth_video_wrong));
          Log.e("Errorisnewis", e.getMessage());
        }
        }
                 break;
             }
         }
  }
}
