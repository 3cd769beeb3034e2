package app.base;

import android.content.Context;

import logging.DebugLogger;

import com.bumptech.glide.AUFgt_2;

/**
 * Attach and detach hooks with empty defaults.
 */
public abstract class BaseFragment extends DebugLogger {
	public void onAttach(Context context, AUFgt_2 fragment) {
	}

	public void onDetach() {
	}
}
