/*
 * One class serves several unrelated roles chosen by mode, and host is cast to a different type
 * for each role. Page loading picks a web view host by mode (7 to 10, with any other mode taking
 * the default branch). The JSON parsers report to a PlaylistManager through the host's listener: a
 * FormatTask host for onResponse, onError and onFormatsLoaded, and a LoadRequest host for
 * parseSubtitleJson. transform expects a Resources host, the AudienceNetworkActivityApi methods
 * forward to AudienceNetworkActivity, and toString appends the host for modes 1 and 2. Calling a
 * method whose host type does not match the stored host throws ClassCastException.
 */
package app.download;

import lifecycle.FragmentCallback;
import lifecycle.FragmentRecord;
import lifecycle.FragmentState;

import NortaDex.StringResponseCallback;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebView;

import config.CircleConfig;

import pool.ResourcePool;

import scheduling.TaskScheduler;

import com.androidnetworking.error.ANError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import drawable.DrawableResourceFactory;

import host.LoadRequest;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import checks.KotlinChecks;

import loading.LoadTask;

import media.VideoSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playlist.PlaylistManager;

import results.FormatListener;

import task.FormatTask;

import web.PageCallback;

import input.ButtonCodes;

import options.TransformOptions;

public final class DownloadBypassDelegate
		implements ResponseTransformer, FragmentCallback,
		AudienceNetworkActivityApi, PageCallback, StringResponseCallback {
	// selects which of the combined behaviours this instance performs; host's type depends on it
	public int mode;
	public Object host;

	/**
	 * Stores host and mode as given, with no check; the two must agree because every later method
	 * casts host according to the role it serves.
	 */
	public DownloadBypassDelegate(Object host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	/**
	 * Resources host in mode 0, as needed by transform.
	 */
	public DownloadBypassDelegate(Resources resources) {
		this(resources, 0);
	}

	/**
	 * Pool host in mode 15.
	 */
	public DownloadBypassDelegate(ResourcePool pool) {
		this(pool, 15);
	}

	/**
	 * For mode 16 the host is a new empty LinkedHashSet and mode stays 16; for example, mode 3
	 * becomes mode 15 with a fresh pool.
	 */
	public DownloadBypassDelegate(int mode) {
		// every mode except 16 falls back to the default pool in mode 15
		this(mode != 16 ? new ResourcePool(TaskScheduler.DEFAULT) : new LinkedHashSet<>(), mode != 16 ? 15 : mode);
	}

	/**
	 * Default pool in mode 15; the TimeUnit is only null-checked and never stored.
	 */
	public DownloadBypassDelegate() {
		this(new ResourcePool(TaskScheduler.DEFAULT));
		TimeUnit timeUnit = TimeUnit.MINUTES;
		// The delegated constructor already set mode to 15, so this assignment leaves it
		// unchanged.
		mode = 15;
		KotlinChecks.checkNotNullParameter(timeUnit, "timeUnit");
	}

	/**
	 * A network failure is reported as onLoadFailed to the PlaylistManager behind the FormatTask
	 * host's listener.
	 */
	@Override
	public final void onError(ANError error) {
		((PlaylistManager) ((FormatTask) host).listener).onLoadFailed();
	}

	/**
	 * Expects a JSON object mapping quality keys to URLs; for example, {"720":"u1","360":"u2"}
	 * yields sources labelled 720p and 360p. More than one source goes through
	 * KotlinChecks.prepareList and then onLoaded(..., true). Zero or one source is passed
	 * unchanged to onLoaded(..., false), so an empty object still counts as loaded. Invalid JSON
	 * prints the stack trace and reports onLoadFailed.
	 */
	@Override
	public final void onResponse(String json) {
		VideoSource videoSource;
		// Stays null only when parsing throws, and that null is the failure signal tested below.
		ArrayList parseList = null;
		try {
			JSONObject qualities = new JSONObject(json);
			ArrayList sources = new ArrayList();
			Iterator<String> keys = qualities.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				videoSource = new VideoSource();
				videoSource.label = key + "p";
				videoSource.url = qualities.getString(key);
				sources.add(videoSource);
			}
			// Assigned only after every key has been read, so an exception partway through leaves
			// parseList null rather than half-filled.
			parseList = sources;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (parseList != null) {
			if (parseList.size() > 1) {
				FormatListener listener = ((FormatTask) this.host).listener;
				ArrayList prepared = KotlinChecks.prepareList(parseList);
				((PlaylistManager) listener).onLoaded(prepared, true);
			} else {
				((PlaylistManager) ((FormatTask) this.host).listener).onLoaded(parseList, false);
			}
		} else {
			((PlaylistManager) ((FormatTask) this.host).listener).onLoadFailed();
		}
	}

	/**
	 * Ignores targetType and builds the result from the Resources host through
	 * DrawableResourceFactory; the host must be a Resources, as with the mode 0 constructor.
	 */
	@Override
	public final ButtonCodes transform(ButtonCodes value, TransformOptions targetType) {
		Resources resources = (Resources) host;
		return DrawableResourceFactory.create(resources, value);
	}

	/**
	 * Loads a fixed start page into the web view of the host class that matches mode 7, 8, 9 or
	 * 10; any other mode assumes a TikTokDownloadCloudBypassWebview_method_7 host.
	 */
	@Override
	public final void loadDefaultPage() {
		switch (mode) {
			case 7:
				WebView webView = ((FacebookDownloadCloudBypassWebview_method_1) this.host).binding.webView;
				webView.loadUrl("http://downloader.example/");
				break;
			case 8:
				webView = ((TikTokDownloadCloudBypassWebview_method_2) this.host).binding.webView;
				webView.loadUrl("http://downloader.example/");
				break;
			case 9:
				webView = ((TikTokDownloadCloudBypassWebview_method_3) this.host).binding.webView;
				webView.loadUrl("https://musicaldown.com/");
				break;
			case 10:
				webView = ((TikTokDownloadCloudBypassWebview_method_5) this.host).binding.webView;
				webView.loadUrl("https://tiktokdownload.online/");
				break;
			default:
				webView = ((TikTokDownloadCloudBypassWebview_method_7) this.host).binding.webView;
				webView.loadUrl("http://downloader.example/");
		}
	}

	/**
	 * Uses the same mode-to-host selection as loadDefaultPage but loads the caller's url.
	 */
	@Override
	public final void loadPage(String url) {
		switch (mode) {
			case 7:
				WebView webView = ((FacebookDownloadCloudBypassWebview_method_1) this.host).binding.webView;
				webView.loadUrl(url);
				break;
			case 8:
				((TikTokDownloadCloudBypassWebview_method_2) this.host).binding.webView.loadUrl(url);
				break;
			case 9:
				((TikTokDownloadCloudBypassWebview_method_3) this.host).binding.webView.loadUrl(url);
				break;
			case 10:
				((TikTokDownloadCloudBypassWebview_method_5) this.host).binding.webView.loadUrl(url);
				break;
			default:
				((TikTokDownloadCloudBypassWebview_method_7) host).binding.webView.loadUrl(url);
		}
	}

	/**
	 * Unlike onResponse, any non-null list, even an empty or single-item one, goes through
	 * prepareList and onLoaded(..., true); null means failure.
	 */
	public final void onFormatsLoaded(ArrayList formats) {
		if (formats != null) {
			FormatListener listener = ((FormatTask) this.host).listener;
			ArrayList prepared = KotlinChecks.prepareList(formats);
			((PlaylistManager) listener).onLoaded(prepared, true);
		} else {
			((PlaylistManager) ((FormatTask) this.host).listener).onLoadFailed();
		}
	}

	/**
	 * Modes 1 and 2 append the host as a FragmentState or FragmentRecord; other modes use only the
	 * default Object text.
	 */
	@Override
	public final String toString() {
		switch (mode) {
			case 1:
				return super.toString() + "{fragment=" + (FragmentState) this.host + "}";
			case 2:
				return super.toString() + "{fragment=" + (FragmentRecord) this.host + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * The only constructor that does not delegate: it sets mode 12 with a new LoadTask built from
	 * config and request as host.
	 */
	public DownloadBypassDelegate(CircleConfig config, LoadRequest request) {
		mode = 12;
		host = new LoadTask(config, request);
	}

	/**
	 * Reads a JSON array of objects that each have src, label and lang, and makes one VideoSource
	 * per entry labelled "label,LANG"; for example, label English with lang en gives English,EN. A
	 * non-empty result goes through prepareList to onLoaded(..., true) on the LoadRequest host's
	 * listener. Null input, malformed JSON, a missing key (getString throws) or an empty result
	 * all report onLoadFailed.
	 */
	public final void parseSubtitleJson(String json) {
		if (json != null) {
			try {
				JSONArray entries = new JSONArray(json);
				ArrayList subtitles = new ArrayList();
				int i = 0;
				while (i < entries.length()) {
					String src = entries.getJSONObject(i).getString("src");
					String label = entries.getJSONObject(i).getString("label");
					String langLabel = entries.getJSONObject(i).getString("lang");
					// Uppercased only when non-empty; toUpperCase uses the default locale.
					if (langLabel != null && !langLabel.isEmpty()) {
						langLabel = langLabel.toUpperCase();
					}
					// Label and language are joined before the duplicate check, so one label in
					// two languages gives two entries.
					langLabel = label + "," + langLabel;
					// entries whose label is already listed are skipped
					boolean duplicate = false;
					Iterator it = subtitles.iterator();
					while (it.hasNext()) {
						// Case is ignored here, so English,EN and english,en count as the same
						// entry; the first one seen is kept.
						if (((VideoSource) it.next()).label.equalsIgnoreCase(langLabel)) {
							duplicate = true;
							break;
						}
					}
					if (!duplicate && !(src == null || langLabel == null)) {
						VideoSource videoSource = new VideoSource();
						videoSource.url = src;
						videoSource.label = langLabel;
						subtitles.add(videoSource);
					}
					i++;
				}
				if (subtitles.size() != 0) {
					FormatListener listener = (FormatListener) ((LoadRequest) this.host).listener;
					ArrayList prepared = KotlinChecks.prepareList(subtitles);
					((PlaylistManager) listener).onLoaded(prepared, true);
				} else {
					((PlaylistManager) (FormatListener) ((LoadRequest) this.host).listener).onLoadFailed();
				}
			} catch (JSONException e) {
				((PlaylistManager) (FormatListener) ((LoadRequest) this.host).listener).onLoadFailed();
			}
		} else {
			((PlaylistManager) (FormatListener) ((LoadRequest) this.host).listener).onLoadFailed();
		}
	}

	/**
	 * This and the remaining overrides forward each call, with the host activity and the
	 * arguments, to the matching static helper on AudienceNetworkActivity.
	 */
	@Override
	public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
		AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.host, prefix, fileDescriptor, printWriter, args);
	}

	/**
	 * The reason argument is not passed on.
	 */
	@Override
	public final void finish(int reason) {
		AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.host, requestCode, resultCode, intent);
	}

	@Override
	public final void onBackPressed() {
		AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.host, configuration);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.host, bundle);
	}

	@Override
	public final void onDestroy() {
		AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onPause() {
		AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onResume() {
		AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.host, bundle);
	}

	@Override
	public final void onStart() {
		AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.host);
	}

	@Override
	public final void onStop() {
		AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.host);
	}

	/**
	 * The helper's result is returned as the touch-handled flag.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.host, motionEvent);
	}
}
