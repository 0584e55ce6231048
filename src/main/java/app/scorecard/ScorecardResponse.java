/*
 * Gson model for a scorecard reply: a message, a success flag and a list of player rows under
 * "Playerslist". Each PlayerStats row can carry batting figures, team details and the prediction
 * figures described on count. A row need not carry every key. Every numeric field is a boxed
 * Integer, so missing keys stay null rather than becoming 0, and callers must check for null
 * before unboxing.
 */
package app.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScorecardResponse {

    @Expose
    @SerializedName("msg")
    public String message;
    /**
     * Null when "success" is absent, so test it with Boolean.TRUE.equals rather than unboxing.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * Null when "Playerslist" is absent, which is distinct from the empty list that [] produces.
     */
    @Expose
    @SerializedName("Playerslist")
    public List<PlayerStats> players = null;

    public List<PlayerStats> getPlayers() {
        return players;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class PlayerStats {
        @Expose
        @SerializedName("PlayerName")
        public String playerName;
        /**
         * Boxed Integers keep absent keys as null. For a row {"Runs": 45}, getRuns returns 45 but
         * getBalls returns null, and assigning that null to an int throws NullPointerException.
         */
        @Expose
        @SerializedName("inning")
        public Integer inning;
        @Expose
        @SerializedName("Runs")
        public Integer runs;
        @Expose
        @SerializedName("Balls")
        public Integer balls;
        @Expose
        @SerializedName("four")
        public Integer fours;
        @Expose
        @SerializedName("six")
        public Integer sixes;
        @Expose
        @SerializedName("TeamSide")
        public String teamSide;
        /**
         * "TeamRuns" is kept as text, not a number, so any arithmetic on it needs parsing first.
         */
        @Expose
        @SerializedName("TeamRuns")
        public String teamRuns;
        /**
         * "isnotout" is an Integer rather than a Boolean, so it holds whatever number the server
         * sends, or null.
         */
        @Expose
        @SerializedName("isnotout")
        public Integer notOut;
        @Expose
        @SerializedName("PlayerImage")
        public String playerImage;
        @Expose
        @SerializedName("outby")
        public String outBy;
        @Expose
        @SerializedName("seqno")
        public Integer sequenceNumber;
        @Expose
        @SerializedName("TeamName")
        public String teamName;
        /**
         * Prediction figures shown by PredictionView: ratio out of count, with a status, a value,
         * an extra and an optional note.
         */
        @Expose
        @SerializedName("count")
        public Integer count;
        @Expose
        @SerializedName("ratio")
        public Integer ratio;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("value")
        public String value;
        @Expose
        @SerializedName("extra")
        public String extra;
        @Expose
        @SerializedName("note")
        public String note;

        public String getPlayerName() {
            return playerName;
        }


        public Integer getInning() {
            return inning;
        }


        public Integer getRuns() {
            return runs;
        }


        public Integer getBalls() {
            return balls;
        }

        public Integer getFours() {
            return fours;
        }

        public Integer getSixes() {
            return sixes;
        }

        public String getTeamSide() {
            return teamSide;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public Integer getNotOut() {
            return notOut;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getOutBy() {
            return outBy;
        }

        public String getTeamName() {
            return teamName;
        }

        public Integer getCount() {
            return count;
        }

        public Integer getRatio() {
            return ratio;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }

        public String getExtra() {
            return extra;
        }

        public String getNote() {
            return note;
        }


    }
}
