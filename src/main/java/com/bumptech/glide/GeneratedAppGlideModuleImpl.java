package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.ads.ImageRequestManager;

/**
 * The app's Glide module, found by Glide under this name: Glide makes each request manager an
 * ImageRequestManager, which is what KotlinChecks.with(context) returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Glide constructs this by reflection with a Context; nothing is kept.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide makes comes from here.
        return ImageRequestManager::new;
    }
}
