/*
 * Gson model for one match record, mapping the server's JSON keys onto readable field names
 * through @SerializedName. The keys must stay exactly as written, with their mixed casing and
 * spellings such as "ImgeURL" and "Matchtime". A key that does not match leaves its field null, or
 * 0 for int fields.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchInfo {
    @Expose
    @SerializedName("MatchId")
    public int matchId;
    @Expose
    @SerializedName("MatchDate")
    public String matchDate;
    @Expose
    @SerializedName("MatchType")
    public String matchType;
    @Expose
    @SerializedName("ImgeURL")
    public String imageUrl;
    @Expose
    @SerializedName("TeamBImage")
    public String teamBImage;
    @Expose
    @SerializedName("TeamB")
    public String teamB;
    @Expose
    @SerializedName("TeamAImage")
    public String teamAImage;
    @Expose
    @SerializedName("TeamA")
    public String teamA;
    /**
     * "ispriority" and "isfinished" are kept as int, so a missing key reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    @Expose
    @SerializedName("ispriority")
    public int isPriority;
    @Expose
    @SerializedName("isfinished")
    public int isFinished;
    @Expose
    @SerializedName("Result")
    public String result;
    @Expose
    @SerializedName("venue")
    public String venue;
    @Expose
    @SerializedName("Matchtime")
    public String matchTime;
    @Expose
    @SerializedName("seriesid")
    public int seriesId;
    @Expose
    @SerializedName("Title")
    public String title;
    /**
     * jsondata and jsonruns are typed as String, so the JSON must carry them as string values; a
     * nested object or array there makes Gson fail.
     */
    @Expose
    @SerializedName("jsondata")
    public String jsonData;
    @Expose
    @SerializedName("jsonruns")
    public String jsonRuns;

    public int getMatchId() {
        return matchId;
    }
    public String getMatchType() {
        return matchType;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getResult() {
        return result;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

}
