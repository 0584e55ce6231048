package app.cricket.fragments;

/**
 * A fragment that a pull-to-refresh gesture reloads, through FragmentRefreshListener.
 */
public interface RefreshableFragment {

    void refresh();
}
