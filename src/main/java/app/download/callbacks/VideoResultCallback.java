package app.download.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import java.util.ArrayList;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

/**
 * Refresh, result and error callbacks for the video gallery.
 */
public final class VideoResultCallback implements ActivityResultCallback, RefreshListener, ErrorListener {
    public final VideoGalleryFragment mainFragment;

    public VideoResultCallback(VideoGalleryFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onRefresh() {
        VideoGalleryFragment videoGalleryFragment = this.mainFragment;
        int i = VideoGalleryFragment.FIRST_INDEX;
        // A fresh list is set before loadVideos, so a refresh starts from empty.
        videoGalleryFragment.videoFiles = new ArrayList<>();
        videoGalleryFragment.loadVideos();
        // This stops the swipe spinner once loading has been started.
        videoGalleryFragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object result) {
        Fragment fragment = this.mainFragment;
        ActivityResult result2 = (ActivityResult) result;
        int i = VideoGalleryFragment.FIRST_INDEX;
        int i2 = result2.getResultCode();
        // -1 is Activity.RESULT_OK. The file_del toast shows only on that result.
        if (i2 == -1) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(String str) {
        Fragment fragment = this.mainFragment;
        int i = VideoGalleryFragment.FIRST_INDEX;
        // A null message falls back to the generic error_occ toast. A non-null message opens a
        // dialog with the flag set to true.
        if (str == null) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), str, true);
        }
    }
}
