/*
 * Dialog click listener that exits the process with status 0 on any button.
 */
package app.ads;

import android.content.DialogInterface;

public final class ExitOnClickListener
        implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        System.exit(0);
    }
}
