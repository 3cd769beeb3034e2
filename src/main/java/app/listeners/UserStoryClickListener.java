package app.listeners;

import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

/**
 * Told when a user of the story tray is tapped.
 */
public interface UserStoryClickListener {
    /**
     * position is the tapped user's place in the tray's list.
     */
    void onclickUserStoryListeItem(int position, ModelUsrTray user);
}
