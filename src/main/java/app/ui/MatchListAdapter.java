/*
 * Shows a list of match summaries in a RecyclerView, one row per item, all built from the same row
 * layout. onCreateViewHolder inflates the row, and MatchListViewHolder looks up its views once.
 * onBindViewHolder then casts the item at each position to MatchSummary and writes its teams,
 * title, venue, time, result and team images into those views, fetching images through Glide with
 * a placeholder. The items list and context are kept as the references the caller passed, so the
 * adapter reads the caller's own list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;

import app.match.AllMatchesResponse.MatchSummary;

import java.util.ArrayList;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are read by position and cast to MatchSummary at bind time, so any other element
     * type leaves its row unfilled. After changing this list the caller must notify the adapter so
     * RecyclerView rebinds the rows.
     */
    public ArrayList<Object> items;
    public Context context;

    public MatchListAdapter(Context context, ArrayList<Object> items)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always takes the branch that
        // inflates the match row.
        return 0;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new MatchListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try
        {
            MatchListViewHolder matchListViewHolder=(MatchListViewHolder)holder;
            MatchSummary match = (MatchSummary) items.get(position);
            // Builds the heading from both team names and the match title, e.g. teams India and
            // Pakistan with title Final give "India Vs Pakistan Final"; a null part shows as the
            // text null.
            matchListViewHolder.titleView.setText(match.getTeamA()+" Vs "+match.getTeamB()+" "+match.getTitle());
            matchListViewHolder.venueView.setText(match.getVenue());
            matchListViewHolder.matchTimeView.setText(match.getMatchTime());
            matchListViewHolder.leftTeamView.setText(match.getTeamA());

            matchListViewHolder.rightTeamView.setText(match.getTeamB());

            if(match.getTeamAImage()!=null)
            {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.crick_noti)
                        .centerCrop()
                        .error(R.drawable.crick_noti);
                // The image address is the item's base URL with the team A file name appended
                // directly, with nothing added in between.
                Glide.with(context).load(match.getImageUrl() +match.getTeamAImage()).apply(options).into( matchListViewHolder.leftTeamImage);
            }
            else
            {
                // No file name: the placeholder replaces the image a recycled row showed.
                Glide.with(context).load(R.drawable.crick_noti).into(matchListViewHolder.leftTeamImage);
            }

            if(match.getTeamBImage()!=null)
            {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.crick_noti)
                        .centerCrop()
                        .error(R.drawable.crick_noti);
                Glide.with(context).load(match.getImageUrl() +match.getTeamBImage()).apply(options).into( matchListViewHolder.rightTeamImage);
            }
            else
            {
                Glide.with(context).load(R.drawable.crick_noti).into(matchListViewHolder.rightTeamImage);
            }

            // The result line is shown only for a non-empty string; a string of spaces still
            // counts as present here. Setting GONE otherwise keeps a recycled row from showing the
            // previous match's result and removes the line's space.
            if(match.getResult()!=null && match.getResult().length()>0)
            {
                matchListViewHolder.resultView.setText(match.getResult());
                matchListViewHolder.resultView.setVisibility(View.VISIBLE);
            }
            else
            {
                matchListViewHolder.resultView.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {

        }
    }

    public class MatchListViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView,venueView,resultView,matchTimeView,leftTeamView,rightTeamView;

        public ImageView leftTeamImage,rightTeamImage;

        /**
         * Looks up each view once per inflated row so binding does not search the tree again. An
         * id missing from the layout leaves its field null, and the exception this causes during
         * binding is swallowed by the catch in onBindViewHolder.
         */
        public MatchListViewHolder(View view) {
            super(view);
            titleView=view.findViewById(R.id.txtTitle);
            venueView=view.findViewById(R.id.txtVenue);
            resultView=view.findViewById(R.id.txtResult);
            matchTimeView=view.findViewById(R.id.txtMatchTime);
            leftTeamView=view.findViewById(R.id.txtLeftSideTeam);
            rightTeamView=view.findViewById(R.id.txtRightSideTeam);
            leftTeamImage=view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage=view.findViewById(R.id.rightSideTeamImg);
        }
    }

}
