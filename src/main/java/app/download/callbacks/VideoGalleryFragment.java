/*
 * Lists the .mp4 and .webm files from a videos folder under the public Downloads directory, newest
 * first, and shows them through an ImageGridAdapter that is given a VideoResultCallback. The
 * constructor registers an IntentSender result launcher, and swipe-to-refresh calls back through
 * another VideoResultCallback. loadVideos rebuilds videoFiles on each call and switches between
 * the list and the empty view on the UI thread.
 */
package app.download.callbacks;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts;

import app.gallery.ImageGridAdapter;

import databinding.GalleryBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideoGalleryFragment extends Fragment {
    public static final int FIRST_INDEX = 0;

    public GalleryBinding binding;
    public ArrayList<File> videoFiles;

    /**
     * registerForActivityResult has to run before the fragment is created, so it is called from
     * the constructor.
     */
    public VideoGalleryFragment() {
        registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new VideoResultCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GalleryBinding.inflate(inflater, container);
        videoFiles = new ArrayList<>();
        binding.swipeRefresh.setOnRefreshListener(new VideoResultCallback(this));
        loadVideos();
        return binding.getRoot();
    }

    public final void loadVideos() {
        // A fresh list is built on each load, so a refresh replaces the old entries instead of
        // appending to them.
        videoFiles = new ArrayList<>();
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//InstaStory/videos/";
        File file = new File(path);
        File[] listFile = file.listFiles();
        //for sort
        if (listFile != null && listFile.length > 1) {
            Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (listFile != null) {
            for (File f : listFile) {
                // The match is on the full path and is case-sensitive, so "clip.mp4" is kept while
                // "clip.MP4" and "clip.mkv" are skipped.
                if (f.getAbsolutePath().endsWith(".mp4") || f.getAbsolutePath().endsWith(".webm")) {
                    videoFiles.add(f);
                }
            }
            // The posted lambda reads the videoFiles field when it runs, not when it is posted. A
            // non-null listing hides the empty view even if no file matched, so an existing folder
            // with no videos shows an empty list.
            requireActivity().runOnUiThread(() -> {
                binding.noresultfound.setVisibility(View.GONE);
                binding.recyclerView.setAdapter(new ImageGridAdapter(getActivity(), videoFiles, new VideoResultCallback(this)));
            });
        } else {
            // A missing or unreadable folder gives a null listing, and only that case shows the
            // empty view.
            requireActivity().runOnUiThread(() -> binding.noresultfound.setVisibility(View.VISIBLE));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
