/*
 * Carries one snapshot of a live match as Gson reads it from JSON: team names and banners, overs,
 * wickets, score, rates, sessions, recent balls and the Test* rate groups. Every value except
 * matchId arrives and is kept as a String, so nothing here parses or validates numbers, and any
 * arithmetic is left to callers. Gson writes the public fields directly by reflection, and the
 * getters read the same storage. Key case matters: "teamA" and "TeamABanner" are separate keys,
 * and Gson matches them exactly.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMatchData {

    @SerializedName("TestTeamB")
    @Expose
    public String testTeamB;
    @SerializedName("TestTeamBRate1")
    @Expose
    public String testTeamBRate1;
    @SerializedName("TestTeamBRate2")
    @Expose
    public String testTeamBRate2;
    @SerializedName("Testdraw")
    @Expose
    public String testDraw;
    @SerializedName("TestdrawRate1")
    @Expose
    public String testDrawRate1;
    @SerializedName("TestdrawRate2")
    @Expose
    public String testDrawRate2;
    /**
     * The JSON key "s4" fills fours and "ns4" fills nsFours; "s6"/sixes and "ns6"/nsSixes pair the
     * same way, so a rename must keep each annotation with its field.
     */
    @SerializedName("s4")
    @Expose
    public String fours;
    @SerializedName("ns4")
    @Expose
    public String nsFours;
    @SerializedName("s6")
    @Expose
    public String sixes;
    @SerializedName("ns6")
    @Expose
    public String nsSixes;
    @SerializedName("TeamABanner")
    @Expose
    public String teamABanner;
    @SerializedName("TeamBBanner")
    @Expose
    public String teamBBanner;
    /**
     * "runxa" and "runxb" are copied verbatim into runxA and runxB; because Gson matches keys
     * case-sensitively, a reply that sends "runxA" would leave this field null.
     */
    @SerializedName("runxa")
    @Expose
    public String runxA;
    @SerializedName("runxb")
    @Expose
    public String runxB;
    @SerializedName("fav")
    @Expose
    public String fav;
    @SerializedName("summary")
    @Expose
    public String summary;
    /**
     * Last6Balls is kept as one String, so any splitting into single balls is up to the reader.
     */
    @SerializedName("Last6Balls")
    @Expose
    public String last6Balls;
    @SerializedName("batsman")
    @Expose
    public String batsman;
    @SerializedName("bowler")
    @Expose
    public String bowler;
    @SerializedName("oversA")
    @Expose
    public String oversA;
    @SerializedName("oversB")
    @Expose
    public String oversB;
    @SerializedName("rateA")
    @Expose
    public String rateA;
    @SerializedName("rateB")
    @Expose
    public String rateB;
    @SerializedName("score")
    @Expose
    public String score;
    @SerializedName("sessionA")
    @Expose
    public String sessionA;
    @SerializedName("sessionB")
    @Expose
    public String sessionB;
    @SerializedName("sessionOver")
    @Expose
    public String sessionOver;
    @SerializedName("teamA")
    @Expose
    public String teamA;
    @SerializedName("teamB")
    @Expose
    public String teamB;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("totalballs")
    @Expose
    public String totalBalls;
    @SerializedName("wicketA")
    @Expose
    public String wicketA;
    @SerializedName("wicketB")
    @Expose
    public String wicketB;
    /**
     * This is a primitive int, so if the JSON omits "MatchId" Gson leaves the default 0, and a
     * missing id cannot be told apart from an id of 0. A non-numeric value makes Gson throw
     * JsonSyntaxException while parsing the whole object.
     */
    @SerializedName("MatchId")
    @Expose
    public int matchId;
    @SerializedName("matchtype")
    @Expose
    public String matchType;
    /**
     * TestTeamA with its Rate1 and Rate2, together with the TestTeamB and Testdraw groups, form
     * three parallel triples that are filled independently; nothing checks that the members of a
     * triple are present together.
     */
    @SerializedName("TestTeamA")
    @Expose
    public String testTeamA;
    @SerializedName("TestTeamARate1")
    @Expose
    public String testTeamARate1;
    @SerializedName("TestTeamARate2")
    @Expose
    public String testTeamARate2;

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getTestDrawRate1() {
        return testDrawRate1;
    }

    public String getTestDrawRate2() {
        return testDrawRate2;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getFav() {
        return fav;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNsFours() {
        return nsFours;
    }

    public String getNsSixes() {
        return nsSixes;
    }

    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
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

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getScore() {
        return score;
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

    public String getTeamA() {
        return teamA;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getTestTeamA() {
        return testTeamA;
    }
}
