package com.norbelor.socialdownloader.activities;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.InstagramUserAdapter;
import host.BypassWebviewBase;

/**
 * The bulk downloader's search screen: the users a search found. Only what CallbackHandler reads
 * stands here; the screen comes with the bulk downloader's issue.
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

    public static final class Binding {
        public RecyclerView recyclerView;
    }
}
