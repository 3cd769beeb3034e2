/*
 * Acts as the refresh, activity-result and error listener for ImageGalleryFragment at once. A
 * refresh reloads the images and stops the swipe spinner. An activity result can show the file_del
 * toast. An error shows the error_occ toast for a null message, otherwise a DialogHelper dialog
 * with false as its third argument.
 */
package app.download.callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

public final class ImageResultCallback implements ActivityResultCallback, RefreshListener, ErrorListener {
    public final ImageGalleryFragment owner;

    public ImageResultCallback(ImageGalleryFragment imageGalleryFragment) {
        this.owner = imageGalleryFragment;
    }

    @Override
    public final void onRefresh() {
        ImageGalleryFragment fragment = this.owner;
        int i = ImageGalleryFragment.FIRST_INDEX;
        fragment.loadImages();
        // The spinner is switched off only once loadImages has returned.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object result) {
        Fragment fragment = this.owner;
        // The callback is used as a raw type and receives Object, so the cast to ActivityResult
        // throws ClassCastException if any other result type arrives.
        ActivityResult activityResult = (ActivityResult) result;
        int i = ImageGalleryFragment.FIRST_INDEX;
        int resultCode = activityResult.getResultCode();
        // A cancelled or any other non-OK result gives no feedback at all.
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(String message) {
        Fragment fragment = this.owner;
        int i = ImageGalleryFragment.FIRST_INDEX;
        if (message == null) {
            Toast.makeText(fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), message, false);
        }
    }
}
