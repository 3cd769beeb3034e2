package results;

/**
 * Receives the sources that a load found; the PlaylistManager is the one listener.
 */
public interface FormatListener {
}
