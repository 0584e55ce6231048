/*
 * Fetches the live line for the match id held in HomeActivity.matchId and fills a set of TextViews
 * from it. onCreateView binds the views and starts the first load, and refresh repeats the same
 * request when the user pulls. Each load shows the spinner, posts MatchId to the liveline endpoint
 * and hands the reply to showLiveLine. showLiveLine parses the two embedded JSON strings
 * separately, so one bad part does not blank the other. Every line is built with label, so a
 * missing value drops its caption instead of showing the caption alone.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cric.pro.line.R;
import com.google.gson.Gson;
import com.quabevio.Activity.HomeActivity;
import com.quabevio.livescores.fragments.BaseFragment;

import java.util.HashMap;

import app.match.MatchDetails;
import app.match.MatchDetailsResponse;
import app.match.RunsResponse;
import app.match.ScoreSummary;
import app.scorecard.MatchJson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live line of HomeActivity.matchId: score, batsman, bowler and last balls from "jsondata",
 * rates, session, favourite and summary from "jsonruns". A pull reloads it.
 */
public class LivelineFragment extends BaseFragment implements RefreshableFragment {

    public SwipeRefreshLayout swipeRefresh;
    public TextView titleView, scoreView, teamAView, teamBView, batsmanView, bowlerView, lastBallsView;
    public TextView rateView, sessionView, favouriteView, runxView, summaryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_liveline, container, false);

        context = getActivity();
        titleView = v.findViewById(R.id.txtLiveTitle);
        scoreView = v.findViewById(R.id.txtLiveScore);
        teamAView = v.findViewById(R.id.txtLiveTeamA);
        teamBView = v.findViewById(R.id.txtLiveTeamB);
        batsmanView = v.findViewById(R.id.txtLiveBatsman);
        bowlerView = v.findViewById(R.id.txtLiveBowler);
        lastBallsView = v.findViewById(R.id.txtLiveLastBalls);
        rateView = v.findViewById(R.id.txtLiveRate);
        sessionView = v.findViewById(R.id.txtLiveSession);
        favouriteView = v.findViewById(R.id.txtLiveFavourite);
        runxView = v.findViewById(R.id.txtLiveRunx);
        summaryView = v.findViewById(R.id.txtLiveSummary);
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        // FragmentRefreshListener calls refresh on this fragment when the user pulls down.
        swipeRefresh.setOnRefreshListener(new FragmentRefreshListener(this));

        // The views must be bound before this call, since the reply handler writes to all of them.
        loadLiveLine();
        return v;
    }

    @Override
    public void refresh() {
        loadLiveLine();
    }

    public void loadLiveLine() {
        if (isNetworkAvailable()) {
            startRefreshing(swipeRefresh);
            HashMap<String, String> map = new HashMap<>();
            // The id is sent as text, built by string concatenation with an empty string.
            map.put("MatchId", HomeActivity.matchId + "");
            Call<MatchJson> call = createService(baseURL()).getLiveLine(map);
            call.enqueue(new Callback<MatchJson>() {

                @Override
                public void onResponse(Call<MatchJson> call, Response<MatchJson> response) {
                    showLiveLine(response.body());
                    stopRefreshing(swipeRefresh);
                }

                @Override
                public void onFailure(Call<MatchJson> call, Throwable t) {
                    // The spinner stops first, so it does not keep turning after a failed request.
                    stopRefreshing(swipeRefresh);
                    // getString needs the fragment attached; the reply may come after it left.
                    if (isAdded()) {
                        showToast(context, getString(R.string.inter_conn_weak));
                    }
                }
            });
        } else {
            // With no network, nothing is requested and the spinner is never started, so there is
            // nothing to stop.
            showToast(context, getString(R.string.no_internet));
        }
    }

    /**
     * Both strings are JSON envelopes ({"jsondata":{...}}, {"jsonruns":{...}}). A null reply or an
     * empty or unparsable part leaves that part's lines blank.
     */
    public void showLiveLine(MatchJson reply) {
        Gson gson = new Gson();
        MatchDetails details = null;
        try {
            // A parse error or a null envelope is swallowed here and leaves details null, which
            // the check below handles.
            details = gson.fromJson(reply.getJsonData(), MatchDetailsResponse.class).getJsonData();
        } catch (Exception e) {
        }
        // A fresh MatchDetails stands in, so the lines below never dereference null.
        if (details == null) {
            details = new MatchDetails();
        }
        ScoreSummary runs = null;
        try {
            runs = gson.fromJson(reply.getJsonRuns(), RunsResponse.class).getJsonRuns();
        } catch (Exception e) {
        }
        if (runs == null) {
            runs = new ScoreSummary();
        }

        // An empty caption shows the value alone.
        titleView.setText(label("", details.getTitle()));
        scoreView.setText(label("Score ", details.getScore()));
        // For example, team "IND", wickets "3" and overs "14.2" give "IND  Wkts 3  Overs 14.2"; a
        // missing part is dropped together with its caption.
        teamAView.setText(label("", details.getTeamA()) + label("  Wkts ", details.getWicketA()) + label("  Overs ", details.getOversA()));
        teamBView.setText(label("", details.getTeamB()) + label("  Wkts ", details.getWicketB()) + label("  Overs ", details.getOversB()));
        batsmanView.setText(label("Batsman ", details.getBatsman()));
        bowlerView.setText(label("Bowler ", details.getBowler()));
        lastBallsView.setText(label("Last 6 balls ", details.getLast6Balls()));

        // Rates "45" and "47" give "Rate 45 - 47"; with only the second rate, the line reads " -
        // 47".
        rateView.setText(label("Rate ", runs.getRateA()) + label(" - ", runs.getRateB()));
        sessionView.setText(label("Session ", runs.getSessionA()) + label(" - ", runs.getSessionB()) + label("  Over ", runs.getSessionOver()));
        favouriteView.setText(label("Favourite ", runs.getFavourite()));
        runxView.setText(label("Run x ", runs.getRunxA()) + label(" - ", runs.getRunxB()));
        summaryView.setText(label("", runs.getSummary()));
    }

    /**
     * "Score " + "118" gives "Score 118"; a null or empty value gives "" (no label).
     */
    public static String label(String name, String value) {
        // Only null and zero length count as empty, so a value made of spaces is still shown with
        // its caption.
        return value == null || value.length() == 0 ? "" : name + value;
    }
}
