/*
 * Gson model for a series reply: a message, a success flag, and the series' matches as
 * MatchSummary entries under "AllMatch". MatchSummary uses its own key spellings, such as
 * "ImageUrl" and "Venue", which differ from the "ImgeURL" and "venue" keys of the match models.
 * JSON for one therefore does not fill the other.
 */
package app.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesResponse {
    @Expose
    @SerializedName("msg")
    public String message;
    /**
     * Null when "success" is absent; compare it with Boolean.TRUE.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * Null when "AllMatch" is absent.
     */
    @Expose
    @SerializedName("AllMatch")
    public List<MatchSummary> allMatches = null;

    /**
     * Typed Object, so Gson keeps whatever arrives as generic maps, lists, strings, booleans or
     * Doubles rather than as typed player rows.
     */
    @Expose
    @SerializedName("Playerslist")
    public Object players;

    public List<MatchSummary> getAllMatches() {
        return allMatches;
    }

    public Boolean getSuccess() {
        return success;
    }


    public static class MatchSummary {
        @Expose
        @SerializedName("ImageUrl")
        public String imageUrl;
        @Expose
        @SerializedName("Matchtime")
        public String matchTime;
        @Expose
        @SerializedName("Title")
        public String title;
        @Expose
        @SerializedName("Venue")
        public String venue;
        @Expose
        @SerializedName("Result")
        public String result;
        @Expose
        @SerializedName("TeamA")
        public String teamA;
        @Expose
        @SerializedName("TeamAImage")
        public String teamAImage;
        @Expose
        @SerializedName("TeamB")
        public String teamB;
        @Expose
        @SerializedName("TeamBImage")
        public String teamBImage;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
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

    }
}
