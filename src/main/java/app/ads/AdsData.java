/*
 * Holds the three lists inside the "ads" object: offer texts under the key "offerText", banners
 * under "offerBanners" and app versions under "appVersion". Each list stays null when its key is
 * absent.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsData {

    @Expose
    @SerializedName("offerText")
    public List<OfferItem> offers = null;
    @Expose
    @SerializedName("offerBanners")
    public List<BannerItem> offerBanners = null;
    @Expose
    @SerializedName("appVersion")
    public List<AppVersionItem> appVersions = null;

    public List<AppVersionItem> getAppVersions() {
        return appVersions;
    }
    public List<BannerItem> getOfferBanners() {
        return offerBanners;
    }
    public List<OfferItem> getOffers() {
        return offers;
    }

}
