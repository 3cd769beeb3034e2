package com.norbelor.socialdownloader.activities;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import host.BypassWebviewBase;

/**
 * The bulk downloader's profile screen: the posts of one profile, a page at a time. Only what
 * CallbackHandler reads stands here; the screen comes with the bulk downloader's issue.
 */
public class BulkDownloaderProfileActivity extends BypassWebviewBase {
    /** Where the next page of posts starts. */
    public static String INSTAGRAM_END_CAROUSEL;

    public Binding binding;
    public String userPkId;
    public final ArrayList postList = new ArrayList();
    public RecyclerView.Adapter listAllProfilePostsInstagramUserAdapter;

    public static Binding getBinding(BulkDownloaderProfileActivity activity) {
        return activity.binding;
    }

    public static String getUserPkId(BulkDownloaderProfileActivity activity) {
        return activity.userPkId;
    }

    public static ArrayList getPostList(BulkDownloaderProfileActivity activity) {
        return activity.postList;
    }

    public static final class Binding {
        public ProgressBar progressBar;
    }
}
