/*
 * Handles a tap on a row in one of two lists, with the branch chosen by kind and the owner cast to
 * match. Kind 0 asks the user to confirm deleting a saved status file from a DialogHelper list.
 * Any other kind passes the tapped user entry of a UserTrayAdapter to that adapter's callback.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.StatusSaverGalleryModel;
import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.io.File;

import app.callbacks.DialogButtonListener;
import host.DialogBuilder;

public final class ItemClickListener
implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Ask before deleting a saved status file
                DialogHelper adapter = (DialogHelper) this.owner;
                int index = this.position;
                // The path is read when the row is tapped, from the list as it is at that moment.
                // The File, the path and the index all go to the confirming listener.
                String path = ((StatusSaverGalleryModel) adapter.items.get(index)).getPath();
                File file = new File(path);
                DialogBuilder builder = new DialogBuilder(adapter.context);
                builder.setTitle(R.string.del_tit);
                builder.setMessage(R.string.are_sure_del);
                // Cancelable, unlike the image delete dialog, so it can be dismissed without a
                // choice and the file stays in place.
                builder.params.cancelable = true;
                builder.setPositiveButton(R.string.yyy, new FileDialogClickListener(adapter, file, index, path));
                builder.setNegativeButton(R.string.nn, DialogButtonListener.DISMISS_TENTH);
                builder.create().show();
                return;
            }
            default: {
                UserTrayAdapter adapter = (UserTrayAdapter) this.owner;
                int index = this.position;
                System.out.println("response1122ff334455:   workingggg");
                // The callback gets both the index and the entry at that index in users, the list
                // the rows currently show.
                adapter.callback.onclickUserStoryListeItem(index, (ModelUsrTray) adapter.users.get(index));
                return;
            }
        }
    }

    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
