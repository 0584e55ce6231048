/*
 * Wraps the reply's "jsondata" object as one MatchDetails; getJsonData returns null if that key is
 * missing.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetailsResponse {

    @SerializedName("jsondata")
    @Expose
    public MatchDetails jsonData;

    public MatchDetails getJsonData() {
        return jsonData;
    }
}
