/*
 * When the listened-to Play Core task fails, the stack trace is printed and the splash screen
 * continues to the main screen, so the failure does not block startup.
 */
package app.callbacks;

import com.google.android.play.core.tasks.OnFailureListener;
import com.norbelor.socialdownloader.activities.SplashScreen;

public final class SplashFailureListener implements OnFailureListener {
    public final SplashScreen activity;


    public SplashFailureListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        this.activity.continueToMain();
    }
}
