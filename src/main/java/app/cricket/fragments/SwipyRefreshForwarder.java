package app.cricket.fragments;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Refresh listener for a SwipyRefreshLayout. A pull, whatever its direction, asks the owner for
 * the next page after the rows it already holds; loadMatches appends it.
 */
public class SwipyRefreshForwarder implements SwipyRefreshLayout.OnRefreshListener {
    public final MatchResultsFragment owner;

    public SwipyRefreshForwarder(MatchResultsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        int start = owner.matches.size() + 1;
        owner.loadMatches(start, start + owner.pageSize - 1);
        owner.swipeLayout.setRefreshing(false);
    }
}
