/*
 * Shows finished matches as rows in a RecyclerView and opens a match's detail screen when its row
 * is tapped. Each row is inflated once and its views are found by MatchResultViewHolder.
 * onBindViewHolder casts the item at that position to MatchInfo and fills in teams, title, venue,
 * time and result. It then loads both team images through Glide from a base URL given at
 * construction and sets a click listener that starts HomeActivity with the match's id, type and
 * title as extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;
import com.quabevio.Activity.HomeActivity;

import app.match.MatchInfo;

import java.util.ArrayList;

public class MatchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Object> items;
    public Context context;

    /**
     * Prefix that every row's team image file name is appended to, with nothing added between
     * them.
     */
    public String imageBaseUrl;

    public MatchResultAdapter(Context context, ArrayList<Object> items , String imageBaseUrl)
    {
        this.items = items;
        this.context = context;
        this.imageBaseUrl=imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // All positions report type 0, so every row is built from the same results layout.
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new MatchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try
        {

            MatchResultViewHolder matchResultViewHolder=(MatchResultViewHolder)holder;
            final MatchInfo match = (MatchInfo) items.get(position);
            // Heading is team A, "Vs", team B and the title, joined by spaces; a null part prints
            // as the text null.
            matchResultViewHolder.titleView.setText(match.getTeamA()+" Vs "+match.getTeamB()+" "+match.getTitle());
            matchResultViewHolder.venueView.setText(match.getVenue());
            matchResultViewHolder.matchTimeView.setText(match.getMatchTime());
            matchResultViewHolder.leftTeamView.setText(match.getTeamA());
            matchResultViewHolder.rightTeamView.setText(match.getTeamB());


            // An image is requested only when a file name is present. Otherwise this ImageView
            // shows the placeholder, so a recycled row drops the image of the match it showed.
            if(match.getTeamAImage()!=null)
            {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.crick_noti)
                        .centerCrop()
                        .error(R.drawable.crick_noti);
                // The placeholder shows while loading and the same drawable replaces a failed
                // load, so a slow or broken image still leaves the drawable in the slot.
                Glide.with(context).load(imageBaseUrl +match.getTeamAImage()).apply(options).into(matchResultViewHolder.leftTeamImage);
            }
            else
            {
                Glide.with(context).load(R.drawable.crick_noti).into(matchResultViewHolder.leftTeamImage);
            }

            if(match.getTeamBImage()!=null)
            {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.crick_noti)
                        .centerCrop()
                        .error(R.drawable.crick_noti);
                Glide.with(context).load(imageBaseUrl +match.getTeamBImage()).apply(options).into( matchResultViewHolder.rightTeamImage );
            }
            else
            {
                Glide.with(context).load(R.drawable.crick_noti).into(matchResultViewHolder.rightTeamImage);
            }

            // Result text appears only when present and non-empty; otherwise the view is hidden so
            // a recycled row does not keep an earlier match's result.
            if(match.getResult()!=null && match.getResult().length()>0)
            {
                matchResultViewHolder.resultView.setText(match.getResult());
                matchResultViewHolder.resultView.setVisibility(View.VISIBLE);
            }
            else
            {
                matchResultViewHolder.resultView.setVisibility(View.GONE);
            }


            // A new listener is set on every bind, so a recycled row opens the match it now shows
            // rather than the one it showed before; the listener captures the final match local.
            matchResultViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context, HomeActivity.class);
                    // The id becomes a string by concatenation, e.g. id 57 becomes "57". MatchType
                    // is always "Result" from this list, while MatchT passes the match's own type
                    // unchanged and Match carries the title as text.
                    i.putExtra("MatchId",""+match.getMatchId());
                    i.putExtra("MatchType","Result");
                    i.putExtra("MatchT",match.getMatchType());
                    i.putExtra("Match",""+match.getTitle());
                    context.startActivity(i);
                }
            });
        }
        catch (Exception e) {

        }
    }

    public class MatchResultViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout cardView;

        public TextView titleView,venueView,resultView,matchTimeView,leftTeamView,rightTeamView;

        public ImageView leftTeamImage,rightTeamImage;

        /**
         * Finds the tappable card and the text and image views once per inflated row; binding only
         * sets their contents.
         */
        public MatchResultViewHolder(View view) {
            super(view);
            cardView=view.findViewById(R.id.card_view);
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
