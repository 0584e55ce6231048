/*
 * Gson model for the detail of one match. It has the same keyed fields as MatchInfo except
 * seriesid, plus "adphone", "adimage" and "admsg". Setters let code fill or overwrite the id, team
 * names, team images, result and JSON string on an instance, whether it came from parsing or was
 * built by hand. Two extra fields, extraCount and adInfo, carry no key mapping and are read and
 * written through their own accessors.
 */
package app.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.match.LiveMatchData;

public class MatchDetail {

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
     * Kept as int, so a missing "ispriority" or "isfinished" key reads as 0.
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
    @SerializedName("Title")
    public String title;
    /**
     * Typed as String, so "jsondata" and "jsonruns" must arrive as JSON string values, not nested
     * objects.
     */
    @Expose
    @SerializedName("jsondata")
    public String jsonData;
    @Expose
    @SerializedName("jsonruns")
    public String jsonRuns;
    @Expose
    @SerializedName("adphone")
    public String adPhone;
    @Expose
    @SerializedName("adimage")
    public String adImage;
    @Expose
    @SerializedName("admsg")
    public String adMessage;

    public int extraCount;
    public LiveMatchData adInfo;

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setAdInfo(LiveMatchData item) {
        this.adInfo = item;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }


    public void setExtraCount(int i) {
        this.extraCount = i;

    }

    /**
     * Stores its argument as team A's name whatever the parameter is called; setTeamB does the
     * same for team B.
     */
    public void setTeamA(String result) {
        this.teamA = result;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setTeamB(String result) {
        this.teamB = result;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public String getMatchType() {
        return matchType;
    }
    public int getExtraCount() {
        return extraCount;
    }


    public String getResult() {
        return result;
    }

    public LiveMatchData getAdInfo() {
        return adInfo;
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

}
