package app.ads;

import android.content.DialogInterface;

import com.quabevio.utility.BaseActivity;

/**
 * The share prompt's "Share" button: shares the app and stores "shareFrnds" as "1", which ends the
 * prompt on later starts.
 */
public class ShareListener implements DialogInterface.OnClickListener {
    public final AdManager adManager;

    public ShareListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((BaseActivity) adManager.context).shareApp();
        AdManager.savePreference(adManager.context, "shareFrnds", "1");
    }
}
