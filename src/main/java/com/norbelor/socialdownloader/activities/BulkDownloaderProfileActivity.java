/*
 * Shows one Instagram profile's posts in a three-column grid, twelve per request to Instagram's
 * GraphQL query address. onCreate clears the shared cursor INSTAGRAM_END_CAROUSEL and loads the
 * first page; reaching the bottom loads the next while the cursor is non-empty. A visible
 * progressBar blocks further requests, so the reply's handler, CallbackHandler in mode 0, must
 * hide it again or paging stops.
 */
package com.norbelor.socialdownloader.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norbelor.socialdownloader.R;

import java.util.ArrayList;

import app.callbacks.CallbackHandler;
import app.gallery.InstaStoryAdapter;
import host.BypassWebviewBase;
import net.Request;

/**
 * The bulk downloader's profile screen: the posts of one profile (the "userPkId" extra), a page
 * at a time; CallbackHandler's mode 0 adds each page, and reaching the end of the list asks for
 * the page after INSTAGRAM_END_CAROUSEL.
 */
public class BulkDownloaderProfileActivity extends BypassWebviewBase {
    /** Where the next page of posts starts. */
    public static String INSTAGRAM_END_CAROUSEL;

    public Binding binding;
    public String userPkId;
    /**
     * Handed to InstaStoryAdapter in onCreate and final, so it stays the same list for the
     * activity's whole life.
     */
    public final ArrayList postList = new ArrayList();
    public RecyclerView.Adapter listAllProfilePostsInstagramUserAdapter;

    /**
     * Static accessors taking the activity let code outside this class reach its binding, profile
     * id and post list.
     */
    public static Binding getBinding(BulkDownloaderProfileActivity activity) {
        return activity.binding;
    }

    public static String getUserPkId(BulkDownloaderProfileActivity activity) {
        return activity.userPkId;
    }

    public static ArrayList getPostList(BulkDownloaderProfileActivity activity) {
        return activity.postList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater());
        setContentView(binding.root);
        userPkId = getIntent().getStringExtra("userPkId");
        setTitle(getIntent().getStringExtra("username"));
        // The cursor is static and outlives the activity, so without this reset a previous
        // profile's cursor would make the first request start mid-way.
        INSTAGRAM_END_CAROUSEL = null;
        listAllProfilePostsInstagramUserAdapter = new InstaStoryAdapter(this, postList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(listAllProfilePostsInstagramUserAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom; a null or empty
                // cursor stops paging, and onScrolled can fire many times there, which the
                // progress check in loadPosts absorbs.
                if (!recyclerView.canScrollVertically(1) && !TextUtils.isEmpty(INSTAGRAM_END_CAROUSEL)) {
                    loadPosts();
                }
            }
        });
        loadPosts();
    }

    /** Asks for the page after INSTAGRAM_END_CAROUSEL (the first while it is null), unless one is loading. */
    void loadPosts() {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        JsonObject variables = new JsonObject();
        variables.addProperty("id", userPkId);
        variables.addProperty("first", 12);
        // While the cursor is null, Gson stores a JSON null for "after".
        variables.addProperty("after", INSTAGRAM_END_CAROUSEL);
        // The variables, such as {"id":"123","first":12,"after":null} on the first page, are
        // URL-encoded so the braces, quotes and colons travel as one query value.
        new Request(MainActivity.instagramUrl() + "graphql/query/?variables=" + Uri.encode(variables.toString()))
                .enqueue(new CallbackHandler(this, 0));
    }

    /** The views of activity_bulk_downloader_profile. */
    public static final class Binding {
        public final View root;
        public final ProgressBar progressBar;
        public final RecyclerView recyclerView;

        Binding(LayoutInflater inflater) {
            root = inflater.inflate(R.layout.activity_bulk_downloader_profile, null, false);
            progressBar = root.findViewById(R.id.progressBar);
            recyclerView = root.findViewById(R.id.recyclerView);
        }
    }
}
