/*
 * Holds the parsed form of a JSON reply that lists matches. Gson fills the top-level message, the
 * success flag and the list under "AllMatch", and builds one MatchSummary from each element of
 * that array. Each @SerializedName value is the exact JSON key, so renaming a Java field is
 * harmless but changing an annotation breaks the mapping.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllMatchesResponse {

    /**
     * Stays null when the reply has no "AllMatch" key, so callers of getAllMatches must handle
     * null as well as an empty list.
     */
    @SerializedName("AllMatch")
    @Expose
    public List<MatchSummary> allMatches;
    @SerializedName("msg")
    @Expose
    public String msg;
    /**
     * This is a boxed Boolean, so a missing "success" key leaves null, and unboxing it in a
     * condition throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;

    public List<MatchSummary> getAllMatches() {
        return allMatches;
    }

    /**
     * Every value here except matchId is kept as the text sent; "Matchtime" in particular is not
     * parsed into a date.
     */
    public static class MatchSummary {

        @SerializedName("ImageUrl")
        @Expose
        public String imageUrl;
        /**
         * Integer rather than int, so an absent "MatchId" is null instead of 0.
         */
        @SerializedName("MatchId")
        @Expose
        public Integer matchId;
        @SerializedName("Matchtime")
        @Expose
        public String matchTime;
        @SerializedName("Matchtype")
        @Expose
        public String matchType;
        @SerializedName("Result")
        @Expose
        public String result;
        @SerializedName("TeamA")
        @Expose
        public String teamA;
        @SerializedName("TeamAImage")
        @Expose
        public String teamAImage;
        @SerializedName("TeamB")
        @Expose
        public String teamB;
        @SerializedName("TeamBImage")
        @Expose
        public String teamBImage;
        @SerializedName("Title")
        @Expose
        public String title;
        @SerializedName("Venue")
        @Expose
        public String venue;

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMatchType() {
            return matchType;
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

}
