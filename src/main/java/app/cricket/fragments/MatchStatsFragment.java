/*
 * Shows up to three statistics tabs for the match whose id is HomeActivity.matchId. onCreateView
 * requests the stats, unless the activity is gone or the network is down, and hands the response
 * to MatchStatsCallback along with this fragment. setupTabs reads only matches.get(0), so matches
 * must be set and non-empty first. It adds one MatchDetailFragment for each stat whose name is
 * non-null, passing the stat's description as "webViewData".
 */
package app.cricket.fragments;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.quabevio.Activity.HomeActivity;
import com.quabevio.livescores.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import retrofit2.Call;
import app.api.ApiService;
import app.match.MatchHistoryResponse;
import app.ui.FragmentTabsAdapter;

public class MatchStatsFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    Vector<Object> vector = new Vector<>();

    public TextView matchDetailView;
    public ArrayList<MatchHistoryResponse.MatchStatInfo> matches;


    /**
     * Adds nothing to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Tabs keep the order stat1, stat2, stat3 and skip any stat with a null name. For example, a
     * null stat2 name gives two tabs, stat1 and stat3.
     */
    public  void setupTabs(){
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getActivity().getSupportFragmentManager());
        if(matches.get(0).getStat1Name()!=null)
        {
            Fragment frag = new MatchDetailFragment();
            Bundle bundleObj = new Bundle();
            bundleObj.putSerializable("webViewData", matches.get(0).getStat1Descr());
            frag.setArguments(bundleObj);
            String title = matches.get(0).getStat1Name();
            adapter.fragments.add(frag);
            adapter.titles.add(title);
            Log.e(" addFragment " ," addFragment ");
        }
        if(matches.get(0).getStat2Name()!=null)
        {
            Fragment frag = new MatchDetailFragment();
            Bundle bundleObj = new Bundle();
            bundleObj.putSerializable("webViewData", matches.get(0).getStat2Descr());
            frag.setArguments(bundleObj);
            String title = matches.get(0).getStat2Name();
            adapter.fragments.add(frag);
            adapter.titles.add(title);
            Log.e(" addFragment " ," addFragment ");
        }
        if(matches.get(0).getStat3Name()!=null)
        {
            Fragment frag = new MatchDetailFragment();
            Bundle bundleObj = new Bundle();
            bundleObj.putSerializable("webViewData", matches.get(0).getStat3Descr());
            frag.setArguments(bundleObj);
            String title = matches.get(0).getStat3Name();
            adapter.fragments.add(frag);
            adapter.titles.add(title);
            Log.e(" addFragment " ," addFragment ");
        }

        viewPager.setAdapter(adapter);
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_stats, container, false);

        context = getActivity();
        tabLayout 		= 	v.findViewById(R.id.sliding_tabs);
        viewPager 		= 	v.findViewById(R.id.viewPager);
        // Linked before any adapter exists; the TabLayout fills its tabs when setupTabs later sets
        // the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
        matchDetailView = v.findViewById(R.id.matchDetail);

        LinearLayout mainLayout =v.findViewById(R.id.mainLL);

        if (getActivity() != null){
            // isDestroyed exists only from API 17 on, so older versions check isFinishing instead.
            // In both cases a gone activity returns the view without sending a request.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                if ((getActivity() != null) && (!getActivity().isDestroyed())) {
                } else {
                    return v ;
                }
            }
            else{
                if ((getActivity() != null) && (! getActivity().isFinishing())) {
                } else {
                    return v ;
                }
            }
            if (isNetworkAvailable()) {

                // The progress dialog stays up while the request is in flight.
                showProgressDialog("Loading..");
                HashMap<String, String> map = new HashMap<>();
                // The match id comes from a static field on HomeActivity and is sent as text.
                map.put("MatchId", HomeActivity.matchId+"");

                ApiService apiService = createService(baseURL());
                Call<MatchHistoryResponse> call = apiService.matchStats(map);
                call.enqueue(new MatchStatsCallback(this));
            }
            else{
                showToast(context, getString(R.string.no_internet));
            }
        }
		return v;
    }

}
