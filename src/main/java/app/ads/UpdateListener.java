package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * The update dialog's "UPDATE" button: opens the first app version's link from the stored config,
 * or the app's store page when it has none.
 */
public class UpdateListener implements DialogInterface.OnClickListener {
    public final AdManager adManager;

    public UpdateListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AdsResponse ads = adManager.fetchAds(adManager.context);
        String link = ads.getAds().getAppVersions().get(0).getData().getLink();
        if (TextUtils.isEmpty(link)) {
            link = "https://play.google.com/store/apps/details?id=" + adManager.context.getPackageName();
        } else if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://" + link;
        }
        try {
            adManager.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            Log.d(AdManager.getTag(), "No Activity foiundd" + e.getMessage());
        }
    }
}
