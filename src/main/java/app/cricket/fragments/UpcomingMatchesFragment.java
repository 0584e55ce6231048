/*
 * Shows upcoming matches for the series id that SeriesListFragment stored. onCreateView assigns
 * the no-data layout, the RecyclerView and the swipe layout. When the network is available, it
 * starts the spinner and queues getUpcomingMatches with an UpcomingResponseCallback. That callback
 * fills items and toggles those views, so they must be assigned before the request is queued.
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

import app.ui.MatchResultAdapter;

public class UpcomingMatchesFragment extends BaseFragment {

   public LinearLayout noDataLayout;

   public RecyclerView recyclerView;
   public MatchResultAdapter adapter;

   public SwipeRefreshLayout swipeLayout;
   /**
    * The list is created with the fragment rather than with the view. The callback clears it
    * before adding, so a second reply replaces the rows.
    */
   public ArrayList<Object> items = new ArrayList<>();

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

      noDataLayout = rootView.findViewById(R.id.noDataLy);

      recyclerView = rootView.findViewById(R.id.recyclerUpcoming);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.setItemAnimator(new DefaultItemAnimator());

      swipeLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      swipeLayout.setRefreshing(false);
      // Pull to refresh is off, and the spinner appears only through startRefreshing and
      // stopRefreshing.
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
            // The id is read from the static field in SeriesListFragment, and a null id is sent as
            // "null".
            bodyParameters.put("seriesid", SeriesListFragment.seriesId + "");

            createService(baseURL()).getUpcomingMatches(bodyParameters).enqueue(new UpcomingResponseCallback(this));

         }
      } catch (Exception e) {

      }
      return rootView;
   }
}
