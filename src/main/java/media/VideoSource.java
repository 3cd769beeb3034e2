package media;

/**
 * One source of a video: its link and the label shown for it, such as "720p".
 */
public final class VideoSource {
    /**
     * Both fields are mutable and start null; nothing here checks them.
     */
    public String url;
    public String label;
}
