package com.norbelor.socialdownloader.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import host.BypassWebviewBase;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.extraFeatures.EarningAppWebviewActivity;
import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;
import com.norbelor.socialdownloader.tiktok_methods.DownloadMethodScreen;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;
import com.norbelor.socialdownloader.utils.AppOpenManager;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import java.util.ArrayList;
import java.util.Random;


import app.callbacks.ActionClickListener;
import app.callbacks.CloudBypassWebViewClient;
import app.callbacks.DialogDismissListener;
import app.callbacks.DialogUpdateTask;
import app.callbacks.DownloadClickListener;
import app.callbacks.InstaResponseHandler;
import app.callbacks.InstagramDialogClickListener;
import app.callbacks.MediaDownloadTask;
import app.callbacks.ScriptResultCallback;
import refs.DownloadFlag;
import refs.StringRef;
import net.Request;
import app.ads.AdManager;
import app.ads.ExitOnClickListener;
import app.callbacks.AdsInitListener;
import app.callbacks.CallbackHandler;
import app.callbacks.DialogClickListener;
import app.callbacks.LanguageDialogListener;
import app.callbacks.MainMenuClickListener;
import app.callbacks.NoOpPiracyCallback;
import app.rating.RateDialogListener;
import billing.BillingClient;
import bindings.ActivityBinding;
import buttons.ActionButton;
import logging.DebugLogger;
import app.util.AppHelper;
import app.ads.RewardListener;

/**
 * The main screen: the menu, the auto-download switch, the language, rate and exit dialogs, the
 * storage permission, the ads, billing and the licence check.
 */
public class MainActivity extends BypassWebviewBase {
    public static final String TAG = "MainActivity";
    public static final String STATIC_TEXT = TAG;
    /** The preferences that hold the Instagram login. */
    public static final String sessionKey = "instagram_session";
    /** Days the rate dialog waits after "later". */
    static final long RATE_LATER_MILLIS = 3L * 24 * 60 * 60 * 1000;

