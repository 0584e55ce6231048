/*
 * Maps one "offerText" entry: an id string plus its OfferDetail under the "data" key.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferItem {

    @Expose
    @SerializedName("id")
    public String itemId;
    @Expose
    @SerializedName("data")
    public OfferDetail data;

    public OfferDetail getData() {
        return data;
    }
}
