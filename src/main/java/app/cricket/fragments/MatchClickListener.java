/*
 * Click callback for the series RecyclerView in LiveMatchesFragment. A tap opens
 * SeriesListFragment for the tapped series, passing its id and name as string arguments, and adds
 * the step to the back stack.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.RecyclerItemClickListener;

import com.cric.pro.line.R;

public class MatchClickListener implements RecyclerItemClickListener.ItemClickCallback {
    public final LiveMatchesFragment owner;

    public MatchClickListener(LiveMatchesFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any failure, such as a position past the end of seriesList or a detached fragment, drops
        // the tap silently.
        try
        {
            Fragment frag = new SeriesListFragment();
            Bundle bundleObj = new Bundle();
            // Reads the owner's live seriesList, which is the list the series adapter was built
            // on, so a position maps to the row shown. The "" + concatenation turns any id type
            // into a string, and a null becomes "null".
            bundleObj.putString("SeriesId", "" + owner.seriesList.get(position).getSeriesId());
            bundleObj.putString("SeriesTitle", "" + owner.seriesList.get(position).getSeriesName());

            frag.setArguments(bundleObj);
            FragmentManager manager = owner.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Pressing back pops this transaction and returns to the live-match screen.
            transaction.addToBackStack(null);
            transaction.replace(R.id.main_container, frag, "SeriesDetail");
            transaction.commit();
        }
        catch(Exception e) {}
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
