/*
 * Turns a dialog button press into one action on the main activity, picked by the integer kind set
 * in the constructor. Each instance is built with the activity and a kind and then set as a
 * dialog's click listener. The actions are: opening the system settings page for this app, opening
 * the store listing, starting the login screen for a result, showing a rewarded ad, changing the
 * auto-mode switch, asking for a permission, and finishing the activity. Kinds 2 and 8 through 13,
 * and any value not listed, all run the same login-screen branch.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.InstagramLoginActivity;
import com.norbelor.socialdownloader.activities.MainActivity;

import compat.FallbackHolder;
import app.util.AppHelper;
import app.ads.RewardListener;

/** Button handlers for the dialogs of the main screen; {@code kind} selects the action. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value outside 0 to 13, including a negative one, goes to
     * the default login-screen branch.
     */
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every button that shares one instance does the same
        // thing.
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                // Sets the android13permissions flag to true in the private whatsapp_pref store
                // before leaving for settings. apply updates the in-memory copy at once and writes
                // it to disk in the background.
                SharedPreferences.Editor editor = activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("android13permissions", true);
                editor.apply();
                // This settings action, given a package: URI built from this app's own package
                // name, opens the system details page for this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                String packageName = activity.getPackageName();
                try {
                    // The market: scheme needs an installed store app. If none can handle it,
                    // startActivity throws ActivityNotFoundException and the catch opens the https
                    // listing with the same id instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser instead
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            }
            case 2: {
                ComponentActivity activity = this.activity;
                // The dialog is dismissed before the launch. The login result comes back to the
                // activity under request code 200.
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                // If the activity holds an ad, it is shown with RewardListener.REWARD as the
                // reward callback and the method returns at once. The switch logic below runs only
                // when rewardedAd is null.
                RewardedAd ad = activity.rewardedAd;
                if (ad != null) {
                    ad.show(activity, RewardListener.REWARD);
                    return;
                }
                Resources resources = activity.getResources();
                // The message string is looked up only when resources are available; otherwise
                // null is passed to the toast helper.
                AppHelper.toast(activity, resources != null ? resources.getString(R.string.videonotavaliabl) : null);
                // With no ad to show, the switch is forced on, and the check that follows then
                // goes to enableAutoMode.
                activity.autoSwitch().setChecked(true);
                if (activity.autoSwitch().isChecked()) {
                    Log.e("loged", "testing checked!");
                    activity.enableAutoMode();
                } else {
                    Log.e("loged", "testing unchecked!");
                    activity.disableAutoMode();
                }
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                return;
            }
            case 4: {
                MainActivity activity = this.activity;
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog. After
                // that, a checked auto switch is turned off and an unchecked one is left alone.
                dialog.cancel();
                if (activity.autoSwitch().isChecked()) {
                    activity.autoSwitch().setChecked(false);
                    return;
                }
                return;
            }
            case 5: {
                MainActivity activity = this.activity;
                // Wraps the activity's single permission field in a one-element array and passes
                // the activity's requestCode, so both fields must be set before this dialog can be
                // clicked.
                FallbackHolder.requestPermissions(activity, new String[]{activity.permission}, activity.requestCode);
                return;
            }
            case 6: {
                Activity activity = this.activity;
                dialog.dismiss();
                // The dialog is dismissed first so that the activity does not finish while the
                // dialog is still attached to its window.
                activity.finish();
                return;
            }
            case 7: {
                MainActivity activity = this.activity;
                dialog.dismiss();
                // Unlike kind 1, this opens the https listing directly and never tries the market:
                // scheme first.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            }
            case 8: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 9: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 10: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 11: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 12: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            case 13: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
            default: {
                ComponentActivity activity = this.activity;
                dialog.dismiss();
                Intent intent = new Intent(activity, InstagramLoginActivity.class);
                activity.startActivityForResult(intent, 200);
                return;
            }
        }
    }
}
