package host;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import AllaRex.AppUtils;

/**
 * The base of the app's screens: each shows the language that the language dialog saved.
 */
public abstract class BypassWebviewBase extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate, makes the whole screen load its resources in
        // the saved locale.
        super.attachBaseContext(AppUtils.applySavedLocale(newBase));
    }
}
