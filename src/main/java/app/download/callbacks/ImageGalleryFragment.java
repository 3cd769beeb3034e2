/*
 * Shows every entry of an images folder under the public Downloads directory, newest first,
 * through an ImageGridAdapter, and reloads the folder on swipe-to-refresh. The constructor
 * registers an IntentSender result launcher with an ImageResultCallback. onCreateView installs
 * another ImageResultCallback as the refresh listener and calls loadImages, which rebuilds the
 * list and the adapter on each call.
 */
package app.download.callbacks;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.gallery.ImageGridAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.GalleryBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ImageGalleryFragment extends Fragment {
    public static final int FIRST_INDEX = 0;

    public GalleryBinding binding;
    public ArrayList<File> imageFiles;

    /**
     * registerForActivityResult must be called before the fragment reaches the created state, and
     * calling it from the constructor meets that rule.
     */
    public ImageGalleryFragment() {
        registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ImageResultCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GalleryBinding.inflate(inflater, container);
        imageFiles = new ArrayList<>();
        binding.swipeRefresh.setOnRefreshListener(new ImageResultCallback(this));
        loadImages();
        return binding.getRoot();
    }

    public final void loadImages() {
        // A new list is built on each load, so a refresh never keeps stale entries.
        imageFiles = new ArrayList<>();
        // The doubled slash is harmless because java.io.File normalizes repeated separators.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//InstaStory/images/";
        File file = new File(path);
        File[] listFile = file.listFiles();
        //for sort
        if (listFile != null && listFile.length > 1) {
            Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (listFile != null) {
            // Every entry is added with no extension filter, so subfolders and files of any other
            // type are included too.
            imageFiles.addAll(Arrays.asList(listFile));
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(getActivity(), imageFiles, new ImageResultCallback(this));
            binding.recyclerView.setAdapter(imageGridAdapter);
        } else {
            // Only a null listing shows the empty view, and nothing in this method hides it again.
            requireActivity().runOnUiThread(() -> binding.noresultfound.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
