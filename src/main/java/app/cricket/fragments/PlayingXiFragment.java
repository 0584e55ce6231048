/*
 * Shows the playing XI of the match HomeActivity.matchId in two tabs, one per side, each backed by
 * a child fragment in a pager. loadStats fetches the players, splits them by team side, titles the
 * tabs with team name and runs, and gives each child a new PlayerListAdapter. A pull on the
 * refresh layout reruns loadStats through StatsRefreshListener, and tab taps move the pager
 * through StatsTabListener. arrangeItems runs between the split and the display.
 */
package app.cricket.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cric.pro.line.R;
import com.quabevio.Activity.HomeActivity;
import com.quabevio.livescores.fragments.BaseFragment;
import com.quabevio.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.ApiService;
import app.cricket.MatchTabsAdapter;
import app.scorecard.ScorecardResponse;
import app.ui.PlayerListAdapter;

public class PlayingXiFragment extends BaseFragment {
	public TabLayout tabLayout;
	public NonSwipeableViewPager pager;
	public MatchTabsAdapter pagerAdapter;

	public List<Fragment> fragments = new Vector<Fragment>();
	public SwipeRefreshLayout    swipeRefresh;

	/**
	 * Replaced with new lists on every successful response; the child fragments receive these same
	 * instances.
	 */
	public ArrayList<Object> teamAItems 	= new ArrayList<>();
	public ArrayList<Object> teamBItems 	= new ArrayList<>();

