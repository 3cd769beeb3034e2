/*
 * Handles a hide animation on a view: caching is turned on at start, and at end the view is
 * hidden, made fully opaque again and caching turned off. Cancel only checks the argument and
 * leaves the view as it is.
 */
package app.animation2;

import animator.AnimationCallback;

import android.view.View;

public final class ViewHideAnimatorListener implements AnimationCallback {

	@Override
	public void onAnimationCancel(View view) {
		checks.KotlinChecks.checkNotNullParameter(view, "view");
	}

	@Override
	public void onAnimationEnd(View view) {
		checks.KotlinChecks.checkNotNullParameter(view, "view");
		view.setVisibility(View.GONE);
		view.setAlpha(1f);
		view.setDrawingCacheEnabled(false);
	}

	@Override
	public void onAnimationStart(View view) {
		checks.KotlinChecks.checkNotNullParameter(view, "view");
		view.setDrawingCacheEnabled(true);
	}
}
