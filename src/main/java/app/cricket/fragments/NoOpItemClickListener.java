/*
 * Click callback that ignores both taps and long presses; its constructor accepts a
 * MatchResultsFragment but keeps nothing.
 */
package app.cricket.fragments;

import android.view.View;

import app.common.RecyclerItemClickListener;

public class NoOpItemClickListener implements RecyclerItemClickListener.ItemClickCallback
{
    @Override
    public void onItemClick(View view, int position) { }

    @Override
    public void onItemLongClick(View view, int position) { }

    public NoOpItemClickListener(MatchResultsFragment fragment){}
}
