/*
 * Forwards each swipe-to-refresh gesture from a SwipeRefreshLayout to the wrapped
 * RefreshableFragment by calling its refresh method.
 */
package app.cricket.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshableFragment fragment;

    public FragmentRefreshListener(RefreshableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
