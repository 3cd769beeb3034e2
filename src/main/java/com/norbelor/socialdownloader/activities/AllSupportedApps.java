/*
 * Lists the supported websites: it reads a JSON array bundled as a raw resource into models with
 * Gson and hands them to WebsiteListAdapter for the websitesList view.
 */
package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.RecDisplayAllWebsitesModel;

import java.io.InputStreamReader;
import java.util.ArrayList;

import app.callbacks.WebsiteListAdapter;
import host.BypassWebviewBase;

/**
 * The websites the app supports, from the list it ships (res/raw/supported_websites.json).
 */
public class AllSupportedApps extends BypassWebviewBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        // Parsing runs on the main thread inside onCreate; the anonymous TypeToken keeps the
        // element type so Gson builds RecDisplayAllWebsitesModel objects rather than maps, and
        // malformed JSON throws, so the screen fails to open.
        ArrayList<RecDisplayAllWebsitesModel> websites = new Gson().fromJson(
                new InputStreamReader(getResources().openRawResource(R.raw.supported_websites)),
                new TypeToken<ArrayList<RecDisplayAllWebsitesModel>>() { }.getType());
        ((RecyclerView) findViewById(R.id.websitesList)).setAdapter(new WebsiteListAdapter(this, websites));
    }
}
