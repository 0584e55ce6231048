/*
 * Builds a series screen with a title, shown only when one is given, and tabs bound to a pager
 * whose pages come from SeriesPagerAdapter. The series id is kept in a static field so the tab
 * fragments can read it without arguments.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;
import com.quabevio.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import app.ui.SeriesPagerAdapter;

/**
 * Hosts the tabs for one series. It reads SeriesId and SeriesTitle from getArguments() when that is present.
 */
public class SeriesListFragment extends BaseFragment {

   public TabLayout tabLayout;
   public NonSwipeableViewPager viewPager;
   public TextView titleView;
   public String seriesTitle;
   public SeriesPagerAdapter pagerAdapter;
   /**
    * The field is static, so one value is shared by every instance and is read by
    * PointsTableFragment and UpcomingMatchesFragment when they build their requests.
    */
   public static String seriesId;

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.activity_series_list, container, false);

      // Without arguments, seriesId keeps the value an earlier instance stored.
      if(getArguments() != null){
         seriesId = getArguments().getString("SeriesId");
         seriesTitle = getArguments().getString("SeriesTitle");
      }

      titleView = rootView.findViewById(R.id.searTitle);

      // TextUtils.isEmpty treats null and the empty string alike, so a missing title hides the
      // view.
      if(!TextUtils.isEmpty(seriesTitle)) {
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(seriesTitle);
      }else{
         titleView.setVisibility(View.GONE);
      }

      tabLayout = rootView.findViewById(R.id.tabLayout);

      viewPager = rootView.findViewById(R.id.pager);
      // The child fragment manager makes the pages children of this fragment.
      pagerAdapter = new SeriesPagerAdapter(getChildFragmentManager());
      viewPager.setAdapter(pagerAdapter);
      tabLayout.setupWithViewPager(viewPager);

      return rootView;
   }
}
