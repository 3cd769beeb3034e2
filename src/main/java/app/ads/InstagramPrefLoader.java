package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;

/**
 * Reads and writes the stored Instagram login (preferences named MainActivity.sessionKey).
 */
public final class InstagramPrefLoader {
    /**
     * Opened once per loader, with MODE_PRIVATE, under the same name MainActivity uses as its
     * session key.
     */
    private final SharedPreferences prefs;

    public InstagramPrefLoader(Context context) {
        this.prefs = context.getSharedPreferences(MainActivity.sessionKey, Context.MODE_PRIVATE);
    }

    /** The stored login; its fields are null when nobody has logged in. */
    public ModelInstagramPref load() {
        // A missing key reads as null, so before any login both fields of the returned model are
        // null.
        return new ModelInstagramPref(prefs.getString("PREFERENCE_USERID", null), prefs.getString("PREFERENCE_SESSIONID", null));
    }

    public void save(ModelInstagramPref pref) {
        // Both keys go into one edit, so they are stored together; apply() writes in the
        // background and returns at once.
        prefs.edit().putString("PREFERENCE_USERID", pref.getPREFERENCE_USERID())
                .putString("PREFERENCE_SESSIONID", pref.getPREFERENCE_SESSIONID()).apply();
    }
}
