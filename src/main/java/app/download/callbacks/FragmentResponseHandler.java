package app.download.callbacks;

import android.app.Activity;
import android.util.Log;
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
 * One instance serves several callback interfaces. Every callback switches on mode: 0 takes the
 * first branch, and any other value takes the shared default branch.
 */
public final class FragmentResponseHandler implements ResponseListener, Marker, JsonResponseCallback, ErrorListener {
    // selects which request this handler serves
    public final int mode;
    public final DownloadMainFragment fragment;

    /**
     * The mode is stored unchanged. Only 0 is ever tested, so 1 and 7 behave the same.
     */
    public FragmentResponseHandler(DownloadMainFragment downloadMainFragment, int i3) {
        this.mode = i3;
        this.fragment = downloadMainFragment;
    }

    @Override // JsonResponseCallback
    public void onResponse(JSONObject response) {
        StoryData parse = null;
        switch (this.mode) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    // The parser gets the serialized text, not the JSONObject.
                    List parseBulk = StoryParser.parseBulk(response.toString());
                    downloadMainFragment.setFbstorieslist(parseBulk);
                    DownloadMainFragment downloadMainFragment2 = this.fragment;
                    // The adapter is built from getFbstorieslist() after setFbstorieslist, so it
                    // always sees the list parsed just above.
                    downloadMainFragment2.fbstory_adapter = new StoryAdapter(downloadMainFragment2.requireActivity(), downloadMainFragment2.getFbstorieslist());
                    RecyclerView recyclerView = downloadMainFragment2.getBinding().recyclerView;
                    recyclerView.setLayoutManager(new GridLayoutManager(downloadMainFragment2.getContext(), 3));
                    RecyclerView recyclerView2 = downloadMainFragment2.getBinding().recyclerView;
                    StoryAdapter storyAdapter2 = downloadMainFragment2.fbstory_adapter;
                    recyclerView2.setAdapter(storyAdapter2);
                    // 8 is View.GONE. The catch block below also hides the bar, so the spinner
                    // goes away on success and on failure.
                    downloadMainFragment2.getBinding().progressBar.setVisibility(8);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    AppHelper.toast(this.fragment.requireActivity(), "Failed to load stories");
                    this.fragment.getBinding().progressBar.setVisibility(8);
                }
                return;
            default:
                Log.e("tag55", response.toString());
                String string = response.toString();
                try {
                    // A missing key anywhere in data.me throws JSONException. The catch below
                    // leaves parse null, so showFBSTORYData is skipped.
                    JSONObject jSONObject = new JSONObject(string);
                    // name and profile picture are read but not used
                    jSONObject.getJSONObject("data").getJSONObject("me").getString("name");
                    // This id is compared with each bucket's userId to find the user's own bucket.
                    String string3 = jSONObject.getJSONObject("data").getJSONObject("me").getString("id");
                    jSONObject.getJSONObject("data").getJSONObject("me").getJSONObject("profile_picture").getString("uri");
                    // The casts below require parseBuckets to return an ArrayList. Any other list
                    // type throws ClassCastException, which ends up in the catch.
                    List buckets = StoryBucket.parseBuckets(jSONObject.getJSONObject("data").getJSONObject("me").getJSONObject("unified_stories_buckets").getJSONArray("edges"));
                    // drop the user's own story bucket
                    int i3 = 0;
                    while (true) {
                        if (i3 >= ((ArrayList) buckets).size()) {
                            break;
                        }
                        ArrayList arrayList = (ArrayList) buckets;
                        if (string3.equals(((StoryBucket) arrayList.get(i3)).userId)) {
                            Log.e("tag2", "user story found and removed");
                            arrayList.remove(i3);
                            // Removal shifts later entries left, so the index is stepped back and
                            // the same slot is checked again. For example, removing index 2 of 5
                            // checks index 2 again, now holding the old index 3.
                            i3--;
                        }
                        i3++;
                    }
                    parse = new StoryData(buckets);
                } catch (Exception e4) {
                    Log.e("tag1", "error while parsing FBUserData " + e4.getMessage());
                    e4.printStackTrace();
                }
                if (parse != null) {
                    Log.e("tag1", "data succeed");
                    this.fragment.showFBSTORYData(parse);
                }
                // Runs whether parsing succeeded or not.
                this.fragment.getBinding().progressBar.setVisibility(8);
                return;
        }
    }

    @Override // ResponseListener
    public void onResponse(Request call, Response response) {
        switch (this.mode) {
            case 0:
                String str = "response1122334455 ress :   " + response.body;
                System.out.println((Object) str);
                try {
                    Type type = new app.callbacks.StoryResponseTypeToken2().getType();
                    // A null body becomes the text "null", which Gson decodes to null. That leads
                    // to the else branch with the "somthing" toast.
                    ModelInstagramResponse modelInstagramResponse = (ModelInstagramResponse) new GsonBuilder().create().fromJson(String.valueOf(response.body), type);
                    if (modelInstagramResponse != null) {
                        // A sidecar means several children, and each is downloaded on its own pass
                        // of the loop.
                        if (modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                            ModelGetEdgetoNode edge_sidecar_to_children = modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                            List<ModelEdNode> modelEdNodes = edge_sidecar_to_children.getModelEdNodes();
                            int size = modelEdNodes.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                if (modelEdNodes.get(i3).getModelNode().isIs_video()) {
                                    // The URL goes through the fragment field because the download
                                    // reads it back by getter for both the link and the file name.
                                    // Clearing it to "" must come after the download call.
                                    this.fragment.setMyVideoUrlIs(modelEdNodes.get(i3).getModelNode().getVideo_url());
                                    Downloader.download(this.fragment.requireActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                                    this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 1));
                                    this.fragment.setMyVideoUrlIs("");
                                } else {
                                    // The last display resource is taken, so with 3 entries index
                                    // 2 is used. An empty list throws, and the catch handles it.
                                    this.fragment.setMyPhotoUrlIs(modelEdNodes.get(i3).getModelNode().getDisplay_resources().get(modelEdNodes.get(i3).getModelNode().getDisplay_resources().size() - 1).getSrc());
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
                            DownloadMainFragment downloadMainFragment = this.fragment;
                            downloadMainFragment.setMyPhotoUrlIs(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1).getSrc());
                            Downloader.download(this.fragment.requireActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                            this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 4));
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    } else {
                        Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), 0).show();
                        this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 5));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), 0).show();
                    System.out.println((Object) ("response1122334455 exe 1:   " + e3.getLocalizedMessage()));
                    this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 6));
                }
                return;
            default:
                try {
                    Type type = new app.callbacks.InstaLoginTypeToken2().getType();
                    Gson gson = new Gson();
                    // A body that is not a JsonElement throws ClassCastException here.
                    JsonElement element = (JsonElement) response.body;
                    Object parsed;
                    // A null body leaves parsed null. The next call then throws, and the catch
                    // posts FragmentUiTask 5, the login prompt.
                    if (element == null) {
                        parsed = null;
                    } else {
                        // JsonTreeReader lets Gson read the tree directly, without turning it back
                        // into text.
                        parsed = gson.fromJson(new JsonTreeReader(element), type);
                    }
                    ModelInstaWithLogin modelInstaWithLoginTemp = (ModelInstaWithLogin) parsed;
                    // An empty items list throws here, and the catch path handles it the same way
                    // as a null body.
                    System.out.println("workkkkk777 " + modelInstaWithLoginTemp.getItems().get(0).getCode());
                    // Only items[0] is used. Media type 8 is handled as a carousel, 2 as a video,
                    // and any other value as a photo.
                    if (modelInstaWithLoginTemp.getItems().get(0).getMediaType() == 8) {
                        List<CarouselMedia> carouselMedia = modelInstaWithLoginTemp.getItems().get(0).getCarouselMedia();
                        int size2 = carouselMedia.size();
                        for (int i4 = 0; i4 < size2; i4++) {
                            if (carouselMedia.get(i4).getMediaType() == 2) {
                                // The first video version and the first image candidate are taken,
                                // where mode 0 takes the last display resource.
                                this.fragment.setMyVideoUrlIs(carouselMedia.get(i4).getVideoVersions().get(0).geturl());
                                Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                                Activity activity = this.fragment.getActivity();
                                // getActivity() is null once the fragment is detached. In that
                                // case the UI task is not posted, but the download call has
                                // already been made.
                                if (activity != null) {
                                    activity.runOnUiThread(new FragmentUiTask(this.fragment, 1));
                                }
                                this.fragment.setMyVideoUrlIs("");
                            } else {
                                this.fragment.setMyPhotoUrlIs(carouselMedia.get(i4).getImageVersions2().getCandidates().get(0).geturl());
                                Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                                this.fragment.setMyPhotoUrlIs("");
                                Activity activity2 = this.fragment.getActivity();
                                if (activity2 != null) {
                                    activity2.runOnUiThread(new FragmentUiTask(this.fragment, 2));
                                }
                            }
                        }
                    } else {
                        Item item = modelInstaWithLoginTemp.getItems().get(0);
                        if (item.getMediaType() == 2) {
                            this.fragment.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), AppHelper.videoName(this.fragment.getMyVideoUrlIs()), ".mp4");
                            Activity activity3 = this.fragment.getActivity();
                            if (activity3 != null) {
                                activity3.runOnUiThread(new FragmentUiTask(this.fragment, 3));
                            }
                            this.fragment.setMyVideoUrlIs("");
                        } else {
                            this.fragment.setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), AppHelper.photoName(this.fragment.getMyPhotoUrlIs()), ".png");
                            Activity activity4 = this.fragment.getActivity();
                            if (activity4 != null) {
                                activity4.runOnUiThread(new FragmentUiTask(this.fragment, 4));
                            }
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    }
                } catch (Exception e4) {
                    System.err.println("workkkkkkkkk 5nn errrr " + e4.getMessage());
                    e4.printStackTrace();
                    Activity activity5 = this.fragment.getActivity();
                    if (activity5 != null) {
                        activity5.runOnUiThread(new FragmentUiTask(this.fragment, 5));
                    }
                }
                return;
        }
    }

    @Override // ResponseListener
    public void onError(Request call, Throwable t) {
        switch (this.mode) {
            case 0:
                System.out.println((Object) "response1122334455:   Failed0");
                this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 0));
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), 0).show();
                return;
            default:
                System.out.println((Object) "response1122334455:   Failed0");
                this.fragment.requireActivity().runOnUiThread(new FragmentUiTask(this.fragment, 6));
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.somthing), 0).show();
                return;
        }
    }

    @Override // ErrorListener
    public void onError(ANError error) {
        switch (this.mode) {
            case 0:
                AppHelper.toast(this.fragment.requireActivity(), "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().progressBar.setVisibility(8);
                return;
            default:
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().progressBar.setVisibility(8);
                return;
        }
    }
}
