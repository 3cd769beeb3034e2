package app.stories;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Facebook story bucket: whose it is and the addresses of its stories.
 */
public final class StoryBucket {
    public final String userId;
    public final String name;
    /**
     * Filled by parseBuckets in the order the edges list the stories.
     */
    public final ArrayList<String> stories = new ArrayList<>();

    public StoryBucket(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    /**
     * Reads unified_stories_buckets.edges: each node's owner (id, name) and, for each of its
     * unified_stories edges, the first attachment's playable_url (a video) or image.uri.
     */
    public static ArrayList<StoryBucket> parseBuckets(JSONArray edges) throws JSONException {
        ArrayList<StoryBucket> buckets = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            JSONObject node = edges.getJSONObject(i).getJSONObject("node");
            JSONObject owner = node.getJSONObject("owner");
            StoryBucket bucket = new StoryBucket(owner.getString("id"), owner.getString("name"));
            JSONArray stories = node.getJSONObject("unified_stories").getJSONArray("edges");
            for (int j = 0; j < stories.length(); j++) {
                // Only the first attachment counts. A story with no attachments throws
                // JSONException, and that ends the whole parse.
                JSONObject media = stories.getJSONObject(j).getJSONObject("node").getJSONArray("attachments")
                        .getJSONObject(0).getJSONObject("media");
                // A video wins over an image when the media has both; media with neither throws.
                bucket.stories.add(media.has("playable_url") ? media.getString("playable_url")
                        : media.getJSONObject("image").getString("uri"));
            }
            buckets.add(bucket);
        }
        return buckets;
    }
}
