/*
 * Runs one of several follow-up actions on a DownloadMainFragment, chosen by the kind number fixed
 * when the runnable is built. The branches fall into four groups: a bare Kotlin null check, a
 * hand-off to LoadingHelper.hidePastedLoading, hiding the loading view and dismissing the
 * link-generation progress dialog, and that same teardown followed by a login prompt dialog. The
 * fragment is the only state any branch reads. Its login prompt puts a DialogOptionClickListener
 * on the positive button and a DialogButtonListener field on the negative one. Because branches
 * change views and show dialogs, Android requires it to run on the main thread.
 */
package app.download.callbacks;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import app.callbacks.ButtonCodes;
import app.callbacks.DialogButtonListener;
import app.callbacks.MediaDownloadTask;
import androidx.appcompat.app.AlertDialog;
import host.DialogBuilder;
import checks.KotlinChecks;
import kotlin.jvm.internal.Intrinsics;
import app.util.LoadingHelper;

/**
 * A single class stands in for many small callbacks. Both fields are final, so a given instance
 * takes the same branch every time it runs, and it may be run more than once.
 */
public final class DownloadActionRunnable implements Runnable {
    /**
     * Accepts any int: values 0 to 28 have their own case, and every other value, negatives
     * included, falls to the default login-dialog branch.
     */
    public final int kind;
    /**
     * Not checked in the constructor, so a null fragment only surfaces when run() executes.
     */
    public final DownloadMainFragment fragment;

