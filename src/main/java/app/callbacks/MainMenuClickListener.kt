/*
 * Handles taps on the main menu, where the integer action fixed at construction picks one outcome
 * per click. Actions 0 to 4 open other screens from MainActivity, 5 hands the clipboard text to
 * MainActivity.processLink, 6 toggles auto mode through MainActivity's switch, and 7 opens the
 * subscription screen unless AppHelper.NuE is set. Every other value closes the task and ends the
 * process. The listener keeps no state of its own and reads or changes MainActivity on each click.
 */
package app.callbacks

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.norbelor.socialdownloader.R
import com.norbelor.socialdownloader.activities.AllSupportedApps
import com.norbelor.socialdownloader.activities.GalleryActivity
import com.norbelor.socialdownloader.activities.MainActivity
import com.norbelor.socialdownloader.activities.SettingActivity
import com.norbelor.socialdownloader.activities.StatusSaverActivity
import com.norbelor.socialdownloader.activities.SubscriptionActivity
import app.util.AppHelper

/**
 * Each menu entry gets its own instance, and on every click its action is matched against the
 * cases below.
 */
class MainMenuClickListener(val mainActivity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent: Intent
        when (action) {
            0 -> {

                intent = Intent(mainActivity, GalleryActivity::class.java)
                mainActivity.startActivity(intent)
            }
            1 -> {

                intent = Intent(mainActivity, AllSupportedApps::class.java)
                mainActivity.startActivity(intent)
            }
            2 -> {

                intent = Intent(mainActivity, SettingActivity::class.java)
                mainActivity.startActivity(intent)
            }
            3 -> {

                intent = Intent(mainActivity, StatusSaverActivity::class.java)
                // Actions 3 and 4 open the same activity and differ only in the "frag" extra,
                // "status" or "download".
                intent.putExtra("frag", "status")
                mainActivity.startActivity(intent)
            }
            4 -> {

                intent = Intent(mainActivity, StatusSaverActivity::class.java)
                intent.putExtra("frag", "download")
                mainActivity.startActivity(intent)


            }
            5 -> {
                // Only the first clip item is read, and any further items are ignored.
                val clipboardManager = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboardManager.primaryClip
                // String.valueOf(Object) turns a null into the four letters "null", so an empty
                // clipboard or a clip without text passes "null" to processLink, not an empty
                // string.
                val clipText = java.lang.String.valueOf(clip?.getItemAt(0)?.text)
                mainActivity.processLink(clipText)
            }
            6 -> {

                // The switch state is read after the tap, so a switch that now shows unchecked
                // means the user turned it off, and auto mode is disabled.
                if (!mainActivity.autoSwitch().isChecked()) {
                    mainActivity.autoSwitch().setChecked(false)
                    mainActivity.disableAutoMode()

                } else {
                    // When adMode is "nnn", auto mode is enabled only through the dialog buttons,
                    // handled by DialogClickListener kinds 3 and 4.
                    if (mainActivity.adMode == "nnn") {
                        val builder = AlertDialog.Builder(mainActivity)
                        builder.setMessage(mainActivity.getString(R.string.doyouseead))
                        builder.setCancelable(false)
                        builder.setPositiveButton(mainActivity.getString(R.string.watchad), DialogClickListener(mainActivity, 3))
                        builder.setNegativeButton(mainActivity.getString(R.string.cancel), DialogClickListener(mainActivity, 4))
                        val dialog = builder.create()
                        dialog.setTitle(mainActivity.getString(R.string.enabAuto))
                        dialog.show()
                    } else {
                        // The switch is set checked first, so the check right after it reads true
                        // and enableAutoMode is called.
                        mainActivity.autoSwitch().setChecked(true)
                        if (mainActivity.autoSwitch().isChecked()) {
                            Log.e("loged", "testing checked!")
                            mainActivity.enableAutoMode()
                        } else {
                            Log.e("loged", "testing unchecked!")
                            mainActivity.disableAutoMode()
                        }
                        Log.d("TAG", "The rewarded ad wasn't ready yet.")
                    }
                }
            }

            7 -> {

                // Any exception from reading the resource string or starting the activity is
                // caught and printed, so the tap does nothing further instead of crashing.
                try {
                    // If AppHelper.NuE is true, only a toast is shown and
                    // SubscriptionActivity is not opened.
                    if (AppHelper.NuE)
                    {
                        Toast.makeText(mainActivity, ""+mainActivity.resources.getString(R.string.youhavealready),Toast.LENGTH_SHORT).show()

                    } else
                    {
                        mainActivity.startActivity(Intent(mainActivity, SubscriptionActivity::class.java))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> try {
                // Any action outside 0 to 7, for example 8 or -1, reaches this branch: the
                // activity's task is removed and System.exit(0) then ends the whole process.
                mainActivity.finishAndRemoveTask()
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
