/*
 * Root of the ad JSON, holding the "ads" object, which is null when that key is absent.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsResponse {
    @Expose
    @SerializedName("ads")
    public AdsData ads;
    public AdsData getAds() {
        return ads;
    }

}
