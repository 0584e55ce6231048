/*
 * Moves the owner's pager to the selected tab's index, so each tab index must have a page;
 * unselect and reselect do nothing.
 */
package app.cricket.fragments;

import com.google.android.material.tabs.TabLayout;

public class StatsTabListener  implements TabLayout.OnTabSelectedListener {

	public final PlayingXiFragment owner;

	public StatsTabListener(PlayingXiFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		owner.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
