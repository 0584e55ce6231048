/*
 * Maps a reply whose "Matchst" array holds per-entry scoring records: batting team, favourite,
 * overs, score, rates, sessions, team runs, wickets and subdate. All of these are text except the
 * Integer id. The outer object adds the message and success flag. An absent array leaves
 * matchStats null, the same as its explicit initializer, so callers see null rather than an empty
 * list.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchStatsResponse {

    @SerializedName("Matchst")
    @Expose
    public List<MatchStat> matchStats = null;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public List<MatchStat> getMatchStats() {
        return matchStats;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class MatchStat {

        @SerializedName("Battingteam")
        @Expose
        public String battingTeam;
        @SerializedName("favourite")
        @Expose
        public String favourite;
        /**
         * The JSON key "id" fills itemId. It is boxed, so a missing id is null, and because it has
         * no getter it is read from the field.
         */
        @SerializedName("id")
        @Expose
        public Integer itemId;
        /**
         * isfirstinning is a String, so whatever marker the reply uses is kept as text and must be
         * compared as text.
         */
        @SerializedName("isfirstinning")
        @Expose
        public String isFirstInning;
        @SerializedName("MrateA")
        @Expose
        public String mrateA;
        @SerializedName("MrateB")
        @Expose
        public String mrateB;
        @SerializedName("overs")
        @Expose
        public String overs;
        @SerializedName("Score")
        @Expose
        public String score;
        @SerializedName("SessionA")
        @Expose
        public String sessionA;
        @SerializedName("SessionB")
        @Expose
        public String sessionB;
        /**
         * subdate is kept as an unparsed String; any date parsing, and knowledge of its format, is
         * up to the caller.
         */
        @SerializedName("subdate")
        @Expose
        public String subDate ;
        @SerializedName("Teamruns")
        @Expose
        public String teamRuns ;
        @SerializedName("wickets")
        @Expose
        public String wickets ;

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getIsFirstInning() {
            return isFirstInning;
        }

        public String getMrateA() {
            return mrateA;
        }

        public String getMrateB() {
            return mrateB;
        }

        public String getOvers() {
            return overs;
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

        public String getSubDate() {
            return subDate;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getFavourite() {
            return favourite;
        }

        public String getWickets() {
            return wickets;
        }

    }

}
