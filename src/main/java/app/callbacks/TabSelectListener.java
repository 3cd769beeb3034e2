/*
 * Keeps the gallery's ViewPager in step with its TabLayout by turning each selected tab into the
 * page at the same position; unselect and reselect events do nothing.
 */
package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.norbelor.socialdownloader.activities.GalleryActivity;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final GalleryActivity activity;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as the page index, so tab order must match page order.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    public TabSelectListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;

    }
}
