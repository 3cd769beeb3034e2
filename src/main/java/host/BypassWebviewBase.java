package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public abstract class BypassWebviewBase extends AppCompatActivity {
}
