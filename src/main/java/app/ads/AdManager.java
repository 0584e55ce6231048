/*
 * Shows a promotional banner built from ad data that is kept as JSON in the app's default shared
 * preferences. savePreference and getPreference write and read string values there. fetchAds
 * parses the string under "adsJson" into an AdsResponse tree with Gson. showAd takes the first
 * offer banner from that tree, loads its image into an ImageView with Glide, and opens its link in
 * a browser when tapped. The ad JSON has to be saved under "adsJson" before showAd can find a
 * banner.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;
import com.google.gson.Gson;

public class AdManager {

    // Log tag
    public static String getTag() {
        return "c";
    }

    /**
     * Used by Glide, by fetchAds and for starting the browser activity; OfferClickListener also
     * reads it directly.
     */
    public Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * A null context returns an empty string without touching preferences, and a missing key also
     * returns an empty string.
     */
    public static String getPreference(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, ""); // Return empty string as default value
    }

    /**
     * The context must be non-null. commit writes synchronously on the calling thread, and its
     * boolean result is not checked.
     */
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The view must contain the ivCustomAdMain ImageView. The preferences are read and parsed
     * again on every call, so a newly saved "adsJson" takes effect on the next call.
     */
    public void showAd(View view) {

        ImageView bannerImage = view.findViewById(R.id.ivCustomAdMain);

        AdsResponse response = fetchAds(context);

        // Only the first banner is considered. The image is hidden when nothing was parsed, the
        // ads or the banner list is missing or empty, or that banner is not marked active.
        if (response == null || response.getAds() == null || response.getAds().getOfferBanners() == null || response.getAds().getOfferBanners().isEmpty() || !Boolean.TRUE.equals(response.getAds().getOfferBanners().get(0).getData().isActive())) {
            bannerImage.setVisibility(View.GONE);
            return;
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            final BannerItem banner = response.getAds().getOfferBanners().get(0);
            Glide.with(context)
                    .load(banner.getData().getImage())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).error(R.mipmap.ic_launcher))
                    .into(bannerImage);

            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = banner.getData().getLink();
                    String finalUrl = !link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link;

                    Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(finalUrl));
                    // Any exception from startActivity, such as no app handling the view intent,
                    // is logged and swallowed, so a tap never crashes here.
                    try {
                        context.startActivity(launchBrowser);
                    } catch (Exception e) {
                        Log.d(AdManager.getTag(), "No Activity foiundd" + e.getMessage());
                    }
                }
            });

        }

    }

    public AdsResponse fetchAds(Context context) {
        String adsJson = getPreference(context, "adsJson");
        // Parses with the context argument, not the field. Malformed JSON makes Gson throw, and
        // neither this method nor showAd catches it.
        return new Gson().fromJson(adsJson, AdsResponse.class);

    }

}
