/*
 * Declares the Retrofit endpoints that the score screens call. Each method returns an unsent Call,
 * which the caller enqueues, as LivelineFragment and OddsFragment do. The two GET endpoints take
 * no arguments. Every POST endpoint is form-encoded, so each map entry becomes a name=value field,
 * for example MatchId=123. Replies are turned into the declared types by the converter the service
 * is built with.
 */
package app.api;

import java.util.ArrayList;
import java.util.Map;

import app.match.AllMatchesResponse;
import app.match.MatchHistoryResponse;
import app.match.MatchInfo;
import app.match.MatchStatsResponse;
import app.match.PointsTableResponse;
import app.match.SeriesInfo;
import app.scorecard.MatchDetail;
import app.scorecard.MatchJson;
import app.scorecard.ScorecardResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The score server's REST API, relative to BaseFragment.baseURL(). Map arguments go as form
 * fields in the request body.
 */
public interface ApiService {

    @GET("series")
    Call<ArrayList<SeriesInfo>> getSeriesList();

    @GET("live")
    Call<ArrayList<MatchDetail>> getLiveMatches();

    @FormUrlEncoded
    @POST("results")
    Call<AllMatchesResponse> getMatchResults(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("upcoming")
    Call<ArrayList<MatchInfo>> getUpcomingMatches(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("points")
    Call<PointsTableResponse> getPointsTable(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("playingxi")
    Call<ScorecardResponse> getPlayingXi(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("stats")
    Call<MatchHistoryResponse> matchStats(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("liveline")
    Call<MatchJson> getLiveLine(@FieldMap Map<String, String> body);

    /**
     * Despite its reply type's name, this is the odds endpoint, and OddsFragment reads its rows
     * from MatchStatsResponse.
     */
    @FormUrlEncoded
    @POST("odds")
    Call<MatchStatsResponse> getOdds(@FieldMap Map<String, String> body);
}
