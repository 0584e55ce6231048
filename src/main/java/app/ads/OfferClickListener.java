/*
 * Dialog button handler that opens the first offer's link from an AdsResponse in a browser,
 * starting the activity through the AdManager's context.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class OfferClickListener implements DialogInterface.OnClickListener {
    public final AdManager adManager;
    public final AdsResponse adsData;

    public OfferClickListener(AdManager adManager, AdsResponse adsData) {
        this.adManager = adManager;
        this.adsData = adsData;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Always uses the first offer, whatever button index arrives. The ads object, a non-empty
        // offers list, its data and its link must all be present, or this line throws.
        String link = this.adsData.getAds().getOffers().get(0).getData().getLink();
        String finalUrl = !link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link;

        Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(finalUrl));
        try {
            this.adManager.context.startActivity(launchBrowser);
        } catch (Exception e) {
            Log.d(AdManager.getTag(), "No Activity foiundd" + e.getMessage());
        }

    }

}
