/*
 * Shows a list of match results fetched when the view is created. onCreateView sets up the
 * RecyclerView and SwipyRefreshLayout, then calls loadMatches with page 1 and size 10 as start and
 * end. The asynchronous reply appends each match to matches and rebuilds the adapter over the
 * whole list. loadMatches only appends, so each successful load adds to the earlier ones.
 */
package app.cricket.fragments;

import androidx.recyclerview.widget.DefaultItemAnimator;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.match.AllMatchesResponse;
import app.ui.MatchListAdapter;
import app.common.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchResultsFragment extends BaseFragment {

   //Cricket Data
   public RecyclerView matchList;
   /**
    * Holds every match received so far across loads, and each new adapter is built over this same
    * list.
    */
   public ArrayList<Object> matches = new ArrayList<>();
   public MatchListAdapter matchAdapter;

   public SwipyRefreshLayout swipeLayout;
   public int page, pageSize;
   public View rootView;


   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {

      rootView = inflater.inflate(R.layout.fragment_match_result, container, false);

      matchList = rootView.findViewById(R.id.recyclerMatches);

      matchList.setLayoutManager(new LinearLayoutManager(getActivity()));
      matchList.setItemAnimator(new DefaultItemAnimator());
      matchList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), matchList, new NoOpItemClickListener(this)));

      swipeLayout = rootView.findViewById(R.id.swipeRefreshLayout);

      // Pull gestures on swipeLayout are handed to a SwipyRefreshForwarder built around this
      // fragment.
      swipeLayout.setOnRefreshListener(new SwipyRefreshForwarder(this));

      // Configure the refreshing colors
      swipeLayout.setColorSchemeResources(R.color.colorAccent,
         R.color.colorPrimaryDark,
         R.color.colorPrimary,
         R.color.colorAccent);

      page = 1;
      pageSize = 10;

      // The first load starts before the view is returned, and its reply arrives on the callback
      // after onCreateView has finished.
      loadMatches(page, pageSize);

      return rootView;
   }

   /**
    * Sends start and end as text body parameters, so start 1 and end 10 become "1" and "10".
    * Nothing is sent when isNetworkAvailable reports no network.
    */
   public void loadMatches(final int start, int end){

      try {
         if(isNetworkAvailable()) {
            HashMap<String, String> bodyParameters = new HashMap<>();
            bodyParameters.put("start", start + "");
            bodyParameters.put("end", end + "");

            createService(baseURL()).getMatchResults(bodyParameters).enqueue(new Callback<AllMatchesResponse>() {
               @Override
               public void onResponse(@NonNull Call<AllMatchesResponse> call, Response<AllMatchesResponse> response) {
                  try {
                     if (response.code() == 200) {
                        // An empty match list skips the rebuild. Otherwise each match is appended
                        // in order and a new MatchListAdapter is set over the full list.
                        if (response.body().getAllMatches().size() > 0) {
                           for (int i = 0; i < response.body().getAllMatches().size(); i++) {
                              matches.add(response.body().getAllMatches().get(i));
                           }

                           matchAdapter = new MatchListAdapter(getActivity(), matches);
                           matchList.setAdapter(matchAdapter);
                           // Scrolls to the position equal to the start argument, which is
                           // position 1 for the first load.
                           matchList.smoothScrollToPosition(start);
                           matchAdapter.notifyDataSetChanged();
                        }
                        matchAdapter.notifyDataSetChanged();
                     }
                  } catch (Exception e) {

                  }
               }

               @Override
               public void onFailure(@NonNull Call<AllMatchesResponse> call, Throwable t) {
                  Log.e("onFailure ", "" + t.getMessage());
               }
            });
         }
      }catch(Exception e){

      }
   }
}