    public ActivityBinding binding;
    public ProgressDialog progressDralogGenaratinglink;
    public FrameLayout nativeadContainer;
    public RewardedAd rewardedAd;
    public BillingClient billingClient;
    public AppOpenManager appOpenManager;
    /** "nnn" while in-app ads are on (whatsapp_pref, inappads). */
    public String adMode;
    public String permission;
    public int requestCode = 100;
    /** Put before the names of the files saved from one post. */
    public String ownerPrefix = "";
    /** The post's media being saved. */
    public String videoUrl = "";
    public String photoUrl = "";
    public String imageUrl = "";
    /** Collects every link of a download page, joined with "@_@". */
    public static final String PAGE_LINKS_SCRIPT = "(function() { var text='';var aaa = document.getElementsByTagName('a');"
            + "for (var i = 0; i < aaa.length; i++) {text += aaa[i].getAttribute('href')+'@_@';}return text.slice(0, -3); })();";
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /** Instagram's address: the "instagram.url" system property, so a run can point it elsewhere. */
    public static String instagramUrl() {
        return System.getProperty("instagram.url", "https://www.instagram.com/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        nativeadContainer = binding.nativeadContainer;
        progressDralogGenaratinglink = new ProgressDialog(this);
        adMode = getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getString("inappads", "nnn");
        permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        binding.gallery.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.supportedApps.setOnClickListener(new MainMenuClickListener(this, 1));
        binding.settings.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.statusSaver.setOnClickListener(new MainMenuClickListener(this, 3));
        binding.downloads.setOnClickListener(new MainMenuClickListener(this, 4));
        binding.paste.setOnClickListener(new MainMenuClickListener(this, 5));
        binding.autoSwitch.setOnClickListener(new MainMenuClickListener(this, 6));
        binding.subscription.setOnClickListener(new MainMenuClickListener(this, 7));
        binding.exit.setOnClickListener(new MainMenuClickListener(this, 8));
        binding.language.setOnClickListener(v -> showLanguageDialog());
        binding.bulkDownloader.setOnClickListener(v -> startActivity(new Intent(this, InstagramBulkDownloaderSearch.class)));
        binding.tiktokBrowser.setOnClickListener(v -> startActivity(new Intent(this, TikTokWebview.class)));
        binding.earningApp.setOnClickListener(v -> startActivity(new Intent(this, EarningAppWebviewActivity.class)
                .putExtra("link", getString(R.string.earning_page))));

        new PiracyChecker(this).callback(new NoOpPiracyCallback()).start();
        MobileAds.initialize(this, new AdsInitListener(this));
        AdManager.loadAdIds(this);
        AdManager.loadBanner(this, binding.bannerContainer, 0);
        AdManager.loadInterstitial(this);
        RewardedAd.load(this, getString(R.string.AdmobRewardID), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                RewardListener.REWARD.screen = MainActivity.this;
            }
        });
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
        billingClient = new BillingClient(this);
        billingClient.startConnection(new CallbackHandler(this, 1));

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(R.string.permission_message).setCancelable(false)
                    .setPositiveButton(R.string.allow, new DialogClickListener(this, 5))
                    .setNegativeButton(R.string.exit, new DialogClickListener(this, 6)).show();
        } else if (savedInstanceState == null) {
            showRateDialogIfDue();
        }
    }

    /**
     * Each site's download path starts here; a web link of no site opens its own page in the
     * status saver's download tab, and anything else gets a message.
     */
    public void processLink(String url) {
        if (url.contains("instagram.com/")) {
            showInstagramChoices(url);
        } else if (url.contains("tiktok.com")) {
            startMethod(TikTokDownloadCloudBypassWebview.class, url);
        } else if (url.contains("facebook.com") || url.contains("fb.watch")) {
            startMethod(FacebookDownloadCloudBypassWebview_method_1.class, url);
        } else if (DownloadVideosMain.start(this, url)) {
            return;
        } else if (url.startsWith("http")) {
            startActivity(new Intent(this, StatusSaverActivity.class).putExtra("frag", "download")
                    .putExtra("url", url).putExtra("source", Uri.parse(url).getHost()));
        } else {
            AppHelper.toast(this, getString(R.string.enter_valid_url));
        }
    }

    void startMethod(Class<? extends DownloadMethodScreen> method, String url) {
        DownloadMethodScreen.inputUrl = url;
        startActivity(new Intent(this, method));
    }

    @Override
    protected void onStart() {
        super.onStart();
        appOpenManager.showAdIfAvailable();
    }

    /**
     * The Instagram post's methods; each button's listener takes the post on from here.
     */
    void showInstagramChoices(String url) {
        String path = Uri.parse(url).getPath();
        String post = instagramUrl() + (path == null ? "" : path.replaceFirst("^/", ""));
        StringRef json = new StringRef();
        json.element = post + "?__a=1&__d=dis";
        progressDralogGenaratinglink.setMessage(getString(R.string.generating_link));
        progressDralogGenaratinglink.show();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_instagram);
        dialog.findViewById(R.id.method1).setOnClickListener(new InstagramDialogClickListener(dialog, this, json, post, 0));
        dialog.findViewById(R.id.method2).setOnClickListener(new InstagramDialogClickListener(dialog, this, json, post, 1));
        dialog.findViewById(R.id.method3).setOnClickListener(new DownloadClickListener(dialog, this, json, 1));
        dialog.findViewById(R.id.method4).setOnClickListener(new DownloadClickListener(dialog, this, json, 0));
        dialog.findViewById(R.id.method5).setOnClickListener(new ActionClickListener(dialog, this, post, 0));
        dialog.findViewById(R.id.method6).setOnClickListener(new ActionClickListener(dialog, this, post, 1));
        dialog.findViewById(R.id.method7).setOnClickListener(new ActionClickListener(dialog, this, post, 2));
        dialog.findViewById(R.id.close).setOnClickListener(v -> {
            new DialogDismissListener(dialog, 0).onClick(v);
            progressDralogGenaratinglink.dismiss();
        });
        dialog.show();
    }

    /** Instagram's public answer for the post, with the temporary cookies (MediaDownloadTask mode 0). */
    public void downloadInstagramImageOrVideoResponseOkhttp(String post) {
        new MediaDownloadTask(post + "?__a=1&__d=dis", new Random().nextInt(AppHelper.userAgents.length), this, 0).start();
    }

    /**
     * Instagram's answer for the post sent with the cookie (a stored login, or none), read by
     * InstaResponseHandler on the main thread.
     */
    public void downloadInstagramImageOrVideodata(String url, String cookie) {
        Request.answerJson(new InstaResponseHandler(this), url, cookie.isEmpty() ? null : cookie, null);
    }

    /**
     * The web method: a download page gets the post's link, and its links are polled
     * (CloudBypassWebViewClient, LinkValueCallback, ProgressPollRunnable).
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loginSnapIntaWeb(String url) {
        StringRef photos = new StringRef();
        photos.element = new ArrayList<String>();
        StringRef videos = new StringRef();
        videos.element = new ArrayList<String>();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new CloudBypassWebViewClient(url, new boolean[1], this,
                new Handler(Looper.getMainLooper()), photos, videos, new boolean[1], 0));
        binding.webView.loadUrl(getString(R.string.download_page));
    }

    /**
     * The token-link web method on its page (ScriptResultCallback modes 9 and 10); when its page
     * fails the alternative page is tried, then the web method of loginSnapIntaWeb.
     */
    public static void startDownload(Dialog dialog, MainActivity activity, String url) {
        activity.loadTokenPage(dialog, url, R.string.token_page);
    }

    public static void startDownloadAlt(Dialog dialog, MainActivity activity, String url) {
        activity.loadTokenPage(dialog, url, R.string.token_page_alt);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void loadTokenPage(Dialog dialog, String url, int page) {
        dialog.dismiss();
        Handler handler = new Handler(Looper.getMainLooper());
        DownloadFlag started = new DownloadFlag();
        ArrayList<String> videos = new ArrayList<>();
        ArrayList<String> photos = new ArrayList<>();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                view.evaluateJavascript("javascript:(function() { var ell = document.getElementById('url');ell.value ='"
                        + url.replace("'", "\\'") + "';document.getElementById('submit').click();})();",
                        new ScriptResultCallback(handler, MainActivity.this, videos, photos, started));
            }

            /** A page that can't be had hands the post on to the next web method, and says so. */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                handler.removeCallbacksAndMessages(null);
                if (page == R.string.token_page) {
                    new DialogUpdateTask(MainActivity.this, 3).run();
                    loadTokenPage(dialog, url, R.string.token_page_alt);
                } else {
                    new DialogUpdateTask(MainActivity.this, 0).run();
                    loginSnapIntaWeb(url);
                }
            }
        });
        binding.webView.loadUrl(getString(page));
    }

    public CompoundButton autoSwitch() {
        return binding.autoSwitch;
    }

    /**
     * Auto mode: every link copied to the clipboard goes to processLink.
     */
    public void enableAutoMode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipListener == null) {
            clipListener = () -> {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    processLink(String.valueOf(clip.getItemAt(0).getText()));
                }
            };
            clipboard.addPrimaryClipChangedListener(clipListener);
        }
    }

    public void disableAutoMode() {
        if (clipListener != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
            clipListener = null;
        }
    }

    void showLanguageDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        int[] choices = {R.id.english, R.id.french, R.id.arabic, R.id.urdu, R.id.german, R.id.turkish,
                R.id.portuguese, R.id.chinese, R.id.hindi};
        for (int i = 0; i < choices.length; i++) {
            dialog.findViewById(choices[i]).setOnClickListener(new LanguageDialogListener(this, dialog, i));
        }
        dialog.findViewById(R.id.close).setOnClickListener(new LanguageDialogListener(dialog, this));
        dialog.show();
    }

    /**
     * The rate dialog waits RATE_LATER_MILLIS from the first start or the last "later", and never
     * shows again after "never".
     */
    void showRateDialogIfDue() {
        SharedPreferences prefs = getSharedPreferences("awesome_app_rate", MODE_PRIVATE);
        long later = prefs.getLong(DebugLogger.RATE_LATER_KEY, -1);
        if (prefs.getBoolean("dialog_do_not_show_again", false)) {
            return;
        }
        if (later < 0) {
            DebugLogger.handleRateLater(this);
        } else if (System.currentTimeMillis() - later >= RATE_LATER_MILLIS) {
            ActionButton never = new ActionButton(getString(R.string.rate_never));
            ActionButton rateLater = new ActionButton(getString(R.string.rate_later));
            new AlertDialog.Builder(this).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate_now, new DialogClickListener(this, 1))
                    .setNegativeButton(never.text, new RateDialogListener(this, never, 0))
                    .setNeutralButton(rateLater.text, new RateDialogListener(this, rateLater, 1)).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        boolean denied = results.length == 0 || results[0] != PackageManager.PERMISSION_GRANTED;
        if (code == requestCode && denied && Build.VERSION.SDK_INT >= 33
                && !getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getBoolean("android13permissions", false)) {
            new AlertDialog.Builder(this).setMessage(R.string.permission_settings)
                    .setPositiveButton(R.string.open_settings, new DialogClickListener(this, 0))
                    .setNegativeButton(R.string.exit, new DialogClickListener(this, 6)).show();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new ExitOnClickListener())
                .setNegativeButton(R.string.rate_now, new DialogClickListener(this, 7))
                .setNeutralButton(R.string.cancel, null).show();
    }
}
