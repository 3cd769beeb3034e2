/*
 * Handler whose handleMessage does nothing, so only messages that carry a Runnable have any
 * effect.
 */
package webview;

import android.os.Handler;
import android.os.Message;

public final class UiHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
    }
}
