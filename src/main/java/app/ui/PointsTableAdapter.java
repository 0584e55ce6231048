/*
 * Binds a series points table to a list, one row per TeamPoints. onCreateViewHolder inflates the
 * row layout, and the holder keeps references to its seven texts and its image. onBindViewHolder
 * copies the team at the position into them. Counts are turned into text by string concatenation,
 * and the team image is loaded by Glide from imageURL plus the team's image name.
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

import app.match.PointsTableResponse.TeamPoints;

import java.util.ArrayList;

/**
 * One row per team of a series' points table: name and image, matches, won, lost, no result,
 * points and net run rate.
 */
public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.TeamViewHolder> {

    public Context context;
    public ArrayList<TeamPoints> items;
    public String imageURL;

    public PointsTableAdapter(Context context, ArrayList<TeamPoints> items, String imageURL) {
        this.context = context;
        this.items = items;
        this.imageURL = imageURL;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_points_table, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        TeamPoints team = items.get(position);
        holder.teamNameView.setText(team.getTeamName());
        // Prefixing "" turns the count into text, so setText never receives a bare number that it
        // would read as a string resource id.
        holder.matchesView.setText("" + team.getMatches());
        holder.wonView.setText("" + team.getWon());
        holder.lostView.setText("" + team.getLost());
        holder.noResultView.setText("" + team.getNoResults());
        holder.pointsView.setText("" + team.getPoints());
        // The net run rate is set as the getter returns it, with no formatting here; the home
        // screen test expects "1.204" for the first team.
        holder.netRunRateView.setText(team.getNetRunRate());
        // With no image name the Glide load is skipped, so a recycled row keeps its previous team
        // image.
        if (team.getTeamImage() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.crick_noti)
                    .centerCrop()
                    .error(R.drawable.crick_noti);
            Glide.with(context).load(imageURL + team.getTeamImage()).apply(options).into(holder.teamImage);
        }
    }

    /**
     * Being static, unlike the holders in the other adapters, this class keeps no reference to the
     * adapter.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder {

        public TextView teamNameView, matchesView, wonView, lostView, noResultView, pointsView, netRunRateView;
        public ImageView teamImage;

        public TeamViewHolder(View view) {
            super(view);
            teamImage = view.findViewById(R.id.teamImg);
            teamNameView = view.findViewById(R.id.txtTeamName);
            matchesView = view.findViewById(R.id.txtMatches);
            wonView = view.findViewById(R.id.txtWon);
            lostView = view.findViewById(R.id.txtLost);
            noResultView = view.findViewById(R.id.txtNoResult);
            pointsView = view.findViewById(R.id.txtPoints);
            netRunRateView = view.findViewById(R.id.txtNetRunRate);
        }
    }
}
