package com.norbelor.socialdownloader.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

import app.callbacks.CallbackHandler;
import app.gallery.InstagramUserAdapter;
import host.BypassWebviewBase;
import net.Request;

/**
 * The bulk downloader's search screen: a query asks Instagram for users, and CallbackHandler's
 * default mode lists them; a row opens the user's profile.
 */
public class InstagramBulkDownloaderSearch extends BypassWebviewBase {
    public Binding binding;
    public ProgressDialog progressDialog;
    public InstagramUserAdapter userAdapter;

    public static Binding getBinding(InstagramBulkDownloaderSearch activity) {
        return activity.binding;
    }

    public static ProgressDialog getProgressDialog(InstagramBulkDownloaderSearch activity) {
        return activity.progressDialog;
    }

    public static InstagramUserAdapter getUserAdapter(InstagramBulkDownloaderSearch activity) {
        return activity.userAdapter;
    }

    public static void setUserAdapter(InstagramBulkDownloaderSearch activity, InstagramUserAdapter adapter) {
        activity.userAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.searching));
        binding.searchButton.setOnClickListener(v -> search(binding.searchText.getText().toString()));
    }

    public void search(String query) {
        progressDialog.show();
        new Request(MainActivity.instagramUrl() + "web/search/topsearch/?context=user&query=" + Uri.encode(query))
                .enqueue(new CallbackHandler(this, 1));
    }

    /** The views of activity_instagram_bulk_downloader_search. */
    public static final class Binding {
        public final View root;
        public final EditText searchText;
        public final View searchButton;
        public final RecyclerView recyclerView;

        Binding(LayoutInflater inflater) {
            root = inflater.inflate(R.layout.activity_instagram_bulk_downloader_search, null, false);
            searchText = root.findViewById(R.id.searchText);
            searchButton = root.findViewById(R.id.searchButton);
            recyclerView = root.findViewById(R.id.recyclerView);
        }
    }
}
