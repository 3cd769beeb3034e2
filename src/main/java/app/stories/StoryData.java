package app.stories;

import java.util.List;

/**
 * The Facebook story buckets to show, the user's own left out.
 */
public final class StoryData {
    /**
     * A raw List, so the type of its elements goes unchecked.
     */
    public final List buckets;

    public StoryData(List buckets) {
        this.buckets = buckets;
    }
}
