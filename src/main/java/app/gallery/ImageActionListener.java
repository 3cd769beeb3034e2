/*
 * Handles a click in a dialog raised from a gallery list, with one listener type serving two
 * dialogs that are told apart by kind. Kind 0 is the delete confirmation of a DialogHelper list,
 * where the positive button deletes the song file and then drops its row. Any other kind is the
 * option menu of an ImageGridAdapter item, where the chosen label leads to opening the image full
 * screen, asking before deleting it, or sharing it. Owner and payload are cast to the types each
 * kind expects, so a caller must pair kind with a matching owner and payload.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.FullImageActivity;
import com.norbelor.socialdownloader.models.SongInfo;

import java.io.File;

import host.DialogBuilder;
import host.DialogParams;
import app.util.AppHelper;

public final class ImageActionListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the song delete confirmation, any other value for the
     * image option menu.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * A SongInfo for kind 0 and the menu's option labels as a String[] for other kinds, cast
     * without a check.
     */
    public final Object payload;
    /**
     * Index into the owner's items list, taken when the dialog was built and not looked up again
     * when the click arrives.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // Delete confirmation for a saved song
                DialogHelper adapter = (DialogHelper) this.owner;
                SongInfo info = (SongInfo) this.payload;
                int index = this.position;
                // which is the DialogInterface button constant. Any other value, such as a list
                // item index, does nothing.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        try {
                            // The file is deleted before the list entry is removed, so a failed
                            // remove still leaves the file gone. A file that could not be deleted
                            // stays listed, with the error toast.
                            if (!new File(info.getSongUrl()).delete()) {
                                Toast.makeText(adapter.context, "Error deleting", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Removing by index shifts later entries down by one, and
                            // notifyDataSetChanged then redraws the whole list rather than only
                            // the removed row.
                            adapter.items.remove(index);
                            adapter.notifyDataSetChanged();
                            Context context = adapter.context;
                            Toast.makeText(context, context.getString(R.string.delete), Toast.LENGTH_SHORT).show();
                        } catch (Exception exception) {
                            Toast.makeText(adapter.context, "Error deleting", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    dialogInterface.dismiss();
                }
                return;
            }
            default: {
                // Option chosen from the image item menu: view, delete or share
                ImageGridAdapter imageGridAdapter = (ImageGridAdapter) this.owner;
                String[] options = (String[]) this.payload;
                int index = this.position;
                // Options are matched by substring of the localized label rather than by index, so
                // their order in the array does not matter. A label matching neither the view nor
                // the delete text falls through to share.
                if (options[which].contains(imageGridAdapter.context.getString(R.string.viewimage))) {
                    try {
                        Intent intent = new Intent(imageGridAdapter.context, FullImageActivity.class);
                        // A path string is passed rather than the File, so the key must match the
                        // one the receiving activity reads.
                        intent.putExtra("myimgfile", ((File) imageGridAdapter.items.get(index)).getAbsolutePath());
                        imageGridAdapter.context.startActivity(intent);
                    } catch (Exception exception) {
                        Context context = imageGridAdapter.context;
                        AppHelper.toast(context,
                                context.getResources().getString(R.string.somth_video_wrong));
                        Log.e("Errorisnewis", exception.getMessage());
                    }
                } else if (options[which].contains(imageGridAdapter.context.getString(R.string.del_arr))) {
                    DialogBuilder builder = new DialogBuilder(imageGridAdapter.context);
                    builder.params.title = imageGridAdapter.context.getString(R.string.del_arr);
                    String message = imageGridAdapter.context.getResources().getString(R.string.delete_confirm_image);
                    DialogParams params = builder.params;
                    params.message = message;
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    params.cancelable = false;
                    builder.setPositiveButton(imageGridAdapter.context.getString(R.string.del_arr),
                            new FileDeleteClickListener(imageGridAdapter, index, 0));
                    builder.setNegativeButton(imageGridAdapter.context.getString(R.string.cancel_option), null);
                    builder.show();
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Sharing goes ahead only while the file still exists on disk. Otherwise the
                    // choice does nothing and shows no message.
                    if (new File(((File) imageGridAdapter.items.get(index)).getAbsolutePath()).exists()) {
                        try {
                            intent.setType("image/*");
                            // FileProvider turns the file into a content URI under the authority
                            // packageName + ".fileprovider", which must match a provider declared
                            // for the app with a path that covers this file.
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(imageGridAdapter.context,
                                    imageGridAdapter.context.getPackageName() + ".fileprovider", (File) imageGridAdapter.items.get(index)));
                            // The read grant lets the receiving app open the content URI without
                            // holding file permissions of its own.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("android.intent.extra.SUBJECT",
                                    imageGridAdapter.context.getString(R.string.SharingimageSubject));
                            intent.putExtra("android.intent.extra.TEXT",
                                    imageGridAdapter.context.getString(R.string.SharingimageBody));
                            Context context = imageGridAdapter.context;
                            context.startActivity(Intent.createChooser(intent,
                                    context.getString(R.string.SharingimageTitle)));
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            Context context = imageGridAdapter.context;
                            AppHelper.toast(context,
                                    context.getResources().getString(R.string.went_shARRE));
                        }
                    }
                }
                return;
            }
        }
    }

    public ImageActionListener(RecyclerView.Adapter owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }
}
