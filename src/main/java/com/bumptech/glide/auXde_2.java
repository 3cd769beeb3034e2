package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the app's hand-written bindings.
 */
public final class auXde_2 {
    private auXde_2() {
    }

    /** The view with this id among the root's children, or null. */
    public static View cOC(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
