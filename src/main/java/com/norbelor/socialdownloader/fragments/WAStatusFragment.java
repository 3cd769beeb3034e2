/*
 * Lists WhatsApp status files from both external-storage folders, rebuilding the adapter from
 * scratch on every load. onCreateView wires pull-to-refresh and loads once; each refresh loads
 * again synchronously on the main thread before stopping the spinner.
 */
package com.norbelor.socialdownloader.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.WAStoryModel;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.StoryAdapter;

/**
 * The status saver's first tab: the WhatsApp statuses on external storage, newest first, in a
 * StoryAdapter. Pull to refresh reads the folders again.
 */
public class WAStatusFragment extends Fragment {
    /** WhatsApp's statuses folders, before and after Android 11's scoped storage. */
    static final String[] FOLDERS = {"/WhatsApp/Media/.Statuses", "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"};

    RecyclerView list;
    /**
     * Shown only while the list is empty.
     */
    TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_saver_gallery, container, false);
        list = view.findViewById(R.id.recststuslist);
        empty = view.findViewById(R.id.noresultfound);
        empty.setText(R.string.no_statuses);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swiperefreshlayout);
        refresh.setOnRefreshListener(() -> {
            loadStatuses();
            // Loading is synchronous, so the spinner is stopped only once the new adapter is in
            // place; without this call it would keep spinning.
            refresh.setRefreshing(false);
        });
        loadStatuses();
        return view;
    }

    void loadStatuses() {
        ArrayList<File> files = new ArrayList<>();
        for (String folder : FOLDERS) {
            // A folder that is missing or unreadable gives null and is skipped, so either folder,
            // both or neither may contribute files.
            File[] found = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + folder).listFiles();
            if (found != null) {
                files.addAll(Arrays.asList(found));
            }
        }
        // Drops hidden entries such as .nomedia, which would otherwise show as empty stories.
        files.removeIf(file -> file.getName().startsWith("."));
        // Sorts newest first across both folders together, not folder by folder.
        files.sort(LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        ArrayList<WAStoryModel> stories = new ArrayList<>();
        for (File file : files) {
            stories.add(new WAStoryModel(file.getName(), Uri.fromFile(file)));
        }
        list.setAdapter(new StoryAdapter(requireActivity(), stories));
        // The empty text shows only when both folders yielded no visible files.
        empty.setVisibility(stories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
