package com.norbelor.socialdownloader.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.GetTiktokLinkThroughWebview;


import app.ads.SiteDownloadCallback;
import app.callbacks.DialogButtonListener;
import host.DialogBuilder;
import net.Request;
import playlist.PlaylistManager;
import app.download.Downloader;

/**
 * The other sites' downloads: a link of a site that answers in JSON goes to that site's address,
 * and SiteDownloadCallback saves the media of the answer. The state is static, as the callbacks
 * and the dialog listeners reach it without an instance.
 */
public final class DownloadVideosMain {
    /**
     * Each site's link marker and its address's path, at SiteDownloadCallback's type (0, the
     * config, has no link; TikTok's links come here when its last download method failed; 9 takes
     * the callback's default branch). YouTube's (10) address is a page that gives the video's
     * sources, one per quality, to choose from.
     */
    static final String[] HOSTS = {null, "sharechat.com", "gaana.com", "douyin.com", "tiktok.com", "popcornflex",
            "veoh.com", "mojapp.in", "fairtok", "vlipsy.com", "youtu"};
    /**
     * PATHS[i] belongs to HOSTS[i]; one index picks both, so the two arrays must keep the same
     * length and order.
     */
    static final String[] PATHS = {null, "sharechat", "gaana", "douyin", "tiktok", "popcornflex", "veoh", "moj",
            "fairtok", "vlipsy", "youtube"};
    /**
     * These index HOSTS and PATHS, so they must change whenever the arrays do.
     */
    static final int TIKTOK = 4;
    static final int SOURCES = 10;

    /**
     * The activity given to the last start; the dialogs and pages are shown over it.
     */
    public static Context context;
    /** Shown while a site answers. */
    public static ProgressDialog progressDialog;
    /** Set while a scan started by the download button runs: the progress then stays up. */
    public static boolean isClickedownloadbtnscan;
    /** The quality choice, with the player view (videoView) in videoContainer. */
    public static Dialog dialog;
    public static FrameLayout videoContainer;
    public static VideoView videoView;
    static String link;
    static int site;

    private DownloadVideosMain() {
    }

    /**
     * Sends a link of one of the sites; false when the link is of none.
     */
    public static boolean start(Activity activity, String url) {
        // The first host found anywhere in the link wins, by plain substring: any link that
        // contains "youtu" takes type 10.
        for (int type = 0; type < HOSTS.length; type++) {
            if (HOSTS[type] != null && url.contains(HOSTS[type])) {
                // State is set only on a match, so a link of no site leaves the last download's
                // state unchanged.
                context = activity;
                link = url;
                site = type;
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.generating_link));
                // Back and outside taps cannot close it; only the cancel button can.
                progressDialog.setCancelable(false);
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                        DialogButtonListener.DISMISS_NINETEENTH);
                startDownloads();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the progress and asks the link's site for its media, off the main thread; the answer
     * or the error reaches SiteDownloadCallback on the main thread. A TikTok link's page is opened
     * too, so that a link that does not lead to TikTok ends the wait.
     */
    public static void startDownloads() {
        progressDialog.show();
        if (site == TIKTOK) {
            context.startActivity(new Intent(context, GetTiktokLinkThroughWebview.class).putExtra("url", link));
        }
        // A system property sites_api, when set, replaces the address from resources. For type 2,
        // the address is that base, then "gaana?url=", then the encoded link. Uri.encode escapes
        // ':' and '/', so the link stays a single query value.
        String address = System.getProperty("sites_api", context.getString(R.string.sites_api))
                + PATHS[site] + "?url=" + Uri.encode(link);
        // YouTube's sources page loads instead of the JSON request, into a playlist whose name
        // holds the current time, so each request gets its own name.
        if (site == SOURCES) {
            Downloader.loadDownloadPage(context, address, new PlaylistManager("Youtube_" + System.currentTimeMillis()));
            return;
        }
        Request.answerJson(new SiteDownloadCallback(context, site), address, null, null);
    }

    public static void onRequestFinished() {
        // start must have run first; until then progressDialog is null.
        progressDialog.dismiss();
    }

    /**
     * Closes the progress and offers to ask the site again.
     */
    public static void onRequestFailed() {
        progressDialog.dismiss();
        DialogBuilder builder = new DialogBuilder(context);
        builder.params.message = context.getString(R.string.site_failed);
        builder.setPositiveButton(R.string.try_again, DialogButtonListener.DISMISS_TWENTIETH);
        builder.setNegativeButton(R.string.cancel, DialogButtonListener.DISMISS_TWENTY_THIRD);
        builder.show();
    }

    /** The failure dialog's "try again". */
    public static void onDialogConfirmed() {
        // Reuses the link and site from the last start, so a retry asks the same site again.
        startDownloads();
    }
}
