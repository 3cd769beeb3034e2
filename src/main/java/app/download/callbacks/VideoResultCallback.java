/*
 * Acts as the refresh, activity-result and error listener for VideoGalleryFragment. A refresh
 * swaps in an empty videoFiles list, reloads the videos and stops the swipe spinner. An activity
 * result can show the file_del toast. An error shows the error_occ toast for a null message,
 * otherwise passes the message to DialogHelper with true as the third argument, where the image
 * and status callbacks pass false.
 */
package app.download.callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.norbelor.socialdownloader.R;

import java.util.ArrayList;

import refresh.RefreshListener;
import listeners.ErrorListener;
import dialogs.DialogHelper;

public final class VideoResultCallback implements ActivityResultCallback, RefreshListener, ErrorListener {
    public final VideoGalleryFragment fragment;

    public VideoResultCallback(VideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        VideoGalleryFragment fragment = this.fragment;
        int i = VideoGalleryFragment.FIRST_INDEX;
        // videoFiles is replaced with a new empty list before loadVideos runs.
        fragment.videoFiles = new ArrayList<>();
        fragment.loadVideos();
        // The spinner stops only after loadVideos returns, and stays on if that call throws.
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object result) {
        Fragment fragment = this.fragment;
        // The raw callback receives Object, so any type other than ActivityResult throws
        // ClassCastException here.
        ActivityResult activityResult = (ActivityResult) result;
        int i = VideoGalleryFragment.FIRST_INDEX;
        int resultCode = activityResult.getResultCode();
        // The file_del toast shows only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(String message) {
        Fragment fragment = this.fragment;
        int i = VideoGalleryFragment.FIRST_INDEX;
        // requireActivity throws IllegalStateException if the fragment is detached when the error
        // arrives.
        if (message == null) {
            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.error_occ), Toast.LENGTH_SHORT).show();
        } else {
            DialogHelper.show(fragment.requireActivity(), message, true);
        }
    }
}
