/*
 * Dialog button listener that asks for write access to external storage through
 * FallbackHolder.requestPermissions, using the fragment's context and request code 123; both mode
 * branches issue the identical request.
 */
package app.download2;

import compat.FallbackHolder;

import android.content.DialogInterface;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DownloadFragment fragment;

    public StoragePermissionListener(DownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0: {
                FallbackHolder.requestPermissions(fragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            }
            default: {
                FallbackHolder.requestPermissions(fragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            }
        }
    }
}
