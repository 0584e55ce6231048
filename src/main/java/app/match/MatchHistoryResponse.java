/*
 * Parses a reply whose "Matchst" array holds named matches, each with three name/description stat
 * pairs, along with a message and a success flag. MatchStatsResponse reads the same "Matchst" key
 * into a different element type, so the class a caller picks decides which JSON fields are kept.
 * Gson ignores any key that the chosen type lacks.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchHistoryResponse {
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("Matchst")
    @Expose
    public ArrayList<MatchStatInfo> matches;

    @SerializedName("success")
    @Expose
    public Boolean success;

    public ArrayList<MatchStatInfo> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Implements Serializable so that entries can go through Java serialization. With no declared
     * serialVersionUID, the JVM computes one from the class shape, so adding or removing fields
     * makes earlier serialized copies fail to read.
     */
    public static class MatchStatInfo implements Serializable {
        @SerializedName("matchname")
        @Expose
        public String matchName;
        @SerializedName("stat1name")
        @Expose
        public String stat1Name;
        @SerializedName("stat1descr")
        @Expose
        public String stat1Descr;
        @SerializedName("stat2name")
        @Expose
        public String stat2Name;
        @SerializedName("stat2descr")
        @Expose
        public String stat2Descr;
        @SerializedName("stat3name")
        @Expose
        public String stat3Name;
        @SerializedName("stat3descr")
        @Expose
        public String stat3Descr;

        public String getMatchName() {
            return matchName;
        }

        public String getStat1Descr() {
            return stat1Descr;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Descr() {
            return stat2Descr;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Descr() {
            return stat3Descr;
        }

        public String getStat3Name() {
            return stat3Name;
        }

    }
}