    /**
     * Only stores the two values, and no work happens until run() is called, so the fragment's
     * views and dialogs are read at run time, not at construction.
     */
    public DownloadActionRunnable(DownloadMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Cases 0 to 6 only run the null check on the fragment and then return. The saved-media
        // cases (7 to 10, 13 to 16, 19 to 22, 25 to 28) end the pasted link's loading, as 12, 17
        // and 24 do. The login-dialog cases are 11, 18, 23 and the default.
        switch (this.kind) {
            // Cases 0 to 6 make no call on the fragment besides the check, so none of them needs
            // the fragment to be attached or its binding to exist.
            case 0:
                // Kotlin's Intrinsics.checkNotNull throws a NullPointerException carrying the
                // label "this$0" when the fragment is null.
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 1:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 2:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 3:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 4:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 5:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 6:
                Intrinsics.checkNotNull(this.fragment, "this$0");
                return;
            case 7:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    // Reading the static field keeps its owner class initialized.
                    int marker = ButtonIds.DEFAULT_VALUE;
                    // Everything for this kind is left to LoadingHelper; unlike case 12, this
                    // branch does not itself touch loadingView or the progress dialog.
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 8:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 9:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 10:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 11:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    // The check runs before getBinding(), the first call this branch makes on the
                    // fragment.
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    // The binding is fetched on each run, so the view hidden is the one the
                    // fragment holds now, not one captured when the runnable was built.
                    View view = downloadMainFragment.getBinding().loadingView;
                    // The null check lets the branch go on to dismiss the progress dialog and show
                    // the prompt even when the binding has no loading view.
                    if (view != null) {
                        // GONE hides the view and frees its layout space. View.INVISIBLE would
                        // still reserve that space.
                        view.setVisibility(View.GONE);
                    }
                    // Dismissed before the login dialog is created, so the progress dialog is not
                    // left showing alongside the prompt.
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    // Looked up only after the teardown, so a detached fragment still has both
                    // loading indicators cleared before the branch ends.
                    FragmentActivity activity = downloadMainFragment.getActivity();
                    // getActivity() returns null once the fragment is detached. If this runnable
                    // runs after detach, no dialog is built.
                    if (activity == null) {
                        return;
                    }
                    // The dialog is built on the activity because a dialog needs an Activity
                    // context, which is why a missing activity ends the branch above.
                    AlertDialog dialog = new DialogBuilder(activity).create();
                    // The title and the positive button both use R.string.logininsta, so editing
                    // that resource changes both.
                    dialog.setTitle(downloadMainFragment.getString(R.string.logininsta));
                    dialog.setMessage(downloadMainFragment.getString(R.string.urlisprivate));
                    // Across the four dialog branches the login listener kind pairs with a cancel
                    // listener in a fixed order: 11 uses 4 with DISMISS, 18 uses 5 with
                    // DISMISS_SECOND, 23 uses 6 with DISMISS_THIRD, and the default uses 8 with
                    // DISMISS_FOURTH. Keep each pair together when editing.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, downloadMainFragment.getString(R.string.logininsta), new DialogOptionClickListener(downloadMainFragment, 4));
                    // The positive listener is a new object holding this fragment, while the
                    // negative one is a static DialogButtonListener field reused each time a
                    // prompt is shown.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, downloadMainFragment.getString(R.string.cancel), DialogButtonListener.DISMISS_FIRST);
                    // Both buttons are set before show(), because AlertDialog sets up its buttons
                    // when it is first shown.
                    dialog.show();
                    return;
                }
            // Same teardown as case 11 but with no activity lookup and no dialog, so the branch
            // ends once the progress dialog is dismissed.
            case 12:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    return;
                }
            case 13:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    // Cases 13 to 18 read MediaDownloadTask instead of ButtonIds, and 25 onward read
                    // ButtonCodes. The action taken depends only on the kind, not on which class
                    // is initialized.
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 14:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 15:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 16:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            // Matches case 12 step for step; only the static field read first differs.
            case 17:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // This dismiss is the last step, with no activity lookup after it, unlike case
                    // 18 just below.
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    return;
                }
            case 18:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = MediaDownloadTask.DEFAULT_MODE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    FragmentActivity activity = downloadMainFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    AlertDialog dialog = new DialogBuilder(activity).create();
                    dialog.setTitle(downloadMainFragment.getString(R.string.logininsta));
                    dialog.setMessage(downloadMainFragment.getString(R.string.urlisprivate));
                    // Traced: new DownloadActionRunnable(fragment, 18).run() reaches this line and
                    // attaches DialogOptionClickListener kind 5, matched with DISMISS_SECOND on
                    // the next line.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, downloadMainFragment.getString(R.string.logininsta), new DialogOptionClickListener(downloadMainFragment, 5));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, downloadMainFragment.getString(R.string.cancel), DialogButtonListener.DISMISS_SECOND);
                    dialog.show();
                    return;
                }
            // Cases 19 to 22 repeat 7 to 10 exactly, including the ButtonIds read.
            case 19:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 20:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 21:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 22:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 23:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    FragmentActivity activity = downloadMainFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    AlertDialog dialog = new DialogBuilder(activity).create();
                    dialog.setTitle(downloadMainFragment.getString(R.string.logininsta));
                    dialog.setMessage(downloadMainFragment.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, downloadMainFragment.getString(R.string.logininsta), new DialogOptionClickListener(downloadMainFragment, 6));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, downloadMainFragment.getString(R.string.cancel), DialogButtonListener.DISMISS_THIRD);
                    dialog.show();
                    return;
                }
            // Third copy of the teardown-only branch, alongside 12 and 17.
            case 24:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonIds.DEFAULT_VALUE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    return;
                }
            case 25:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonCodes.DEFAULT_CODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 26:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonCodes.DEFAULT_CODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 27:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonCodes.DEFAULT_CODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            case 28:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    int marker = ButtonCodes.DEFAULT_CODE;
                    LoadingHelper.hidePastedLoading(downloadMainFragment, "this$0");
                    return;
                }
            // Reached by every kind above 28 or below 0; kinds 29 and -1 both end here and show
            // the prompt with listener kind 8.
            default:
                {
                    DownloadMainFragment downloadMainFragment = this.fragment;
                    // Reads ButtonCodes like cases 25 to 28, yet takes the dialog path instead of
                    // the hand-off.
                    int marker = ButtonCodes.DEFAULT_CODE;
                    KotlinChecks.checkNotNullParameter(downloadMainFragment, "this$0");
                    View view = downloadMainFragment.getBinding().loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                    FragmentActivity activity = downloadMainFragment.getActivity();
                    // As in case 11, a detached fragment has its loading indicators cleared but
                    // gets no prompt.
                    if (activity == null) {
                        return;
                    }
                    AlertDialog dialog = new DialogBuilder(activity).create();
                    dialog.setTitle(downloadMainFragment.getString(R.string.logininsta));
                    dialog.setMessage(downloadMainFragment.getString(R.string.urlisprivate));
                    // The listener kinds used by the dialog branches run 4, 5, 6 and then 8 here;
                    // no branch in this runnable uses 7.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, downloadMainFragment.getString(R.string.logininsta), new DialogOptionClickListener(downloadMainFragment, 8));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, downloadMainFragment.getString(R.string.cancel), DialogButtonListener.DISMISS_FOURTH);
                    dialog.show();
                    return;
                }
        }
    }
}
