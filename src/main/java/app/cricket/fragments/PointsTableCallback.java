/*
 * Handles the points-table reply for a PointsTableFragment and writes straight into its public
 * items, adapter and views. Rows are appended to fragment.items and a new PointsTableAdapter is
 * built over them. A reply with rows shows the list and hides the no-data layout, and an empty
 * reply does the reverse. Each path of onResponse, and onFailure too, ends by calling
 * stopRefreshing on the fragment's swipe layout.
 */
package app.cricket.fragments;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.match.PointsTableResponse;
import app.ui.PointsTableAdapter;

public class PointsTableCallback implements Callback<PointsTableResponse> {

  public final PointsTableFragment fragment;

  public PointsTableCallback(PointsTableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(@NonNull Call<PointsTableResponse> call,
                @NonNull Response<PointsTableResponse> response) {
    try {
    if (response.body().getPointsTable().size() > 0) {
      Log.e(" Size ", "" + response.body().getPointsTable().size());
      for (int i = 0; i < response.body().getPointsTable().size(); i++) {
        // Rows are appended to whatever items already holds.
        fragment.items.add(response.body().getPointsTable().get(i));
      }

      if (fragment.items.size() > 0) {
        fragment.adapter = new PointsTableAdapter(fragment.getActivity(), fragment.items, fragment.imageURL());
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();

        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.swipeLayout.setVisibility(View.VISIBLE);
      }else {
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.swipeLayout.setVisibility(View.GONE);
      }
    } else {

      fragment.noDataLayout.setVisibility(View.VISIBLE);
      fragment.swipeLayout.setVisibility(View.GONE);
    }

    fragment.stopRefreshing(fragment.swipeLayout);
    } catch (Exception e) {
      // An unreadable reply, such as an error with no body, shows the no-data view too.
      fragment.noDataLayout.setVisibility(View.VISIBLE);
      fragment.swipeLayout.setVisibility(View.GONE);
      fragment.stopRefreshing(fragment.swipeLayout);
    }
  }

  @Override
  public void onFailure(@NonNull Call<PointsTableResponse> call, Throwable t) {
    // A failed call only stops the spinner, and both layouts keep the visibility they had.
    fragment.stopRefreshing(fragment.swipeLayout);
  }
}
