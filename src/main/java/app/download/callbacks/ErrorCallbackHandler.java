package app.download.callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

/**
 * Refresh and error callbacks for the status saver gallery.
 */
public final class ErrorCallbackHandler implements RefreshListener, ErrorListener {

    public final StatusSaverGalleryFragment owner;

    public ErrorCallbackHandler(
            StatusSaverGalleryFragment
                    statusSaverGalleryFragment) {
        this.owner = statusSaverGalleryFragment;
    }

    @Override
    public final void onRefresh() {
        StatusSaverGalleryFragment statusSaverGalleryFragment = this.owner;
        int i = StatusSaverGalleryFragment.DEFAULT_INDEX;
        // The spinner is cleared right after loadStatusFiles returns.
        statusSaverGalleryFragment.loadStatusFiles();
        statusSaverGalleryFragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(String str) {
        Fragment fragment = this.owner;
        int i = StatusSaverGalleryFragment.DEFAULT_INDEX;
        // A null message shows the generic error_occ toast. Any other message opens a dialog with
        // the flag set to false.
        if (str == null) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), str, false);
        }
    }

}