	public LinearLayout mainLayout,noDataLayout;

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.playing_xi_fragment, container, false);

		context = getActivity();

		noDataLayout =  v.findViewById(R.id.noDataLy);
		tabLayout = v.findViewById(R.id.tabLayout);
		pager     = v.findViewById(R.id.pager);
		mainLayout =v.findViewById(R.id.mainLL);
		swipeRefresh 	= 	v.findViewById(R.id.swipeRefreshLayout);
		swipeRefresh.setOnRefreshListener(new StatsRefreshListener(this));
		// The request is queued before pagerAdapter exists. Its callback runs on the main thread
		// after onCreateView returns, so pagerAdapter is set by then.
		loadStats();


		// Keeps exactly two pages, Team A at index 0 and Team B at index 1, if onCreateView runs
		// again. loadStats depends on this order when it casts the pages.
		fragments.clear();
		fragments.add(new TeamAFragment());
		fragments.add(new TeamBFragment());
		// The count passed is whatever tabs the layout holds at this point; setTabTitles adds two
		// tabs if there are none.
		pagerAdapter =new MatchTabsAdapter(getActivity().getSupportFragmentManager(), tabLayout.getTabCount(),fragments);

		pager.setAdapter(pagerAdapter);
		tabLayout.setOnTabSelectedListener(new StatsTabListener(this));

		return v;

	}
		
	public void loadStats() {

		// The same API-level split as in MatchStatsFragment. A null activity does not stop the
		// call here.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			Activity activity = getActivity();
			if (activity != null && activity.isDestroyed()) {
				return ;
			}
		}
		else{
			Activity activity = getActivity();
			if (activity != null && activity.isFinishing()) {
				return ;
			}
		}

		if (isNetworkAvailable()) {

			startRefreshing(swipeRefresh);
			HashMap<String, String> map = new HashMap<>();
			map.put("MatchId",HomeActivity.matchId+"");
			ApiService apiService = createService(baseURL());
			Call<ScorecardResponse> call = apiService.getPlayingXi(map);
			call.enqueue(new Callback<ScorecardResponse>() {

				@Override
				public void onResponse(Call<ScorecardResponse> call, Response<ScorecardResponse> response) {
					try {
						ScorecardResponse apiResponse = response.body();
						if (apiResponse.getSuccess()) {
							mainLayout.setVisibility(View.VISIBLE);
							String titleA = null;
							String titleB = null;
							teamAItems 	= new ArrayList<>();
							teamBItems  = new ArrayList<>();
							int teamlistSize = apiResponse.getPlayers().size();
							if(teamlistSize>0) {
								for (int i = 0; i < teamlistSize; i++) {

									// Only "Team A", in any letter case, goes to side A; every
									// other value goes to side B. Each title is rebuilt from every
									// player, so the last player of a side sets it. For players
									// A1, B1, A2, teamAItems is [A1, A2], teamBItems is [B1], and
									// titleA comes from A2.
									if (apiResponse.getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
										titleA = apiResponse.getPlayers().get(i).getTeamName()+" ("
												+ apiResponse.getPlayers().get(i).getTeamRuns() + ") ";
										teamAItems.add(apiResponse.getPlayers().get(i));
									} else {
										titleB = apiResponse.getPlayers().get(i).getTeamName()+" ("
												+ apiResponse.getPlayers().get(i).getTeamRuns() + ") ";
										teamBItems.add(apiResponse.getPlayers().get(i));
									}
								}

								// Lets a subclass reorder the items of each side before they are shown.
								arrangeItems();

								setTabTitles(titleA,titleB);

								// If a child fragment's view has not been created yet, its
								// recyclerView is null, and the catch below shows the error toast.
								TeamBFragment teamBFragment 				=	(TeamBFragment) pagerAdapter.getFragment(1);
								TeamAFragment teamAFragment 				=	(TeamAFragment) pagerAdapter.getFragment(0);
								teamAFragment. items 	= teamAItems;
								teamAFragment. adapter = new PlayerListAdapter(teamAFragment.getActivity(),teamAFragment.items,teamAFragment.imageURL());
								teamAFragment. recyclerView.setAdapter(teamAFragment.adapter);

								teamBFragment. items 	= teamBItems;
								teamBFragment. adapter= new PlayerListAdapter(teamBFragment.getActivity(),teamBFragment.items,teamBFragment.imageURL());
								teamBFragment. recyclerView.setAdapter(teamBFragment.adapter);

								swipeRefresh.setVisibility(View.VISIBLE);
								noDataLayout.setVisibility(View.GONE);
							}
							else{

								// An empty player list hides the pager area and shows the no-data
								// layout instead.
								swipeRefresh.setVisibility(View.GONE);
								noDataLayout.setVisibility(View.VISIBLE);
							}

							stopRefreshing(swipeRefresh);
						}

						else {
							// A response that reports failure stops the spinner and shows the API
							// error toast.
							stopRefreshing(swipeRefresh);
							showToast(context, getString(R.string.api_error));
						}
					} catch (Exception e) {
						// Any exception, including a null body, stops the spinner and tells of the
						// error.
						stopRefreshing(swipeRefresh);
						showToast(context, getString(R.string.api_error));

					}
				}

				@Override
				public void onFailure(Call<ScorecardResponse> call, Throwable t) {
					stopRefreshing(swipeRefresh);
					// A network failure shows the weak-connection toast instead of the API error
					// toast.
					showToast(context, getString(R.string.inter_conn_weak));
				}
			});

		}
		else {
			// When offline, the spinner is never started.
			showToast(context, getString(R.string.no_internet));
		}
	}
	/**
	 * Hook run on teamAItems and teamBItems before they are shown. The regular playing XI keeps
	 * the server's order.
	 */
	public void arrangeItems() {
	}

	/**
	 * Adds two tabs if there are none; otherwise renames the first two that exist. A side with no
	 * players passes a null title, so that tab's text is set to null.
	 */
	public void setTabTitles(String titleA,String titleB){

		try
		{
			if(tabLayout.getTabCount()==0){
				tabLayout.addTab(tabLayout.newTab().setText(titleA));
				tabLayout.addTab(tabLayout.newTab().setText(titleB));
			}else if(tabLayout.getTabCount()>=0){
				TabLayout.Tab tabOne = tabLayout.getTabAt(0);
				if(tabOne!=null){
					tabOne.setText(titleA);
				}
				TabLayout.Tab tabTwo = tabLayout.getTabAt(1);
				if(tabTwo!=null){
					tabTwo.setText(titleB);
				}

			}
		}
		catch (Exception ignored){
		}
		// Tabs share the bar's width equally.
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
	}
}
