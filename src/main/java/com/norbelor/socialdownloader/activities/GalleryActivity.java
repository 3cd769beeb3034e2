/*
 * Shows the saved images, videos and songs in three swipeable pages under matching tabs. Swiping
 * moves the selected tab through TabLayoutOnPageChangeListener, and choosing a tab is handled by
 * TabSelectListener, given this activity, so the tab order and the positions in Pages.getItem must
 * stay aligned.
 */
package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norbelor.socialdownloader.R;

import app.callbacks.TabSelectListener;
import app.download.callbacks.AudioGalleryFragment;
import app.download.callbacks.ImageGalleryFragment;
import app.download.callbacks.VideoGalleryFragment;
import host.BypassWebviewBase;

/**
 * The saved images, videos and songs, one tab and page each.
 */
public class GalleryActivity extends BypassWebviewBase {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.images));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.videos));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.audios));
        viewPager.setAdapter(new Pages(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    /** The pages in the tabs' order. */
    static final class Pages extends FragmentPagerAdapter {
        Pages(FragmentManager manager) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the pages
            // kept beside it are created but held at STARTED.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is images, 1 videos, and anything else songs, so a position past 2 would
            // still give an audio page; the adapter calls getItem only when it keeps no fragment
            // for that position.
            if (position == 0) {
                return new ImageGalleryFragment();
            }
            return position == 1 ? new VideoGalleryFragment() : new AudioGalleryFragment();
        }

        @Override
        public int getCount() {
            // Must equal the three tabs added in onCreate.
            return 3;
        }
    }
}
