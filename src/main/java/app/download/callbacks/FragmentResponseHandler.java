/*
 * Routes network callbacks for the download screen back into DownloadMainFragment, and the mode
 * field picks one of two branches in every callback. The JSONObject response and ANError callbacks
 * fill a story list or report a failure, then hide the fragment's progress bar. The
 * Request/Response callbacks parse a media response, hand each video or photo URL to Downloader,
 * and post a FragmentUiTask. Its action id tells the UI what happened: 1 to 4 after a download, 5
 * or 6 on failure, and 0 or 6 on a network error. Each download stores its URL in the fragment
 * first and resets it afterward.
 */
package app.download.callbacks;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.models.instawithlogin.CarouselMedia;
import com.norbelor.socialdownloader.models.instawithlogin.Item;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin;
import com.norbelor.socialdownloader.models.storymodels.ModelEdNode;
import com.norbelor.socialdownloader.models.storymodels.ModelGetEdgetoNode;
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse;

import app.callbacks.InstaLoginTypeToken2;
import app.callbacks.StoryResponseTypeToken2;
import app.gallery.StoryAdapter;
import net.Request;
import net.Response;
import net.ResponseListener;
import app.network.ErrorListener;
import NortaDex.JsonResponseCallback;
import NortaDex.Marker;
import app.stories.StoryBucket;
import app.stories.StoryData;
import app.stories.StoryParser;
import app.download.Downloader;
import app.util.AppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance serves one request, and all four callbacks use the same fragment and mode. A
 * handler built for a mode must be attached to a request whose response has the format that mode's
 * branch parses.
 */
public final class FragmentResponseHandler implements ResponseListener, Marker, JsonResponseCallback, ErrorListener {
    // selects which request this handler serves
    public final int mode;
    /**
     * Every callback reads this fragment's binding or activity. Where requireActivity is used, the
     * fragment must still be attached when the callback runs, or the call throws
     * IllegalStateException.
     */
    public final DownloadMainFragment fragment;

    public FragmentResponseHandler(DownloadMainFragment downloadMainFragment, int mode) {
        this.mode = mode;
        this.fragment = downloadMainFragment;
    }

