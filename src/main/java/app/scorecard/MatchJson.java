/*
 * Maps a reply that holds the "jsondata" and "jsonruns" strings plus an "Appversion" value.
 */
package app.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchJson {

    /**
     * Typed Object, so Gson stores whatever shape arrives: a map, a list, a String, a Boolean, or
     * a Double for any number.
     */
    @Expose
    @SerializedName("Appversion")
    public Object appVersion;
    @Expose
    @SerializedName("jsondata")
    public String jsonData;
    @Expose
    @SerializedName("jsonruns")
    public String jsonRuns;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

}
