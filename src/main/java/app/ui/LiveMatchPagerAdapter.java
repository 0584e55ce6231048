/*
 * Backs a ViewPager with one card per MatchDetail, inflating cards on demand in instantiateItem
 * and removing them in destroyItem. Each card's score comes from scoreLine, fed either from the
 * match's LiveMatchData or from parsing its jsondata string. Team images load through Glide from
 * teamURL followed by the file name. setMatches swaps the list, and because getItemPosition always
 * answers POSITION_NONE, the next notifyDataSetChanged rebuilds every card from the new list.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;
import com.google.gson.Gson;
import com.quabevio.Activity.HomeActivity;

import java.util.ArrayList;

import app.match.LiveMatchData;
import app.match.MatchDetails;
import app.match.MatchDetailsResponse;
import app.scorecard.MatchDetail;

/**
 * The live-match cards of LiveMatchesFragment's pager. A card shows the title, both teams with
 * their images and the live score: from the pushed LiveMatchData when the match holds one, else
 * from its jsondata. A tap opens the match screen.
 */
public class LiveMatchPagerAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList<MatchDetail> matches;
    /**
     * This is the base for team images; loadImage appends each file name to it directly, with no
     * separator added.
     */
    public String teamURL;

    public LiveMatchPagerAdapter(Activity activity, ArrayList<MatchDetail> matches, String teamURL) {
        this.activity = activity;
        this.matches = matches;
        this.teamURL = teamURL;
    }

    /**
     * getCount reads the new list at once, and ViewPager throws if the count changes without
     * notifyDataSetChanged, so that call must follow this one.
     */
    public void setMatches(ArrayList<MatchDetail> matches) {
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Every card is rebuilt on notifyDataSetChanged, so a pushed score shows at once.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final MatchDetail match = matches.get(position);
        // attachToRoot is false because the card is added to the container by hand below.
        View card = LayoutInflater.from(activity).inflate(R.layout.adapter_live_match, container, false);
        ((TextView) card.findViewById(R.id.txtTitle)).setText(match.getTitle());
        ((TextView) card.findViewById(R.id.txtLeftSideTeam)).setText(match.getTeamA());
        ((TextView) card.findViewById(R.id.txtRightSideTeam)).setText(match.getTeamB());
        loadImage(match.getTeamAImage(), card.findViewById(R.id.leftSideTeamImg));
        loadImage(match.getTeamBImage(), card.findViewById(R.id.rightSideTeamImg));

        TextView scoreView = card.findViewById(R.id.txtScore);
        // Only team A's wickets and overs are used, next to the overall score.
        LiveMatchData live = match.getAdInfo();
        if (live != null) {
            scoreView.setText(scoreLine(live.getScore(), live.getWicketA(), live.getOversA()));
        } else if (!TextUtils.isEmpty(match.getJsonData())) {
            try {
                // A parse failure or a null inner object is ignored, leaving the score as the
                // layout set it.
                MatchDetails details = new Gson().fromJson(match.getJsonData(), MatchDetailsResponse.class).getJsonData();
                scoreView.setText(scoreLine(details.getScore(), details.getWicketA(), details.getOversA()));
            } catch (Exception ignored) {
            }
        }

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, HomeActivity.class);
                // The id and title are sent as strings through concatenation, so a null title
                // arrives as "null".
                i.putExtra("MatchId", "" + match.getMatchId());
                i.putExtra("Match", "" + match.getTitle());
                i.putExtra("MatchType", "Live");
                i.putExtra("MatchT", match.getMatchType());
                activity.startActivity(i);
            }
        });
        // The card itself is the key object, which isViewFromObject compares by identity.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the card that instantiateItem returned.
        container.removeView((View) object);
    }

    // For example "124", "3" and "14.0" give "124/3 (14.0)"; missing parts are left out.
    public String scoreLine(String score, String wickets, String overs) {
        // A null score becomes "", so with only wickets "3" the line is "/3".
        String line = score == null ? "" : score;
        if (!TextUtils.isEmpty(wickets)) {
            line += "/" + wickets;
        }
        if (!TextUtils.isEmpty(overs)) {
            line += " (" + overs + ")";
        }
        return line;
    }

    public void loadImage(String imageName, ImageView imageView) {
        // Cards are freshly inflated, so skipping the load leaves the layout's own image.
        if (imageName != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.crick_noti)
                    .centerCrop()
                    .error(R.drawable.crick_noti);
            // Glide ties the request to the activity's lifecycle, and the same drawable serves as
            // the placeholder while loading and on error.
            Glide.with(activity).load(teamURL + imageName).apply(options).into(imageView);
        }
    }
}
