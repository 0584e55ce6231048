/*
 * Pairs an item id with its AppVersionData, matching the "id" and "data" keys of each "appVersion"
 * entry.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionItem {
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
