/*
 * Pull-to-refresh listener that reruns the owner's loadStats; that method restarts the spinner,
 * and its callbacks stop it.
 */
package app.cricket.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class StatsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final PlayingXiFragment owner;

	public StatsRefreshListener(PlayingXiFragment fragment)
	{
		owner = fragment;
	}
	@Override
	public void onRefresh() {
		owner.loadStats();
	}
}
