/*
 * Describes one series as Gson reads it: a name, start and end dates kept as unparsed Strings, and
 * a primitive int id.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesInfo {

    @SerializedName("enddate")
    @Expose
    public String endDate;
    /**
     * Because seriesId is a primitive int, it stays 0 when the key is absent, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("seriesid")
    @Expose
    public int seriesId;
    @SerializedName("seriesname")
    @Expose
    public String seriesName;
    @SerializedName("startdate")
    @Expose
    public String startDate;

    public String getEndDate() {
        return endDate;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getStartDate() {
        return startDate;
    }
}
