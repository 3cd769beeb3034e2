package app.download.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

/**
 * Refresh, result and error callbacks for the image gallery.
 */
public final class ImageResultCallback implements ActivityResultCallback, RefreshListener, ErrorListener {
    public final ImageGalleryFragment owner;

    public ImageResultCallback(ImageGalleryFragment imageGalleryFragment) {
        this.owner = imageGalleryFragment;
    }

    @Override
    public final void onRefresh() {
        ImageGalleryFragment imageGalleryFragment = this.owner;
        int i = ImageGalleryFragment.FIRST_INDEX;
        imageGalleryFragment.loadImages();
        imageGalleryFragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object result) {
        Fragment fragment = this.owner;
        ActivityResult result2 = (ActivityResult) result;
        int i = ImageGalleryFragment.FIRST_INDEX;
        int i2 = result2.getResultCode();
        // -1 is Activity.RESULT_OK. A duration of 0 is Toast.LENGTH_SHORT.
        if ((i2 == -1)) {
            Toast.makeText(fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.file_del), 0).show();
        }
    }

    @Override
    public final void onError(String str) {
        Fragment fragment = this.owner;
        int i = ImageGalleryFragment.FIRST_INDEX;
        // A null message shows the generic toast. A non-null message opens a dialog with the flag
        // set to false.
        if (str == null) {
            Toast.makeText(fragment.requireActivity(),
                    fragment.requireActivity().getString(R.string.error_occ), 0).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), str, false);
        }
    }
}
