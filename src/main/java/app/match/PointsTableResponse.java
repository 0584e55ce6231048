/*
 * Maps a points-table reply. The "pointsst" array becomes TeamPoints rows, each with counts of
 * matches, wins, losses, ties, no-results and points as Integers, plus net run rate, team name,
 * image, url and series id. Rows keep the order of the JSON array, because nothing here sorts or
 * ranks them.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTableResponse {

    @SerializedName("pointsst")
    @Expose
    public List<TeamPoints> pointsTable = null;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public List<TeamPoints> getPointsTable() {
        return pointsTable;
    }

    public static class TeamPoints {

        /**
         * Count fields are boxed Integers, so a missing key yields null, and auto-unboxing that
         * null, for example in a sum, throws NullPointerException.
         */
        @SerializedName("Lost")
        @Expose
        public Integer lost;
        @SerializedName("Matches")
        @Expose
        public Integer matches;
        @SerializedName("NR")
        @Expose
        public Integer noResults;
        /**
         * Net run rate stays a String, so its sign and decimals show as sent and must be parsed
         * before any numeric comparison.
         */
        @SerializedName("NRR")
        @Expose
        public String netRunRate;
        @SerializedName("Pts")
        @Expose
        public Integer points;
        @SerializedName("SeriesId")
        @Expose
        public Integer seriesId;
        @SerializedName("TeamImage")
        @Expose
        public String teamImage;
        @SerializedName("TeamName")
        @Expose
        public String teamName;
        @SerializedName("Tied")
        @Expose
        public Integer tied;
        @SerializedName("Url")
        @Expose
        public String url;
        @SerializedName("Won")
        @Expose
        public Integer won;

        public Integer getLost() {
            return lost;
        }

        public Integer getMatches() {

            return matches;
        }

        public Integer getNoResults() {
            return noResults;
        }

        public String getNetRunRate() {
            return netRunRate;
        }

        public Integer getPoints() {
            return points;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImage() {
            return teamImage;
        }

        public Integer getWon() {
            return won;
        }

    }

}
