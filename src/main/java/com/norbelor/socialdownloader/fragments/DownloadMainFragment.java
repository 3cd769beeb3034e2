/*
 * Drives the download screen. A pasted or typed Instagram link becomes a post-answer address that
 * is fetched with the stored login cookie, or with AppHelper's fallback cookie when there is no
 * login. A second path lists story sources: Instagram's reels tray, whose users can each be
 * opened, or Facebook's GraphQL story buckets, flattened into a three-column grid. When a source
 * has no stored login, a dialog offers that login activity, and onActivityResult retries the load
 * when the login succeeds. The static on* methods are the targets of the callback objects wired
 * here, and storySource tells refresh which source to reload.
 */
package com.norbelor.socialdownloader.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.InstagramLoginActivity;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.norbelor.socialdownloader.models.WAStoryModel;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;
import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ads.InstagramPrefLoader;
import app.download.callbacks.ButtonIds;
import app.download.callbacks.DialogClickListener;
import app.download.callbacks.DialogOptionClickListener;
import app.download.callbacks.DownloadDialogClickListener;
import app.download.callbacks.DownloadViewClickListener;
import app.download.callbacks.FragmentResponseHandler;
import app.download.callbacks.SearchQueryListener;
import app.gallery.StoryAdapter;
import app.gallery.UserTrayAdapter;
import app.listeners.UserStoryClickListener;
import app.stories.StoryBucket;
import app.stories.StoryData;
import bindings.DownloadMainBinding;
import net.Request;
import net.Response;
import options.OptionSelectedListener;
import refs.StringRef;

import org.json.JSONObject;

/**
 * The download screen: an Instagram link pasted (ButtonIds) or typed (FragmentResponseHandler) is
 * saved, and the stories of the Instagram users the login follows (the tray, searchable) or of
 * Facebook's story buckets show in a grid.
 */
public class DownloadMainFragment extends Fragment implements UserStoryClickListener {
    /** Facebook login's request code; Instagram's is 200 (DialogOptionClickListener). */
    public static final int FB_LOGIN = 201;

    /**
     * Set in onCreateView; every method that touches the views assumes onCreateView has already
     * run.
     */
    public DownloadMainBinding binding;
    public ProgressDialog progressDralogGenaratinglink;
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";
    /**
     * Raw list of WAStoryModel entries, replaced wholesale by showFBSTORYData.
     */
    private ArrayList fbstorieslist = new ArrayList();
    public StoryAdapter fbstory_adapter;
    /**
     * Starts empty and is replaced by every successful loadInstagramTray.
     */
    public UserTrayAdapter storyUsersListAdapter;
    /** The stories shown: 0 Instagram's, 1 Facebook's. */
    public int storySource;

