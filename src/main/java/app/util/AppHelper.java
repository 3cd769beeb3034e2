package app.util;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;

/**
 * The app's shared state and small helpers: user agents, Instagram's temporary cookies, the
 * premium flag, the config code, media file names, ids and toasts.
 */
public final class AppHelper {
    /** The user agents requests pick from by index. */
    public static String[] userAgents = {
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
            "Mozilla/5.0 (X11; Linux x86_64; rv:121.0) Gecko/20100101 Firefox/121.0"
    };
    /** Instagram's temporary cookies, sent with requests made without a login. */
    public static String instagramCookie = "";
    /** Premium: set only by a purchase check. */
    public static boolean NuE = false;
    /** The app's config code from its server. */
    public static int configCode;

    /**
     * One generator shared by every randomNumber call.
     */
    private static final Random random = new Random();

    private AppHelper() {
    }

    /**
     * A video's file name: the last part of the URL's path without ".mp4", or the time when the
     * URL has none.
     */
    public static String videoName(String url) {
        return nameFromUrl(url, ".mp4");
    }

    /**
     * A photo's file name: the last part of the URL's path without ".jpg" or ".png", or the time
     * when the URL has none.
     */
    public static String photoName(String url) {
        // ".jpg" is stripped first, then any ".png". replace removes every occurrence, not only a
        // trailing one, so "a.jpg.jpg" becomes "a".
        return nameFromUrl(url, ".jpg").replace(".png", "");
    }

    private static String nameFromUrl(String url, String extension) {
        // A null URL, or one with no path segments, falls back to the current time in
        // milliseconds.
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            return String.valueOf(System.currentTimeMillis());
        }
        return name.replace(extension, "");
    }

    /**
     * The links without repeats, each kept where it first stands.
     */
    public static ArrayList<String> withoutRepeats(ArrayList<String> links) {
        return new ArrayList<>(new LinkedHashSet<>(links));
    }

    /**
     * A random number of the given count of digits, for notification ids.
     */
    public static int randomNumber(int digits) {
        // digits must be 1 to 9. For 4, lowest is 1000 and the result lies in 1000..9999. digits 0
        // makes lowest 0, and 10 overflows 9 * lowest; both make nextInt throw.
        int lowest = (int) Math.pow(10, digits - 1);
        return lowest + random.nextInt(9 * lowest);
    }

    /**
     * Keeps the config code (configCode) in the app's preferences.
     */
    public static void saveConfigCode(Context context) {
        // apply writes to disk in the background, but the new "code" is readable from these
        // preferences at once.
        context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putInt("code", configCode).apply();
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
