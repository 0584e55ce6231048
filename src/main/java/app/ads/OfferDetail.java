/*
 * Maps the data object of one "offerText" entry: its name, text, link and active flag.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferDetail {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("text")
    public String text;
    @Expose
    @SerializedName("link")
    public String link;
    /**
     * This is boxed, so it stays null when "isActive" is missing; compare it with Boolean.TRUE
     * rather than unboxing.
     */
    @Expose
    @SerializedName("isActive")
    public Boolean active;

    public Boolean isActive() {
        return active;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }
}
