/*
 * Holds the full match payload that MatchDetailsResponse wraps under "jsondata". It combines many
 * of the live-score keys LiveMatchData also reads with app-version, banner, footer, splash and
 * numbered ad settings. All fields are Strings, so flags such as showbanner or starspladShow must
 * be compared as text by whoever reads them, and absent keys stay null. Score keys and ad keys are
 * declared interleaved, but Gson matches by key and not by order, so the order of declaration has
 * no effect on parsing.
 */
package app.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchDetails {

    /**
     * appversion is read as text; comparing it with any other version is left to the caller.
     */
    @SerializedName("appversion")
    @Expose
    public String appVersion;
    @SerializedName("batsman")
    @Expose
    public String batsman;
    @SerializedName("bowler")
    @Expose
    public String bowler;
    /**
     * cric_banner and cric_full_page are stored exactly as sent; nothing here checks whether they
     * hold a link or are empty.
     */
    @SerializedName("cric_banner")
    @Expose
    public String cricBanner;
    @SerializedName("cric_full_page")
    @Expose
    public String cricFullPage;
    @SerializedName("matchtype")
    @Expose
    public String matchType;
    /**
     * ns4/ns6 and s4/s6 map to nsFours/nsSixes and fours/sixes exactly as in LiveMatchData, so the
     * same JSON fragment fills both classes alike.
     */
    @SerializedName("ns4")
    @Expose
    public String nsFours;
    @SerializedName("ns6")
    @Expose
    public String nsSixes;
    @SerializedName("oversA")
    @Expose
    public String oversA;
    @SerializedName("oversB")
    @Expose
    public String oversB;
    @SerializedName("rateA")
    @Expose
    public String rateA;
    @SerializedName("s4")
    @Expose
    public String fours;
    @SerializedName("s6")
    @Expose
    public String sixes;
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
    @SerializedName("showbanner")
    @Expose
    public String showBanner;
    @SerializedName("showfullpageadd")
    @Expose
    public String showFullPageAd;
    /**
     * This key, like the other star*_ID keys and the starINTER_n keys, ends with a space inside
     * the quotes. Gson compares keys exactly, so the JSON must carry that trailing space or the
     * field stays null.
     */
    @SerializedName("starAPP_ID ")
    @Expose
    public String starAppId;
    @SerializedName("starBANNER_ID ")
    @Expose
    public String starBannerId;
    @SerializedName("starINTER_1 ")
    @Expose
    public String starInter1;
    @SerializedName("starINTER_2 ")
    @Expose
    public String starInter2;
    @SerializedName("starINTER_3 ")
    @Expose
    public String starInter3;
    @SerializedName("starINTER_4 ")
    @Expose
    public String starInter4;
    /**
     * starMainfooter, its redirect and its url form one group, read through getStarMainFooter,
     * getStarMainFooterRedirect and getStarMainFooterUrl. Footer ad 2 has matching getters, while
     * footer ad 1's fields are reached only through the public fields.
     */
    @SerializedName("starMainfooter")
    @Expose
    public String starMainFooter;
    @SerializedName("Last6Balls")
    @Expose
    public String last6Balls;
    @SerializedName("starMainfooterredirect")
    @Expose
    public String starMainFooterRedirect;
    /**
     * TeamABanner and TeamBBanner are keys distinct from teamA and teamB, and case-sensitive
     * matching keeps the two pairs from overwriting each other.
     */
    @SerializedName("TeamABanner")
    @Expose
    public String teamABanner;
    @SerializedName("starMainfooterurl")
    @Expose
    public String starMainFooterUrl;
    @SerializedName("TeamBBanner")
    @Expose
    public String teamBBanner;
    @SerializedName("starREWARD_ID ")
    @Expose
    public String starRewardId;
    @SerializedName("TestTeamA")
    @Expose
    public String testTeamA;
    @SerializedName("starfooterad1")
    @Expose
    public String starFooterAd1;
    @SerializedName("TestTeamARate1")
    @Expose
    public String testTeamARate1;
    @SerializedName("starfooterad2")
    @Expose
    public String starFooterAd2;
    @SerializedName("TestTeamARate2")
    @Expose
    public String testTeamARate2;
    @SerializedName("starfooterredirect1")
    @Expose
    public String starFooterRedirect1;
    @SerializedName("TestTeamB")
    @Expose
    public String testTeamB;
    @SerializedName("starfooterredirect2")
    @Expose
    public String starFooterRedirect2;
    @SerializedName("TestTeamBRate1")
    @Expose
    public String testTeamBRate1;
    @SerializedName("starfooterurl1")
    @Expose
    public String starFooterUrl1;
    @SerializedName("TestTeamBRate2")
    @Expose
    public String testTeamBRate2;
    @SerializedName("starfooterurl2")
    @Expose
    public String starFooterUrl2;
    /**
     * Testdraw has no getter here; its two rates are read through getTestDrawRate1 and
     * getTestDrawRate2.
     */
    @SerializedName("Testdraw")
    @Expose
    public String testDraw;
    @SerializedName("starsplad1")
    @Expose
    public String starSplAd1;
    @SerializedName("TestdrawRate1")
    @Expose
    public String testDrawRate1;
    @SerializedName("starsplad1url")
    @Expose
    public String starSplAd1Url;
    @SerializedName("TestdrawRate2")
    @Expose
    public String testDrawRate2;
    /**
     * starSplShow and updateAdmob are Strings rather than booleans, so whatever text the reply
     * sends is stored unchanged and must be compared as text.
     */
    @SerializedName("starspladShow")
    @Expose
    public String starSplShow ;
    @SerializedName("UpdateAdmob")
    @Expose
    public String updateAdmob ;
    @SerializedName("starsplispopup")
    @Expose
    public String starSplIspopup;
    @SerializedName("ad1")
    @Expose
    public String ad1;
    @SerializedName("starsplpopuptext")
    @Expose
    public String starSplPopupText;
    @SerializedName("ad1redirecturl")
    @Expose
    public String ad1RedirectUrl;
    @SerializedName("starsplredirecturl")
    @Expose
    public String starSplRedirectUrl;
    /**
     * This key has a trailing space, and so do "ad1url ", "ad2 ", "ad2timer ", "ad2url ", "ad3 ",
     * "ad3timer " and "ad3url "; "ad1" and the three *redirecturl keys do not. Trimming the spaces
     * on only one side, either here or in the JSON, changes which fields get filled.
     */
    @SerializedName("ad1timer ")
    @Expose
    public String ad1Timer;
    @SerializedName("teamA")
    @Expose
    public String teamA;
    @SerializedName("ad1url ")
    @Expose
    public String ad1Url;
    @SerializedName("teamB")
    @Expose
    public String teamB;
    @SerializedName("ad2 ")
    @Expose
    public String ad2;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("ad2redirecturl")
    @Expose
    public String ad2RedirectUrl;
    @SerializedName("totalballs")
    @Expose
    public String totalBalls;
    @SerializedName("ad2timer ")
    @Expose
    public String ad2Timer;
    @SerializedName("wicketA")
    @Expose
    public String wicketA;
    @SerializedName("ad2url ")
    @Expose
    public String ad2Url;
    @SerializedName("wicketB")
    @Expose
    public String wicketB;
    @SerializedName("ad3 ")
    @Expose
    public String ad3;
    @SerializedName("ad3redirecturl")
    @Expose
    public String ad3RedirectUrl;
    @SerializedName("ad3timer ")
    @Expose
    public String ad3Timer;
    @SerializedName("ad3url ")
    @Expose
    public String ad3Url;
    /**
     * The getters below cover only some fields, so values such as appVersion or the ad settings
     * are read through the public fields directly.
     */
    @SerializedName("admsg")
    @Expose
    public String adMsg;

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

    public String getAdMsg() {
        return adMsg;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getLast6Balls() {
        return last6Balls;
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

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getScore() {
        return score;
    }

    public String getStarMainFooter() {
        return starMainFooter;
    }

    public String getStarMainFooterUrl() {
        return starMainFooterUrl;
    }

    public String getStarMainFooterRedirect() {
        return starMainFooterRedirect;
    }

    public String getStarFooterAd2() {
        return starFooterAd2;
    }

    public String getStarFooterRedirect2() {
        return starFooterRedirect2;
    }

    public String getStarFooterUrl2() {
        return starFooterUrl2;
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
}
