package app.cricket.fragments;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Refresh listener for a SwipyRefreshLayout. onRefresh ignores the direction and does nothing, and
 * the owner is held but never called.
 */
public class SwipyRefreshForwarder implements SwipyRefreshLayout.OnRefreshListener {
    public final MatchResultsFragment owner;

    public SwipyRefreshForwarder(MatchResultsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
    }
}
