/*
 * Handles clicks in two dialogs over saved media files, and the constructor used decides which.
 * Mode 0, built from a DialogHelper, deletes the file, removes it from the helper's list,
 * refreshes the rows, shows a toast and asks the media scanner to scan the path. Mode 1, built
 * from an ImageGridAdapter with option labels, matches the chosen label to watch or delete and
 * otherwise shares the file. Watch opens VideoPlayActivity, and delete opens a confirmation dialog
 * whose positive button runs FileDeleteClickListener.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;

import host.DialogBuilder;
import app.util.AppHelper;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;   public final RecyclerView.Adapter target;   public final File file;
   public final int position;   public final Object extra;
   /**
    * Mode 0 constructor: extra holds the path string that is later passed to the media scanner.
    */
   public FileDialogClickListener(DialogHelper helper, File file, int position, String path) {
      this.mode = 0;this.target = helper;
    this.file = file;
    this.position = position;
    this.extra = path;
  }
    /**
     * Mode 1 constructor: extra holds the option labels, indexed by the which value of the click.
     */
    public FileDialogClickListener(ImageGridAdapter adapter, String[] options, File file,
                                   int position) {
        this.mode = 1;this.target = adapter;
        this.extra = options;
        this.file = file;
        this.position = position;
    }
  @Override public final void onClick(DialogInterface dialog, int which) {
         switch(mode) {
             case 0: {
                 // extra is cast according to mode, and each constructor stores the type its mode
                 // expects.
                 DialogHelper helper = (DialogHelper) target;
    File file = this.file;
    int position = this.position;
    String path = (String) extra;
    try {
            // A missing file skips all list and scanner work, but the dialog is still dismissed.
            if (file.exists()) {
                boolean deleteResult = file.delete();
                // A file that could not be deleted stays listed, and nothing is reported.
                if (!deleteResult) {
                    break;
                }
                        helper.listener.onError(file.getAbsolutePath());

                        // The scanner pairs paths and MIME types by index, so the same path is
                        // scanned once as image/jpg and once as video/mp4.
                        final String[] paths = new String[]{path, path};
                        final String[] mimeTypes = new String[]{"image/jpg", "video/mp4"};
                        // The cast needs items to be an ArrayList of File; removing an entry
                        // shifts every later entry down by one index.
                        ArrayList<File> files = (ArrayList<File>) helper.items;
                        files.remove(position);
                        helper.notifyItemRemoved(position);
                        // Rebinds from the removed slot to the end. For example, removing index 2
                        // from 6 items leaves 5 and refreshes 3 items from index 2.
                        helper.notifyItemRangeChanged(position, files.size() - position);
                        helper.notifyDataSetChanged();
                        Toast.makeText(helper.context, R.string.file_del, Toast.LENGTH_SHORT).show();
                if (deleteResult) {
                                // Scans the deleted path; MediaScanListener logs the path of each
                                // completed scan.
                                MediaScannerConnection.scanFile(helper.context, paths, mimeTypes, new MediaScanListener());
                }
            }
            dialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
                 break;
             }
             default: {
                 ImageGridAdapter adapter = (ImageGridAdapter) target;
                 String[] options = (String[]) extra;
    File file = this.file;
    int position = this.position;
                 // Labels are matched with contains against localized strings. Watch is tested
                 // first, then delete, and any other label falls through to sharing.
                 if (options[which].contains(adapter.context.getString(R.string.watch_arr))) {

            try {
              dialog.dismiss();
              // Paths containing .gif are not played; the preview_not toast is shown instead.
              if (!file.getAbsolutePath().contains(".gif")) {
                adapter.context.startActivity(new Intent(adapter.context, VideoPlayActivity.class)
                    .putExtra("videourl", file.getAbsolutePath()));
              } else {
            AppHelper.toast(adapter.context, adapter.context.getString(R.string.preview_not));
          }
            } catch (Exception e) {
          // Any failure while starting the player shows a toast and logs the exception message.
          AppHelper.toast(adapter.context, adapter.context.getResources().getString(R.string.somth_video_wrong));
          Log.e("Errorisnewis", e.getMessage());
        }
                 } else if (options[which].contains(adapter.context.getString(R.string.del_arr))) {
                     DialogBuilder alert = new DialogBuilder(adapter.context);
                     alert.params.title = adapter.context.getString(R.string.del_arr);
                     alert.params.message = adapter.context.getResources().getString(R.string.delete_confirm);
                     alert.params.cancelable = false;
                     // Deletion waits for confirmation, and the positive button builds
                     // FileDeleteClickListener with mode 1, which deletes in the same way as mode
                     // 0.
                     alert.setPositiveButton(adapter.context.getString(R.string.del_arr), new FileDeleteClickListener(adapter, position, 1));
                     alert.setNegativeButton(adapter.context.getString(R.string.cancel_option), null);
                     alert.show();
                 }
                 else {
            Intent share = new Intent("android.intent.action.SEND");
            // The share is sent only if the file still exists; otherwise the click does nothing.
            if (new File(file.getAbsolutePath()).exists()) {
              try {
                // Declared as video/mp4 for every shared file.
                share.setType("video/mp4");
                // The extra is the file's content Uri from the app's FileProvider, readable by the
                // receiving app.
                share.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider", file));
                // Lets the receiving app open the content Uri, which it could not read without
                // this grant.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                share.putExtra(Intent.EXTRA_SUBJECT,
                    adapter.context.getString(R.string.SharingVideoSubject));
                share.putExtra(Intent.EXTRA_TEXT,
                    adapter.context.getString(R.string.SharingVideoBody));
                // A chooser lets the user pick the target app; if none can take the intent,
                // ActivityNotFoundException leads to a toast.
                adapter.context.startActivity(
                    Intent.createChooser(share, adapter.context.getString(R.string.SharingVideoTitle)));
              } catch (ActivityNotFoundException e) {
                AppHelper.toast(adapter.context, adapter.context.getResources().getString(R.string.went_shARRE));
              }
            }
          }
                 break;
             }
         }
  }
}
