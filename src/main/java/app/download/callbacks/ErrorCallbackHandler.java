/*
 * Acts as both the pull-to-refresh listener and the error listener for StatusSaverGalleryFragment.
 * A refresh reloads the status files and then stops the spinner. An error shows a generic toast or
 * a dialog holding the message.
 */
package app.download.callbacks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

public final class ErrorCallbackHandler implements RefreshListener, ErrorListener {

    public final StatusSaverGalleryFragment owner;

    public ErrorCallbackHandler(
            StatusSaverGalleryFragment
                    fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        StatusSaverGalleryFragment fragment = this.owner;
        int i = StatusSaverGalleryFragment.DEFAULT_INDEX;
        fragment.loadStatusFiles();
        // The spinner stops only after loadStatusFiles returns; if that call throws, the spinner
        // stays on.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        Fragment fragment = this.owner;
        int i = StatusSaverGalleryFragment.DEFAULT_INDEX;
        // A null message falls back to the error_occ string; requireActivity throws if the
        // fragment is detached.
        if (message == null) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), message, false);
        }
    }

}
