package app.cricket;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the playing XI, one per fragment in the list, in list order.
 */
public class MatchTabsAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    /**
     * numOfTabs is not used: callers pass the TabLayout's count before its tabs exist, so the
     * page count comes from fragments. The state adapter adds each page itself instead of reusing
     * one left by an earlier screen under the same tag, so getFragment is the page that is shown.
     */
    public MatchTabsAdapter(FragmentManager fm, int numOfTabs, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
