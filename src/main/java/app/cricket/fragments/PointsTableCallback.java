package app.cricket.fragments;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.match.PointsTableResponse;
import app.ui.PointsTableAdapter;

/**
 * Adds points table rows to PointsTableFragment and switches between the list and the no-data
 * view.
 */
public class PointsTableCallback implements l.f_2<PointsTableResponse> {

  public final PointsTableFragment fragment;

  public PointsTableCallback(PointsTableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull l.d_2<PointsTableResponse> call,
                @NonNull l.c0<PointsTableResponse> response) {
    try {
    if (response.b.getPointsTable().size() > 0) {
      Log.e(" Size ", "" + response.b.getPointsTable().size());
      // Rows are appended without clearing. items is emptied only when the fragment recreates its
      // view.
      for (int i = 0; i < response.b.getPointsTable().size(); i++) {
        fragment.items.add(response.b.getPointsTable().get(i));
      }

      if (fragment.items.size() > 0) {
        fragment.adapter = new PointsTableAdapter(fragment.g(), fragment.items, fragment.imageURL());
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.a.b();

        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.swipeLayout.setVisibility(View.VISIBLE);
      }else {
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.swipeLayout.setVisibility(View.GONE);
      }
    } else {

      // An empty table shows the no-data view and hides the list.
      fragment.noDataLayout.setVisibility(View.VISIBLE);
      fragment.swipeLayout.setVisibility(View.GONE);
    }

    // The spinner is stopped on success, on an exception and on a failed call.
    fragment.stopRefreshing(fragment.swipeLayout);
    } catch (Exception e) {
      fragment.stopRefreshing(fragment.swipeLayout);
    }
  }

  @Override
  public void a(@NonNull l.d_2<PointsTableResponse> call, Throwable t) {
    fragment.stopRefreshing(fragment.swipeLayout);
  }
}
