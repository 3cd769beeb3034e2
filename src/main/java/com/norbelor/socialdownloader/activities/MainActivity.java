package com.norbelor.socialdownloader.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;
import com.norbelor.socialdownloader.tiktok_methods.DownloadMethodScreen;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;
import com.norbelor.socialdownloader.utils.AppOpenManager;

import AllaRex.AppUtils;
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
    /** The address of the media being saved from a post. */
    public String videoUrl = "";
    public String photoUrl = "";
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /** Instagram's address: the "instagram.url" system property, so a run can point it elsewhere. */
    public static String instagramUrl() {
        return System.getProperty("instagram.url", "https://www.instagram.com/");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applySavedLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        nativeadContainer = binding.nativeadContainer;
        progressDralogGenaratinglink = new ProgressDialog(this);
        progressDralogGenaratinglink.setMessage(getString(R.string.generating_link));
        progressDralogGenaratinglink.setCancelable(false);
        adMode = getSharedPreferences("whatsapp_pref", 0).getString("inappads", "nnn");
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

        new PiracyChecker(this).callback(new NoOpPiracyCallback()).start();
        MobileAds.initialize(this, new AdsInitListener(this));
        AdManager.loadAdIds(this);
        AdManager.loadBanner(this, binding.bannerContainer, 0);
        AdManager.loadInterstitial(this);
        RewardedAd.load(this, getString(R.string.AdmobRewardID), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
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
     * Each site's download path starts here; a link no path can use gets a message.
     */
    public void processLink(String url) {
        if (url.contains("tiktok.com")) {
            startMethod(TikTokDownloadCloudBypassWebview.class, url);
        } else if (url.contains("facebook.com") || url.contains("fb.watch")) {
            startMethod(FacebookDownloadCloudBypassWebview_method_1.class, url);
        } else if (!DownloadVideosMain.start(this, url)) {
            com.bumptech.glide.aUMde_2.aux(this, getString(R.string.enter_valid_url));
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
        SharedPreferences prefs = getSharedPreferences("awesome_app_rate", 0);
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
                && !getSharedPreferences("whatsapp_pref", 0).getBoolean("android13permissions", false)) {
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
