/*
 * Performs one of two UI steps for VideoGalleryFragment, chosen by mode. Mode 0 shows the progress
 * bar. Any other value builds an ImageGridAdapter over the fragment's current videoFiles, with a
 * new VideoResultCallback as its listener, and sets it on the recycler view.
 */
package app.download.callbacks;

import android.view.View;

import app.gallery.ImageGridAdapter;

public final class UiUpdateRunnable implements Runnable {
    public final VideoGalleryFragment owner;
    public final int mode;

    public UiUpdateRunnable(VideoGalleryFragment videoGalleryFragment, int mode) {
        this.mode = mode;
        this.owner = videoGalleryFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.binding.progress.setVisibility(View.VISIBLE);
                return;
            default:
                VideoGalleryFragment fragment = this.owner;
                int i = VideoGalleryFragment.FIRST_INDEX;
                ImageGridAdapter adapter = new ImageGridAdapter(fragment.requireActivity(), fragment.videoFiles, new VideoResultCallback(fragment));
                fragment.binding.recyclerView.setAdapter(adapter);
                return;
        }
    }
}
