/*
 * Shows a list of match stats as rows, one per item. onCreateViewHolder inflates the odds row
 * layout, and the holder looks up its four text views once. onBindViewHolder then joins labelled
 * fields of the item at that position into each view's text. The adapter reads the list it was
 * given directly, so the list's size and contents at bind time decide what is shown.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cric.pro.line.R;

import java.util.List;

import app.match.MatchStatsResponse;

import static app.cricket.fragments.LivelineFragment.label;

/**
 * One row per odds entry: over and batting team, score, rates and session, favourite.
 */
public class OddsAdapter extends RecyclerView.Adapter<OddsAdapter.OddsViewHolder> {

    /**
     * The constructor keeps this reference without copying it. A change to the list appears only
     * after the adapter is notified of it.
     */
    public List<MatchStatsResponse.MatchStat> items;

    public OddsAdapter(List<MatchStatsResponse.MatchStat> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OddsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OddsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_odds, parent, false));
    }

    @Override
    public void onBindViewHolder(OddsViewHolder holder, int position) {
        MatchStatsResponse.MatchStat stat = items.get(position);
        // For example "Over 5.0  KES", "Score 44/1  Team runs 44".
        holder.overView.setText(label("Over ", stat.getOvers()) + label("  ", stat.getBattingTeam()));
        // Each text is a concatenation of label results, so one view can carry several fields. For
        // example, this line joins score, wickets and team runs.
        holder.scoreView.setText(label("Score ", stat.getScore()) + label("/", stat.getWickets()) + label("  Team runs ", stat.getTeamRuns()));
        // The rate line has up to four parts: the two match rates, then the two session values,
        // each with its own prefix.
        holder.rateView.setText(label("Rate ", stat.getMrateA()) + label(" - ", stat.getMrateB())
                + label("  Session ", stat.getSessionA()) + label(" - ", stat.getSessionB()));
        holder.favouriteView.setText(label("Favourite ", stat.getFavourite()));
    }

    public class OddsViewHolder extends RecyclerView.ViewHolder {

        public TextView overView, scoreView, rateView, favouriteView;

        public OddsViewHolder(View view) {
            super(view);
            // The ids are looked up once per holder, so binding a recycled row doesn't search the
            // view tree again.
            overView = view.findViewById(R.id.txtOddsOver);
            scoreView = view.findViewById(R.id.txtOddsScore);
            rateView = view.findViewById(R.id.txtOddsRate);
            favouriteView = view.findViewById(R.id.txtOddsFavourite);
        }
    }
}
