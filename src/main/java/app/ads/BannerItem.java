/*
 * Maps one "offerBanners" entry: an id, and a data object shaped like AppVersionData whose image,
 * link and active flag showAd reads.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @Expose
    @SerializedName("id")
    public String itemId;
    @Expose
    @SerializedName("data")
    public AppVersionData data;

    public AppVersionData getData() {
        return data;
    }

}