    /** Facebook's address: the "facebook.url" system property, so a run can point it elsewhere. */
    public static String facebookUrl() {
        return System.getProperty("facebook.url", "https://www.facebook.com/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DownloadMainBinding.inflate(inflater, container);
        progressDralogGenaratinglink = new ProgressDialog(requireActivity());
        progressDralogGenaratinglink.setMessage(getString(R.string.generating_link));
        // Each listener gets the button's index in this array, paste 0 through refresh 5, so
        // reordering the array changes the id each button reports.
        View[] buttons = {binding.pasteButton, binding.downloadButton, binding.clearButton,
                binding.storiesButton, binding.logoutButton, binding.refreshButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnClickListener(new DownloadViewClickListener(this, i));
        }
        storyUsersListAdapter = new UserTrayAdapter(requireActivity(), new ArrayList(), this);
        binding.usersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.usersRecyclerView.setAdapter(storyUsersListAdapter);
        // Both callbacks read storyUsersListAdapter at call time, so filtering follows whatever
        // adapter loadInstagramTray has swapped in last.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters exactly as typing does, and returning true marks the event as
                // handled.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                storyUsersListAdapter.getFilter().filter(query);
                return true;
            }
        });
        binding.searchView.setOnCloseListener(new SearchQueryListener(this));
        return binding.root;
    }

    public DownloadMainBinding getBinding() {
        return binding;
    }

    public ProgressDialog getProgressDralogGenaratinglink() {
        return progressDralogGenaratinglink;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String url) {
        myVideoUrlIs = url;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String url) {
        myPhotoUrlIs = url;
    }

    public ArrayList getFbstorieslist() {
        return fbstorieslist;
    }

    /**
     * The list is stored as given, not copied. Anything that is not an ArrayList makes this cast
     * throw ClassCastException.
     */
    public void setFbstorieslist(List list) {
        fbstorieslist = (ArrayList) list;
    }

    /** Instagram's answer for the post of a link: the link's path on MainActivity.instagramUrl(). */
    static String postAddress(String link) {
        // The link is trimmed and only its path is kept, with the leading slash removed; a path of
        // /p/abc/ gives instagramUrl() + "p/abc/?__a=1&__d=dis". Host, query and fragment of the
        // link are dropped.
        return MainActivity.instagramUrl() + Uri.parse(link.trim()).getPath().replaceFirst("^/", "") + "?__a=1&__d=dis";
    }

    /** The stored Instagram login as a cookie, or null when nobody is logged in. */
    String loginCookie() {
        ModelInstagramPref pref = new InstagramPrefLoader(requireActivity()).load();
        String id = pref.getPREFERENCE_USERID();
        // A null or empty id, or the id oopsDintWork, counts as no login.
        if (id == null || id.isEmpty() || id.equals("oopsDintWork")) {
            return null;
        }
        // Example: id 123 and session abc give "ds_user_id=123; sessionid=abc".
        return "ds_user_id=" + id + "; sessionid=" + pref.getPREFERENCE_SESSIONID();
    }

    String facebookCookie() {
        // Null until LoginWithFB has saved a cookie, and null again after the Facebook logout
        // removes it.
        return requireActivity().getSharedPreferences(LoginWithFB.PREFS, Context.MODE_PRIVATE).getString("cookie", null);
    }

    boolean startLoading(String link, View loading) {
        // This is only a substring test, so any text containing instagram.com passes, whatever its
        // form.
        if (!link.contains("instagram.com")) {
            AppHelper.toast(requireActivity(), getString(R.string.enter_valid_url));
            return false;
        }
        // Both the given loading view and the dialog are left showing; this method never hides
        // them.
        loading.setVisibility(View.VISIBLE);
        progressDralogGenaratinglink.show();
        return true;
    }

    /** A pasted link: ButtonIds mode 0 with Instagram's temporary cookies, mode 1 with the login. */
    public void downloadPasted(String link) {
        if (startLoading(link, binding.loadingView)) {
            String cookie = loginCookie();
            // Without a login the fallback AppHelper.instagramCookie is sent and the mode is 0;
            // with a login its own cookie is sent and the mode is 1.
            new ButtonIds(postAddress(link), cookie == null ? AppHelper.instagramCookie : cookie, 0, this, cookie == null ? 0 : 1).start();
        }
    }

    /** A typed link: its answer goes to FragmentResponseHandler, mode 0 without a login, 1 with. */
    public void downloadTyped(String link) {
        if (startLoading(link, binding.animationView)) {
            String cookie = loginCookie();
            FragmentResponseHandler handler = new FragmentResponseHandler(this, cookie == null ? 0 : 1);
            // The request's text is parsed to JSON before it is wrapped in a Response. A null text
            // is passed on as a Response holding null, and a failure goes to onError with no
            // Request.
            Request.fetch(postAddress(link), cookie == null ? AppHelper.instagramCookie : cookie, null,
                    text -> handler.onResponse(null, new Response(text == null ? null : JsonParser.parseString(text))),
                    failure -> handler.onError((Request) null, failure));
        }
    }

    /** A story source without its login: offers it (options first/third) or cancel (second/fourth). */
    void askLogin(int title, int loginOption) {
        // The login choice is the positive button and carries loginOption; cancel carries
        // loginOption + 1. So 0 gives options 0 and 1 (Instagram), and 2 gives options 2 and 3
        // (Facebook).
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).create();
        dialog.setTitle(getString(title));
        dialog.setMessage(getString(R.string.login_needed));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(title), new DialogOptionClickListener(this, loginOption));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogOptionClickListener(this, loginOption + 1));
        dialog.show();
    }

    /** The users whose stories the Instagram login follows (reels_tray's tray). */
    public void loadInstagramTray() {
        String cookie = loginCookie();
        // With no Instagram login the dialog replaces the request; a successful login then
        // re-enters this method through onActivityResult.
        if (cookie == null) {
            askLogin(R.string.logininsta, 0);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // One handler serves both a failed request and a failed parse, so the progress bar is
        // hidden and a toast is shown in either case.
        Consumer<Exception> failed = e -> {
            binding.progressBar.setVisibility(View.GONE);
            AppHelper.toast(requireActivity(), getString(R.string.somthing));
        };
        Request.fetch(MainActivity.instagramUrl() + "api/v1/feed/reels_tray/", cookie, null, text -> {
            try {
                // The tray array is re-serialized and handed to Gson as a list of ModelUsrTray. A
                // missing tray key throws JSONException here and ends in failed.
                ArrayList tray = new Gson().fromJson(new JSONObject(text).getJSONArray("tray").toString(),
                        new TypeToken<ArrayList<ModelUsrTray>>() {}.getType());
                binding.progressBar.setVisibility(View.GONE);
                // A new adapter replaces the field, so the search callbacks and later filters use
                // this list.
                storyUsersListAdapter = new UserTrayAdapter(requireActivity(), tray, this);
                binding.usersRecyclerView.setAdapter(storyUsersListAdapter);
            } catch (Exception e) {
                failed.accept(e);
            }
        }, failed);
    }

    /** A tray user's stories (reels_media) go to FragmentResponseHandler mode 0. */
    @Override
    public void onclickUserStoryListeItem(int position, ModelUsrTray user) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Uses the login cookie as it is now, which is null if the user has logged out since the
        // tray loaded. The progress bar shown above is not hidden here.
        Request.answerJson(new FragmentResponseHandler(this, 0), MainActivity.instagramUrl() + "api/v1/feed/reels_media/?reel_ids=" + user.getId(), loginCookie(), null);
    }

    /** Facebook's story buckets (its GraphQL answer) go to FragmentResponseHandler's default mode. */
    public void loadFacebookStories() {
        String cookie = facebookCookie();
        if (cookie == null) {
            // Option 2 opens LoginWithFB, whose success returns here through onActivityResult with
            // FB_LOGIN.
            askLogin(R.string.loginfb, 2);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // The handler gets mode 1, the same mode downloadTyped uses with a login. The last
        // argument is the form body naming StoriesTrayQuery.
        Request.answerJson(new FragmentResponseHandler(this, 1), facebookUrl() + "api/graphql/", cookie, "fb_api_req_friendly_name=StoriesTrayQuery");
    }

    /** Every story of the buckets, named after the bucket's owner, in the 3-column grid. */
    public void showFBSTORYData(StoryData data) {
        ArrayList stories = new ArrayList();
        // Buckets are flattened in order; two buckets holding 2 and 1 stories give 3 entries, the
        // first two named after the first bucket's owner.
        for (Object bucket : data.buckets) {
            for (String url : ((StoryBucket) bucket).stories) {
                stories.add(new WAStoryModel(((StoryBucket) bucket).name, Uri.parse(url)));
            }
        }
        setFbstorieslist(stories);
        fbstory_adapter = new StoryAdapter(requireActivity(), stories);
        // The layout manager and adapter are set again on every call, so the grid shows only the
        // latest result.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(fbstory_adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes from onFirstOption and FB_LOGIN from onThirdOption. Any other result, a
        // cancelled login included, changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            loadInstagramTray();
        } else if (resultCode == Activity.RESULT_OK && requestCode == FB_LOGIN) {
            loadFacebookStories();
        }
    }

    String[] sources() {
        // Index 0 is Instagram and index 1 is Facebook, the same numbering used by storySource and
        // by the logout dialog's picked value.
        return new String[]{getString(R.string.instagram), getString(R.string.facebook)};
    }

    /** Paste: the clipboard's link goes into the field and is downloaded. */
    public static void onPasteClicked(DownloadMainFragment fragment, View view) {
        ClipData clip = ((ClipboardManager) fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard gives "", and a clip item without text gives "null" through
        // String.valueOf. Both then fail startLoading's check and show its toast.
        String link = clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
        fragment.binding.linkEdit.setText(link);
        fragment.downloadPasted(link);
    }

    /** Download: the typed link. */
    public static void onDownloadClicked(DownloadMainFragment fragment, View view) {
        // Reads the field as it is now, so a link pasted earlier and then edited is sent as
        // edited.
        fragment.downloadTyped(fragment.binding.linkEdit.getText().toString());
    }

    /** Clear: empties the link field. */
    public static void onClearClicked(DownloadMainFragment fragment, View view) {
        fragment.binding.linkEdit.setText("");
    }

    /** Stories: picks Instagram's or Facebook's (onStoryChoiceSelected, onStoryChoiceConfirmed). */
    public static void onStoriesClicked(DownloadMainFragment fragment, View view) {
        StringRef choice = new StringRef();
        // Starts at 0 to match the preselected first item, so confirming without a tap picks
        // Instagram.
        choice.element = 0;
        new AlertDialog.Builder(fragment.requireActivity()).setTitle(R.string.stories)
                .setSingleChoiceItems(fragment.sources(), 0, new DownloadDialogClickListener(fragment, choice, 0))
                .setPositiveButton(R.string.stories, new DownloadDialogClickListener(fragment, choice, 1))
                .setNegativeButton(R.string.cancel, new DownloadDialogClickListener(fragment, choice, 2)).show();
    }

    /** Log out: picks the Instagram or the Facebook login and forgets it (onSelect, onConfirm). */
    public static void onLogoutClicked(DownloadMainFragment fragment, View view) {
        OptionSelectedListener listener = new OptionSelectedListener() {
            // Defaults to 0 for the same reason: confirming at once logs out of Instagram.
            int picked;

            @Override
            public void onSelected(int which) {
                picked = which;
            }

            @Override
            public void onConfirmed() {
                if (picked == 0) {
                    // Replaces the stored Instagram preference with one built from nulls; any
                    // picked value other than 0 clears Facebook's cookie instead.
                    new InstagramPrefLoader(fragment.requireActivity()).save(new ModelInstagramPref(null, null));
                } else {
                    fragment.requireActivity().getSharedPreferences(LoginWithFB.PREFS, Context.MODE_PRIVATE).edit().remove("cookie").apply();
                }
            }
        };
        // The two DialogClickListeners differ only in the order of their arguments, mirroring the
        // parameter order of onSelect and onConfirm. Cancel has no listener, so it just closes the
        // dialog.
        new AlertDialog.Builder(fragment.requireActivity()).setTitle(R.string.logout)
                .setSingleChoiceItems(fragment.sources(), 0, new DialogClickListener(listener, fragment))
                .setPositiveButton(R.string.logout, new DialogClickListener(fragment, listener))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Refresh: loads the chosen stories again. */
    public static void onRefreshClicked(DownloadMainFragment fragment, View view) {
        // Only 0 means Instagram; any other value loads Facebook's stories.
        if (fragment.storySource == 0) {
            fragment.loadInstagramTray();
        } else {
            fragment.loadFacebookStories();
        }
    }

    /** The story dialog's choice is kept in choice. */
    public static void onStoryChoiceSelected(DownloadMainFragment fragment, StringRef choice, DialogInterface dialog, int which) {
        choice.element = which;
    }

    /** The story dialog's confirmation loads the chosen stories. */
    public static void onStoryChoiceConfirmed(DownloadMainFragment fragment, StringRef choice, DialogInterface dialog, int which) {
        dialog.dismiss();
        // element holds a boxed int, set at 463 or by onStoryChoiceSelected, so this cast holds.
        fragment.storySource = (Integer) choice.element;
        // The view argument is not used by onRefreshClicked, so null is passed.
        onRefreshClicked(fragment, null);
    }

    /**
     * Cancel only closes the dialog, leaving storySource and the stories already shown unchanged.
     */
    public static void onStoryChoiceCancelled(DownloadMainFragment fragment, StringRef choice, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSelect(OptionSelectedListener listener, DownloadMainFragment fragment, DialogInterface dialog, int which) {
        listener.onSelected(which);
    }

    public static void onConfirm(DownloadMainFragment fragment, OptionSelectedListener listener, DialogInterface dialog, int which) {
        // The logout happens before the dialog closes, and it uses whichever item was selected
        // last.
        listener.onConfirmed();
        dialog.dismiss();
    }

    /** Instagram's login, for the stories. */
    public static void onFirstOption(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Starts the Instagram login with the literal request code 200, the value onActivityResult
        // checks for Instagram.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), InstagramLoginActivity.class), 200);
    }

    /**
     * Cancelling the Instagram login offer only closes the dialog, so no stories are loaded.
     */
    public static void onSecondOption(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Facebook's login, for the stories. */
    public static void onThirdOption(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginWithFB.class), FB_LOGIN);
    }

    /**
     * Cancelling the Facebook login offer likewise only closes the dialog.
     */
    public static void onFourthOption(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
