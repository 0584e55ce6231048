/*
 * Wraps the reply's "jsonruns" object as one ScoreSummary; getJsonRuns returns null if that key is
 * missing.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsResponse {

    @SerializedName("jsonruns")
    @Expose
    public ScoreSummary jsonRuns;

    public ScoreSummary getJsonRuns() {
        return jsonRuns;
    }
}
