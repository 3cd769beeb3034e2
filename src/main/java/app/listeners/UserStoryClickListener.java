package app.listeners;

import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

/**
 * Hears which user of the stories tray was tapped.
 */
public interface UserStoryClickListener {
    void onclickUserStoryListeItem(int position, ModelUsrTray user);
}
