/*
 * Runnable that shows a long toast when run. messageType 0 shows the don_start string, and every
 * other value, such as 1 or -1, shows the error_occ string.
 */
package app.ads;

import android.content.Context;

import com.norbelor.socialdownloader.R;
import app.util.AppHelper;

public final class ToastRunnable
        implements Runnable
{
    public final int messageType;
    public final Context context;

    public ToastRunnable(Context context, int messageType)
    {
        this.messageType = messageType;
        this.context = context;
    }

    @Override
    public final void run()
    {
        switch (this.messageType)
        {
            case 0:
                AppHelper.longToast(this.context, this.context.getString(R.string.don_start));
                return;
        }
        AppHelper.longToast(this.context, this.context.getString(R.string.error_occ));
    }
}
