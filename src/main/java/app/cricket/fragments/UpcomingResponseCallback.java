/*
 * Handles the upcoming-matches reply for an UpcomingMatchesFragment. It replaces the fragment's
 * items with the returned matches, builds a MatchResultAdapter with the fragment's teamURL, and
 * shows either the list or the no-data layout. Both outcomes of onResponse, and onFailure too, end
 * by stopping the spinner.
 */
package app.cricket.fragments;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.match.MatchInfo;
import app.ui.MatchResultAdapter;

public class UpcomingResponseCallback implements Callback<ArrayList<MatchInfo>> {

   public final UpcomingMatchesFragment fragment;

   public UpcomingResponseCallback(UpcomingMatchesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(@NonNull Call<ArrayList<MatchInfo>> call,
                 @NonNull Response<ArrayList<MatchInfo>> response) {
      try {
         // For example, three matches clear items, add the three in order and show the list, while
         // an empty list shows the no-data layout instead.
         if (response.body().size() > 0) {
            fragment.items.clear();
            for (int i = 0; i < response.body().size(); i++) {
               fragment.items.add(response.body().get(i));

            }

            if (fragment.items.size() > 0) {
               fragment.adapter = new MatchResultAdapter(fragment.getActivity(), fragment.items, fragment.teamURL());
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
         // If reading the reply throws, for example when there is no body, only the spinner stops
         // and the views keep their visibility.
         fragment.stopRefreshing(fragment.swipeLayout);
      }
   }

   @Override
   public void onFailure(@NonNull Call<ArrayList<MatchInfo>> call, Throwable t) {
      fragment.stopRefreshing(fragment.swipeLayout);
   }
}