    /**
     * Any mode other than 0 takes the default branch. That branch expects the account's story
     * buckets under data.me.unified_stories_buckets.edges.
     */
    @Override
    public void onResponse(JSONObject response) {
        StoryData storyData = null;
        switch (this.mode) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    // The whole response is serialized back to text for StoryParser. The result
                    // replaces the fragment's list before the adapter is built, so the adapter
                    // reads the new list.
                    List stories = StoryParser.parseBulk(response.toString());
                    downloadMainFragment.setFbstorieslist(stories);
                    downloadMainFragment.fbstory_adapter = new StoryAdapter(downloadMainFragment.requireActivity(), downloadMainFragment.getFbstorieslist());
                    RecyclerView recyclerView = downloadMainFragment.getBinding().recyclerView;
                    // The stories are laid out in a grid of three columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(downloadMainFragment.getContext(), 3));
                    downloadMainFragment.getBinding().recyclerView.setAdapter(downloadMainFragment.fbstory_adapter);
                    // The catch block below also hides the bar, so the spinner goes away on
                    // success and on failure.
                    downloadMainFragment.getBinding().progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppHelper.toast(this.fragment.requireActivity(), "Failed to load stories");
                    this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                Log.e("tag55", response.toString());
                String json = response.toString();
                try {
                    // A missing key anywhere in data.me throws JSONException. The catch below
                    // leaves storyData null, so showFBSTORYData is skipped.
                    JSONObject root = new JSONObject(json);
                    // name and profile picture are read but not used
                    root.getJSONObject("data").getJSONObject("me").getString("name");
                    // Only the id is kept. It marks which bucket belongs to the account in
                    // data.me, so that bucket can be filtered out below.
                    String userId = root.getJSONObject("data").getJSONObject("me").getString("id");
                    root.getJSONObject("data").getJSONObject("me").getJSONObject("profile_picture").getString("uri");
                    List buckets = StoryBucket.parseBuckets(root.getJSONObject("data").getJSONObject("me").getJSONObject("unified_stories_buckets").getJSONArray("edges"));
                    // drop the user's own story bucket
                    int i = 0;
                    // Removing at index i shifts the next bucket into slot i, so i is decremented
                    // before the i++ and that slot is checked again. Example: for [own, B, own],
                    // i=0 removes own, i goes to -1 and then 0, and B is kept. Then i=1 removes
                    // the second own, and the loop ends with size 1.
                    while (true) {
                        if (i >= ((ArrayList) buckets).size()) {
                            break;
                        }
                        ArrayList bucketList = (ArrayList) buckets;
                        if (userId.equals(((StoryBucket) bucketList.get(i)).userId)) {
                            Log.e("tag2", "user story found and removed");
                            bucketList.remove(i);
                            i--;
                        }
                        i++;
                    }
                    // StoryData is built only after filtering, so it never receives the account's
                    // own bucket.
                    storyData = new StoryData(buckets);
                } catch (Exception e) {
                    Log.e("tag1", "error while parsing FBUserData " + e.getMessage());
                    e.printStackTrace();
                }
                if (storyData != null) {
                    Log.e("tag1", "data succeed");
                    this.fragment.showFBSTORYData(storyData);
                }
                // The bar is hidden whether or not parsing succeeded.
                this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Mode 0 parses the body as text with the StoryResponseTypeToken2 type. Any other mode expects
     * the body to already be a Gson JsonElement.
     */
    @Override
    public void onResponse(Request call, Response response) {
        switch (this.mode) {
            case 0:
                System.out.println("response1122334455 ress :   " + response.body);
                try {
                    Type type = new StoryResponseTypeToken2().getType();
                    // String.valueOf turns a null body into the text "null". Gson parses that to
                    // null, which leads to the else branch below.
                    ModelInstagramResponse modelInstagramResponse = new GsonBuilder().create().fromJson(String.valueOf(response.body), type);
                    if (modelInstagramResponse != null) {
                        // A non-null sidecar holds several children, and each one is downloaded in
                        // list order. Without a sidecar, the single shortcode media is downloaded.
                        if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                            ModelGetEdgetoNode sidecar = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                            List<ModelEdNode> modelEdNodes = sidecar.getModelEdNodes();
                            int size = modelEdNodes.size();
                            for (int i = 0; i < size; i++) {
                                if (modelEdNodes.get(i).getModelNode().isIs_video()) {
                                    this.fragment.setMyVideoUrlIs(modelEdNodes.get(i).getModelNode().getVideo_url());
                                    Downloader.download(this.fragment.requireActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                                    // One UI task is posted per child, so a post with three
                                    // children posts three tasks.
                                    this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 1));
                                    this.fragment.setMyVideoUrlIs("");
                                } else {
                                    // This takes the last display resource; with three resources
                                    // it is index 2. An empty list makes the index -1, which
                                    // throws and ends in the catch.
                                    this.fragment.setMyPhotoUrlIs(modelEdNodes.get(i).getModelNode().getDisplay_resources().get(modelEdNodes.get(i).getModelNode().getDisplay_resources().size() - 1).getSrc());
                                    Downloader.download(this.fragment.requireActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                                    this.fragment.setMyPhotoUrlIs("");
                                    this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 2));
                                }
                            }
                        } else if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video()) {
                            this.fragment.setMyVideoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getVideo_url());
                            Downloader.download(this.fragment.requireActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                            this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 3));
                            this.fragment.setMyVideoUrlIs("");
                        } else {
                            this.fragment.setMyPhotoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1).getSrc());
                            Downloader.download(this.fragment.requireActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                            this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 4));
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    } else {
                        // A null parse shows a toast and posts action 5, the login dialog, instead
                        // of the plain cleanup.
                        Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), Toast.LENGTH_SHORT).show();
                        this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 5));
                    }
                } catch (Exception e) {
                    // Any exception ends in action 6, which only hides loading. This includes a
                    // null anywhere in the getModelGraphshortcode chain.
                    e.printStackTrace();
                    Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), Toast.LENGTH_SHORT).show();
                    System.out.println("response1122334455 exe 1:   " + e.getLocalizedMessage());
                    this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 6));
                }
                return;
            default:
                try {
                    Type type = new InstaLoginTypeToken2().getType();
                    Gson gson = new Gson();
                    // If the body is not a JsonElement, this cast throws ClassCastException and
                    // the catch posts action 5.
                    JsonElement element = (JsonElement) response.body;
                    Object parsed;
                    if (element == null) {
                        parsed = null;
                    } else {
                        // JsonTreeReader reads the tree that is already parsed, so there is no
                        // round trip through a string.
                        parsed = gson.fromJson(new JsonTreeReader(element), type);
                    }
                    // A null body leaves this null, so the getItems call below throws and also
                    // ends in action 5.
                    ModelInstaWithLogin instaWithLogin = (ModelInstaWithLogin) parsed;
                    System.out.println("workkkkk777 " + instaWithLogin.getItems().get(0).getCode());
                    // Only the first item is handled. Media type 8 takes the carousel path, and
                    // any other type is handled as a single video or photo.
                    if (instaWithLogin.getItems().get(0).getMediaType() == 8) {
                        List<CarouselMedia> carouselMedia = instaWithLogin.getItems().get(0).getCarouselMedia();
                        int size = carouselMedia.size();
                        for (int i = 0; i < size; i++) {
                            // Inside the carousel, type 2 uses the first video version, and every
                            // other type uses the first image candidate.
                            if (carouselMedia.get(i).getMediaType() == 2) {
                                this.fragment.setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                                // This branch checks getActivity instead of calling
                                // requireActivity. A detached fragment then skips the UI task
                                // instead of throwing.
                                Activity activity = this.fragment.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new FragmentUiTask(this.fragment, 1));
                                }
                                this.fragment.setMyVideoUrlIs("");
                            } else {
                                // This takes candidate 0, unlike the mode-0 branch, which takes
                                // the last display resource.
                                this.fragment.setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                                Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                                this.fragment.setMyPhotoUrlIs("");
                                Activity activity = this.fragment.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new FragmentUiTask(this.fragment, 2));
                                }
                            }
                        }
                    } else {
                        Item item = instaWithLogin.getItems().get(0);
                        if (item.getMediaType() == 2) {
                            this.fragment.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new FragmentUiTask(this.fragment, 3));
                            }
                            this.fragment.setMyVideoUrlIs("");
                        } else {
                            this.fragment.setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new FragmentUiTask(this.fragment, 4));
                            }
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    }
                } catch (Exception e) {
                    // Every failure in this branch posts action 5, the login dialog. This includes
                    // an empty item list or an item with no versions.
                    System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                    e.printStackTrace();
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentUiTask(this.fragment, 5));
                    }
                }
                return;
        }
    }

    /**
     * In mode 0, a network failure posts action 0, the login dialog. Other modes post action 6,
     * which only hides loading. The toast is shown directly, not through runOnUiThread.
     */
    @Override
    public void onError(Request call, Throwable t) {
        switch (this.mode) {
            case 0:
                System.out.println("response1122334455:   Failed0");
                this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 0));
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), Toast.LENGTH_SHORT).show();
                return;
            default:
                System.out.println("response1122334455:   Failed0");
                this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 6));
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * A story request failure always hides the progress bar, and only mode 0 also shows a toast.
     */
    @Override
    public void onError(ANError error) {
        switch (this.mode) {
            case 0:
                AppHelper.toast(this.fragment.requireActivity(), "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
            default:
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
