package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.fragments.WAStatusFragment;

import app.download.callbacks.StatusSaverGalleryFragment;
import app.download2.DownloadFragment;
import host.BypassWebviewBase;

/**
 * The status saver: the statuses the app can read, the saved ones, and the download screen, one
 * tab each. The "frag" extra picks the first tab shown: "status" or "download". With a "url"
 * extra the download tab is that link's page (DownloadFragment, its "source" the site).
 */
public class StatusSaverActivity extends BypassWebviewBase {
    static final int DOWNLOAD_TAB = 2;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new Pages(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        if ("download".equals(getIntent().getStringExtra("frag"))) {
            viewPager.setCurrentItem(DOWNLOAD_TAB);
        }
    }

    /** The download tab's page. */
    Fragment downloadTab() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            return new DownloadMainFragment();
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("source", getIntent().getStringExtra("source"));
        DownloadFragment page = new DownloadFragment();
        page.setArguments(args);
        return page;
    }

    final class Pages extends FragmentPagerAdapter {
        Pages(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new WAStatusFragment();
            }
            return position == 1 ? new StatusSaverGalleryFragment() : downloadTab();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int[] titles = {R.string.statuses, R.string.saved_statuses, R.string.downloads_tab};
            return getString(titles[position]);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
