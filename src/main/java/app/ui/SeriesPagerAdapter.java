package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.fragments.PointsTableFragment;
import app.cricket.fragments.UpcomingMatchesFragment;

/**
 * The two tabs of a series: its upcoming matches and its points table. Both read the series id
 * from SeriesListFragment.seriesId.
 */
public class SeriesPagerAdapter extends FragmentPagerAdapter {

    public SeriesPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new UpcomingMatchesFragment() : new PointsTableFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Upcoming" : "Points Table";
    }
}
