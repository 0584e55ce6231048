/*
 * Loads the odds list for HomeActivity.matchId once, when the view is created, and shows it in a
 * RecyclerView with dividers between rows. The request posts MatchId to the odds endpoint. A reply
 * with success set and at least one row gets a fresh OddsAdapter; any other reply shows the
 * no-data layout instead. The SwipeRefreshLayout is kept only for its spinner, and it hides along
 * with the list when there is nothing to show.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cric.pro.line.R;
import com.quabevio.Activity.HomeActivity;
import com.quabevio.livescores.fragments.BaseFragment;

import java.util.HashMap;

import app.cricket.TeamDividerDecoration;
import app.match.MatchStatsResponse;
import app.ui.OddsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The odds history of HomeActivity.matchId, a row per "Matchst" entry, or the no-data view.
 */
public class OddsFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public OddsAdapter adapter;
    public LinearLayout noDataLayout;
    public SwipeRefreshLayout swipeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_odds, container, false);

        context = getActivity();
        noDataLayout = v.findViewById(R.id.noDataLy);
        recyclerView = v.findViewById(R.id.recyclerOdds);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new TeamDividerDecoration(getActivity()));
        swipeLayout = v.findViewById(R.id.swipeRefreshLayout);
        // Only the spinner is used; there is no pull-to-refresh here.
        swipeLayout.setEnabled(false);

        // Without a network, no request is made, and the list and no-data views stay as the layout
        // set them.
        if (isNetworkAvailable()) {
            startRefreshing(swipeLayout);
            HashMap<String, String> map = new HashMap<>();
            map.put("MatchId", HomeActivity.matchId + "");
            Call<MatchStatsResponse> call = createService(baseURL()).getOdds(map);
            call.enqueue(new Callback<MatchStatsResponse>() {

                @Override
                public void onResponse(Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
                    boolean hasRows = false;
                    // A null body, success or list counts as no data.
                    try {
                        MatchStatsResponse reply = response.body();
                        // The size test makes an empty list count as no data rather than showing a
                        // blank list.
                        if (reply.getSuccess() && reply.getMatchStats().size() > 0) {
                            adapter = new OddsAdapter(reply.getMatchStats());
                            recyclerView.setAdapter(adapter);
                            hasRows = true;
                        }
                    } catch (Exception e) {
                    }
                    // The two views are switched together so that exactly one shows. For example,
                    // zero rows makes the no-data layout VISIBLE and the list's container GONE.
                    noDataLayout.setVisibility(hasRows ? View.GONE : View.VISIBLE);
                    swipeLayout.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                    // The spinner stops after the views switch, whether or not rows were found.
                    stopRefreshing(swipeLayout);
                }

                @Override
                public void onFailure(Call<MatchStatsResponse> call, Throwable t) {
                    stopRefreshing(swipeLayout);
                    // The toast is skipped once the fragment is detached, since getString would
                    // then fail.
                    if (isAdded()) {
                        showToast(context, getString(R.string.inter_conn_weak));
                    }
                }
            });
        } else {
            // The view is still returned, so the screen keeps its layout's default state.
            showToast(context, getString(R.string.no_internet));
        }
        return v;
    }
}
