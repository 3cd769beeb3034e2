/*
 * A scanner callback that ignores the connection event and logs each scanned path at debug level
 * when a scan completes.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {

    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        Log.d("Video path: ", path);

    }
}
