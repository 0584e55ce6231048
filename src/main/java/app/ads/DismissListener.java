/*
 * Dialog button handler that closes the dialog whichever button was pressed; the index argument is
 * ignored.
 */
package app.ads;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(AdManager adManager){}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
