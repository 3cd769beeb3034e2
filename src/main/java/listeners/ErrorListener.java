package listeners;

/**
 * Hears of an error, or of a deleted file by its path; a null message is a plain error.
 */
public interface ErrorListener {
    /**
     * Must accept null, which marks an error with no text or path.
     */
    void onError(String message);
}
