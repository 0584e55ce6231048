package app.cricket.fragments;

import app.match.MatchHistoryResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the stats reply's rows in MatchStatsFragment and builds its tabs when there is a first
 * entry. The progress dialog closes on every outcome.
 */
public class MatchStatsCallback implements Callback<MatchHistoryResponse> {

    public final MatchStatsFragment fragment;

    public MatchStatsCallback(MatchStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MatchHistoryResponse> call, Response<MatchHistoryResponse> response) {
        fragment.dismissProgressDialog();
        if (response.body() != null) {
            fragment.matches = response.body().getMatches();
            if (fragment.matches != null && !fragment.matches.isEmpty()) {
                fragment.setupTabs();
            }
        }
    }

    @Override
    public void onFailure(Call<MatchHistoryResponse> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
