/*
 * Retrofit callback for the series request started in LiveMatchesFragment.onCreateView. It appends
 * each returned series to the fragment's seriesList, binds a new SeriesAdapter to the
 * recyclerView, and hides the spinner on every path.
 */
package app.cricket.fragments;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.match.SeriesInfo;
import app.ui.SeriesAdapter;

public class MatchListCallback implements Callback<ArrayList<SeriesInfo>> {
    public final LiveMatchesFragment fragment;

    public MatchListCallback(LiveMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<SeriesInfo>> call, Response<ArrayList<SeriesInfo>> response) {
        try {
            // A null body throws here, and the catch below still stops the spinner.
            if (response.body().size()>0) {
                for (int i = 0; i < response.body().size(); i++) {
                    fragment.seriesList.add(response.body().get(i));
                }

                // The adapter is built on the fragment's own list, which MatchClickListener
                // indexes by tap position.
                fragment.seriesAdapter = new SeriesAdapter(fragment.getActivity(), fragment.seriesList);
                fragment.recyclerView.setAdapter(fragment.seriesAdapter);

                fragment.seriesAdapter
                        .notifyDataSetChanged();

            }
            fragment.stopRefreshing(fragment.swipeRefresh);
        } catch (Exception e) {
            fragment.stopRefreshing(fragment.swipeRefresh);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<SeriesInfo>> call, Throwable t) {
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}
