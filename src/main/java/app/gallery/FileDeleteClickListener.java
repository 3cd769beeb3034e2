/*
 * A dialog button handler that deletes the File at a fixed position in an ImageGridAdapter's items
 * list, then drops that entry and refreshes the grid. The adapter, position and mode are fixed at
 * construction. onClick reads the File from the list at click time, so the position must still be
 * valid then. Mode 0 and every other mode take the same steps.
 */
package app.gallery;

import android.content.DialogInterface;

import java.io.File;

public final class FileDeleteClickListener implements DialogInterface.OnClickListener {
   public final int mode;   public final ImageGridAdapter owner;  public final int position;
   public FileDeleteClickListener(ImageGridAdapter adapter, int position, int mode) {
    this.mode = mode;this.owner = adapter;
    this.position = position;
  }
   @Override
   public final void onClick(DialogInterface dialog, int which) {
         switch(mode) {
             case 0: {
                 ImageGridAdapter adapter = owner;
    int position = this.position;
    // Any exception, such as an index out of range because the list shrank after the dialog
    // opened, is caught and printed.
    try {
            // A file that could not be deleted stays listed, and nothing is reported.
            if (!((File) adapter.items.get(position)).delete()) {
                break;
            }
      System.out.println("mudatauriis = " + ((File) adapter.items.get(position)).getAbsolutePath());
            // Reports the deleted file's absolute path through the adapter's listener before the
            // entry is removed, while the index still points at it.
            adapter.listener.onError(((File) adapter.items.get(position)).getAbsolutePath());
      adapter.items.remove(position);
            adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
                 break;
             }
             default: {
                 ImageGridAdapter adapter = owner;
                 int position = this.position;
                 try {
                     // A file that could not be deleted stays listed, and nothing is reported.
                     if (!((File) adapter.items.get(position)).delete()) {
                         break;
                     }
                     System.out.println("mudatauriis = " + ((File) adapter.items.get(position)).getAbsolutePath());
                     adapter.listener.onError(((File) adapter.items.get(position)).getAbsolutePath());
                     adapter.items.remove(position);
                     adapter.notifyDataSetChanged();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                 break;
             }
         }
  }
}
