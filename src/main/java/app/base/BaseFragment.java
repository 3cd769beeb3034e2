/*
 * Abstract base on DebugLogger with empty attach and detach hooks that subclasses can override.
 */
package app.base;

import android.content.Context;

import logging.DebugLogger;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends DebugLogger {
	public void onAttach(Context context, Fragment fragment) {
	}

	public void onDetach() {
	}
}
