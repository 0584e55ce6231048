/*
 * Shows a mixed list in which String items become bold header rows and PlayerStats items become
 * batting rows. getItemViewType picks the type from the item's class. onCreateViewHolder builds a
 * plain TextView for type 1 or inflates the player layout for type 0, and onBindViewHolder casts
 * the holder and item to match. Player images are loaded with Glide from imageURL joined to the
 * player's image name, and stat formats each counted number with its short label.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;

import java.util.ArrayList;

import app.scorecard.ScorecardResponse;

/**
 * One batting row per ScorecardResponse.PlayerStats item. A String item is shown as a header row
 * (e.g. "1st Innings" in the Test playing XI).
 */
public class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only String and PlayerStats items are bound. An item of any other class gets type 0, and its
     * row stays unfilled because the cast throws inside the caught block.
     */
    public ArrayList<Object> items;
    public Context context;

    /**
     * This prefix is joined directly to each player's image name, so it must carry any separator
     * itself, such as a trailing slash.
     */
    public String imageURL;

    public PlayerListAdapter(Context context, ArrayList<Object> items, String imageURL) {
        this.context = context;
        this.items = items;
        this.imageURL = imageURL;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 1 for a header (String item), 0 for a player.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is built in code, so no layout file is needed. setPadding takes pixels, so
        // the padding is 16 px on each side whatever the screen density.
        if (viewType == 1) {
            TextView header = new TextView(parent.getContext());
            header.setPadding(16, 16, 16, 16);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            return new HeaderViewHolder(header);
        }
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // As in the other adapters, a failure leaves the rest of the row as it was.
        try {
            // The check is made on the holder rather than the item, so binding follows the type
            // that onCreateViewHolder chose.
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).titleView.setText((String) items.get(position));
                return;
            }
            PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
            ScorecardResponse.PlayerStats player = (ScorecardResponse.PlayerStats) items.get(position);
            playerViewHolder.nameView.setText(player.getPlayerName());
            playerViewHolder.runsView.setText(stat("R ", player.getRuns()));
            playerViewHolder.ballsView.setText(stat("B ", player.getBalls()));
            playerViewHolder.foursView.setText(stat("4s ", player.getFours()));
            playerViewHolder.sixesView.setText(stat("6s ", player.getSixes()));
            // isnotout 1 means the batsman is still in; otherwise show how he got out.
            if (Integer.valueOf(1).equals(player.getNotOut())) {
                playerViewHolder.outByView.setText("not out");
            } else {
                playerViewHolder.outByView.setText(player.getOutBy());
            }

            // With no image name the Glide load is skipped, so a recycled row keeps the image it
            // last showed.
            if (player.getPlayerImage() != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.crick_noti)
                        .centerCrop()
                        .error(R.drawable.crick_noti);
                // The placeholder shows while loading and the error drawable if the load fails;
                // both are the same notification icon.
                Glide.with(context).load(imageURL + player.getPlayerImage()).apply(options).into(playerViewHolder.playerImage);
            }
        } catch (Exception e) {

        }
    }

    /**
     * For example "R 42". A missing number shows as blank rather than "R null".
     */
    public static String stat(String label, Integer value) {
        // Zero still shows, for example stat("6s ", 0) gives "6s 0"; only null gives an empty
        // string.
        return value == null ? "" : label + value;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, outByView, runsView, ballsView, foursView, sixesView;

        public ImageView playerImage;

        public PlayerViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txtPlayerName);
            outByView = view.findViewById(R.id.txtOutBy);
            runsView = view.findViewById(R.id.txtRuns);
            ballsView = view.findViewById(R.id.txtBalls);
            foursView = view.findViewById(R.id.txtFours);
            sixesView = view.findViewById(R.id.txtSixes);
            playerImage = view.findViewById(R.id.imgPlayer);
        }
    }

    /**
     * Its item view is the TextView itself, so titleView and itemView are the same object.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderViewHolder(TextView view) {
            super(view);
            titleView = view;
        }
    }
}
