/*
 * Chrome client that writes each page console message to the error log unless its mode is 0.
 */
package u;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class LogChromeClient extends WebChromeClient {
    // 0: silent, any other value: console messages are logged
    public int mode;
    public LogChromeClient(int mode) {
        this.mode=mode;
    }
    public LogChromeClient() {
        // Default mode 1 turns logging on.
        mode=1;
    }
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if(mode!=0)
        {
            Log.e("CustomClient", consoleMessage.message());
        }

        // Returns the base class's result whether or not the message was logged.
        return super.onConsoleMessage(consoleMessage);
    }
}
