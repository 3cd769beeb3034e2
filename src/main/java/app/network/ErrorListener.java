package app.network;

import com.androidnetworking.error.ANError;

/**
 * Told when a request failed.
 */
public interface ErrorListener {
    /**
     * error carries what the networking library reports about the failure.
     */
    void onError(ANError error);
}
