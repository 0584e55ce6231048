/*
 * Holds the image, name, active flag, version number and link for one item; BannerItem reuses this
 * shape for its banner data.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionData {
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * This is a boxed Boolean, so it stays null when "isActive" is absent, which is why showAd
     * compares it with Boolean.TRUE instead of unboxing.
     */
    @Expose
    @SerializedName("isActive")
    public Boolean active;
    /**
     * This is a primitive int, so a missing "current_version" reads as 0.
     */
    @Expose
    @SerializedName("current_version")
    public int currentVersion;
    @Expose
    @SerializedName("link")
    public String link;

    public String getImage() {
        return image;
    }

    public Boolean isActive() {
        return active;
    }

    public String getLink() {
        return link;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

}
