package app.stories;

import android.net.Uri;

import com.norbelor.socialdownloader.models.WAStoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads Instagram's answer for users' stories (reels_media): each reel's user and its items.
 */
public final class StoryParser {
    /**
     * Only static use; never instantiated.
     */
    private StoryParser() {
    }

    /**
     * One story per item, named after the reel's user: an item's first video version, else its
     * first image candidate. A reply without reels_media throws.
     */
    public static ArrayList parseBulk(String json) throws JSONException {
        ArrayList stories = new ArrayList();
        JSONArray reels = new JSONObject(json).getJSONArray("reels_media");
        for (int i = 0; i < reels.length(); i++) {
            String name = reels.getJSONObject(i).getJSONObject("user").getString("username");
            JSONArray items = reels.getJSONObject(i).getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                // Video versions win when present. An item with neither key throws, which ends the
                // whole parse and loses the stories read so far.
                JSONArray media = item.has("video_versions") ? item.getJSONArray("video_versions")
                        : item.getJSONObject("image_versions2").getJSONArray("candidates");
                // Index 0 is the version kept; an empty array throws JSONException.
                stories.add(new WAStoryModel(name, Uri.parse(media.getJSONObject(0).getString("url"))));
            }
        }
        return stories;
    }
}
