/*
 * Shows the points table for the series whose id SeriesListFragment last stored. onCreateView
 * assigns items, the RecyclerView, the no-data layout and the swipe layout. Then, if the network
 * is available, it starts the spinner and queues getPointsTable. PointsTableCallback later reads
 * all of those fields, so they must be set before the request is queued.
 */
package app.cricket.fragments;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.match.PointsTableResponse;
import app.ui.PointsTableAdapter;

public class PointsTableFragment extends BaseFragment {

  public LinearLayout noDataLayout;
  public ArrayList<PointsTableResponse.TeamPoints> items;

  public RecyclerView recyclerView;
  public PointsTableAdapter adapter;

  public SwipeRefreshLayout swipeLayout;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_points_table, container, false);

    LinearLayout mainLl = rootView.findViewById(R.id.mainLL);

    noDataLayout = rootView.findViewById(R.id.noDataLy);

    // A fresh list is made for each created view, so a recreated view starts with no rows.
    items = new ArrayList<>();

    recyclerView = rootView.findViewById(R.id.recyclerMatches);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    swipeLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    swipeLayout.setRefreshing(false);
    // The layout is disabled so the user cannot pull to refresh, and the spinner is shown only
    // through startRefreshing and stopRefreshing.
    swipeLayout.setEnabled(false);
    // Configure the refreshing colors
    swipeLayout.setColorSchemeResources(R.color.colorAccent,
      R.color.colorPrimaryDark,
      R.color.colorPrimary,
      R.color.colorAccent);

    try {
      if (isNetworkAvailable()) {

        startRefreshing(swipeLayout);
        HashMap<String, String> bodyParameters = new HashMap<>();
        // A null seriesId is sent as the text "null", because string concatenation turns null into
        // that word.
        bodyParameters.put("seriesid", SeriesListFragment.seriesId + "");

        createService(baseURL()).getPointsTable(bodyParameters).enqueue(new PointsTableCallback(this));

      }
    } catch (Exception e) {

    }
    return rootView;
  }
}
