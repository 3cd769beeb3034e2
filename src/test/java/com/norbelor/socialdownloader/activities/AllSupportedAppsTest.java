/*
 * Tests the AllSupportedApps screen and WebsiteListAdapter. It checks the shipped site list first,
 * then binds Gson-built models that differ in their show and status flags, including reuse of one
 * view holder across both rows.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelor.socialdownloader.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.WebsiteListAdapter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllSupportedAppsTest {
    @Test
    public void shippedSitesAreListedAndADownSiteIsMarked() {
        AllSupportedApps screen = Robolectric.buildActivity(AllSupportedApps.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.websitesList);
        // Idling lets the adapter's posted work finish before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Eleven sites are listed. The first is Instagram, and its status mark is hidden.
        assertEquals(11, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Instagram", ((TextView) first.findViewById(R.id.websiteName)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.websiteStatus).getVisibility());

        // Gson's lenient parsing accepts the unquoted keys. The flags are strings: the first site
        // is shown and marked down, and the second is not shown.
        ArrayList<?> sites = new Gson().fromJson("[{websitename: Down, websiteurl: x, websitesshowtatue: 'true', websitestatue: 'false'},"
                + "{websitename: Hidden, websiteurl: x, websitesshowtatue: 'false', websitestatue: 'false'}]",
                new TypeToken<ArrayList<com.norbelor.socialdownloader.models.RecDisplayAllWebsitesModel>>() { }.getType());
        list.setAdapter(new WebsiteListAdapter(screen, sites));
        // Measuring and laying out the list creates view holders, so
        // findViewHolderForAdapterPosition returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.websiteStatus).getVisibility());
        // A site whose show flag is false is bound with a blank name.
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.websiteName)).getText().toString());
        WebsiteListAdapter adapter = (WebsiteListAdapter) list.getAdapter();
        // One holder is bound to row 0 and then row 1. This shows that binding resets both the
        // name and the status mark, so a reused row does not keep the down marker.
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.websiteName)).getText().toString());
        assertEquals(View.INVISIBLE, recycled.itemView.findViewById(R.id.websiteStatus).getVisibility());
    }
}
