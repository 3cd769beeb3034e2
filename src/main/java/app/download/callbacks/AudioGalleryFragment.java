/*
 * Lists the audio files found in an audios folder under the public Downloads directory, newest
 * first, in a vertical list with dividers. Tapping a file plays it through a single MediaPlayer
 * that the fragment holds. The tap handler tears down any previous player and prepares the chosen
 * file asynchronously, leaving MediaPrepareListener to start playback and size the seek bar. The
 * handler posts progressUpdater one second later, and the completion listener removes it again.
 * The fields mediaPlayer, handler and progressUpdater are shared with that listener and with
 * onDestroyView, which interrupts the loader thread and releases the player.
 */
package app.download.callbacks;

import app.gallery.DialogHelper;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import views.AudioGalleryBinding;
import app.util.AppHelper;

public class AudioGalleryFragment extends Fragment {
    public AudioGalleryBinding binding;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * progressUpdater is posted to and removed from it.
     */
    public final Handler handler = new Handler();
    /**
     * Filled once in onCreateView, in the sorted file order, and given to the adapter.
     */
    public ArrayList<SongInfo> songs;
    /**
     * Null until the first tap, and each later tap replaces it with a new player.
     */
    public MediaPlayer mediaPlayer;
    public DialogHelper adapter;
    public Runnable progressUpdater;
    public AudioLoaderThread loaderThread;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        // views are bound by hand; a missing one ends in an exception naming its id
        int missingId = R.id.noresultfound;
        TextView noResultFound = ViewBindings.findChildViewById(view, R.id.noresultfound);
        if (noResultFound != null) {
            // missingId moves forward before each lookup, so if the RecyclerView is absent, for
            // example, the final throw reports R.id.recyclerView.
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.seekBar;
                SeekBar seekBar = ViewBindings.findChildViewById(view, R.id.seekBar);
                if (seekBar != null) {
                    binding = new AudioGalleryBinding((LinearLayout) view, noResultFound, recyclerView, seekBar, 13);
                    songs = new ArrayList<>();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(((RecyclerView) binding.recyclerView).getContext(), linearLayoutManager.getOrientation());
                    ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);
                    ((RecyclerView) binding.recyclerView).addItemDecoration(dividerItemDecoration);

                    // listFiles returns null when this folder does not exist or cannot be read,
                    // and that null selects the empty-state branch below.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/";
                    File file = new File(path);
                    File[] listFile = file.listFiles();

                    //for sort
                    if (listFile != null && listFile.length > 1) {
                        // LASTMODIFIED_REVERSE puts the most recently modified file first, and a
                        // listing of zero or one entry needs no sort.
                        Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    }
                    if (listFile != null) {
                        for (File f : listFile) {

                            // The suffix test is case-sensitive, so "a.MP3" or "b.ogg" is skipped,
                            // as are other files and folders.
                            if (f.getName().endsWith(".mp3") || f.getName().endsWith(".m4a") || f.getName().endsWith(".wav")) {
                                // A Uri parsed from an absolute path has no scheme, so its string
                                // is the path itself, and the file name is passed as both of
                                // SongInfo's first two arguments.
                                Uri uri = Uri.parse(f.getAbsolutePath());
                                SongInfo song = new SongInfo(f.getName(), f.getName(), uri.toString());
                                songs.add(song);
                            }
                        }
                        // An adapter is set even when the folder exists but holds no audio files,
                        // because noresultfound is made visible only in the else branch.
                        adapter = new DialogHelper(requireActivity(), songs);
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                        adapter.onItemClickListener = item -> {
                            try {
                                // The old player is stopped (when playing), reset and released
                                // before a new one replaces it.
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                    }
                                    mediaPlayer.reset();
                                    mediaPlayer.release();
                                }
                                mediaPlayer = new MediaPlayer();
                                // The data source is the scheme-less path Uri stored for the song.
                                // prepareAsync returns at once, so playback starts later, in
                                // MediaPrepareListener.
                                mediaPlayer.setDataSource(requireContext(), Uri.parse(item.getSongUrl()));
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPrepareListener(this));
                                // Removing the callback before posting it keeps at most one
                                // progress update pending when the user taps quickly several
                                // times.
                                handler.removeCallbacks(progressUpdater);
                                handler.postDelayed(progressUpdater, 1000);
                                // When a track ends, the pending progress update is removed so the
                                // seek bar stops advancing.
                                mediaPlayer.setOnCompletionListener(mediaPlayer -> handler.removeCallbacks(progressUpdater));

                            } catch (Exception e) {
                                Log.d("Prog", "run: " + e.getMessage());
                                // A player that could not open the file is dropped, and the user
                                // is told.
                                mediaPlayer.release();
                                mediaPlayer = null;
                                AppHelper.toast(requireActivity(), getString(R.string.error_occ));
                            }

                        };
                    } else {
                        // Runs only when the listing was null, which means the folder is missing
                        // or unreadable.
                        requireActivity().runOnUiThread(() -> binding.noresultfound.setVisibility(View.VISIBLE));
                    }

                    // The loader thread starts even when the folder was missing; onDestroyView
                    // interrupts it.
                    loaderThread = new AudioLoaderThread(this);
                    loaderThread.start();
                    return binding.getRoot();
                }
            }
        }
        // Reached only when one of the three view lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaderThread.interrupt();
        // A player only exists after a tap, so mediaPlayer may be null here; the catch swallows
        // that. An idle or failed player is not playing and is released without a stop.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(progressUpdater);
        } catch (Exception ignored) {
        }

    }
}
