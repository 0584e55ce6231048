/*
 * Holds a small score update read from "jsonruns": favourite, the A and B rates, runxa/runxb, the
 * session values and a summary, all as Strings. Its keys match the same-named keys in
 * LiveMatchData, except that "fav" fills a field called favourite here rather than fav.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreSummary {

    @SerializedName("fav")
    @Expose
    public String favourite ;
    @SerializedName("rateA")
    @Expose
    public String rateA ;
    @SerializedName("rateB")
    @Expose
    public String rateB ;
    /**
     * "runxa" and "runxb" are matched case-sensitively and copied verbatim, just as LiveMatchData
     * does.
     */
    @SerializedName("runxa")
    @Expose
    public String runxA ;
    @SerializedName("runxb")
    @Expose
    public String runxB ;
    @SerializedName("sessionA")
    @Expose
    public String sessionA ;
    @SerializedName("sessionB")
    @Expose
    public String sessionB ;
    @SerializedName("sessionOver")
    @Expose
    public String sessionOver ;
    @SerializedName("summary")
    @Expose
    public String summary ;

    public String getFavourite() {
        return favourite;
    }

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getRunxA() {
        return runxA;
    }

    public String getRunxB() {
        return runxB;
    }

    public String getSessionA() {
        return sessionA;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getSummary() {
        return summary;
    }
}
