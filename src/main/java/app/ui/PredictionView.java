/*
 * Fills one player-stats card for the PlaceholderView library. @Layout names the layout to
 * inflate, each @View field is bound to a view by id, and @Resolve marks onResolved, which the
 * library calls after binding. onResolved then writes the stats' counts, status, note, a computed
 * percentage and the player image into those fields, using the context and stats passed to the
 * constructor.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cric.pro.line.R;

import app.scorecard.ScorecardResponse.PlayerStats;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.text.DecimalFormat;

@Layout(R.layout.prediction_fragment)
public class PredictionView{

  @com.mindorks.placeholderview.annotations.View(R.id.viewPager)
    public TextView countView;
    @com.mindorks.placeholderview.annotations.View(R.id.view_offset_helper)
    public TextView valueView;
    @com.mindorks.placeholderview.annotations.View(R.id.progress_horizontal)
    public TextView noteView;
    @com.mindorks.placeholderview.annotations.View(R.id.visible)
    public TextView statusView;
    @com.mindorks.placeholderview.annotations.View(R.id.light)
    public ImageView playerImage;

    @com.mindorks.placeholderview.annotations.View(R.id.wide)
    public TextView extraView;

   @com.mindorks.placeholderview.annotations.View(R.id.webViewStats)
    public TextView ratioView;
    @com.mindorks.placeholderview.annotations.View(R.id.visible_removing_fragment_view_tag)
    public TextView percentView;

    public Context context;

    public PlayerStats prediction;
    public PredictionView(Context context, PlayerStats prediction)
    {
        this.context = context;
        this.prediction = prediction;
    }

    @Resolve
    public void onResolved() {
        try {
            // Appending "" turns the number into text; passing a number straight to setText would
            // be taken as a string resource id.
            countView.setText(prediction.getCount()+"");
            ratioView.setText(prediction.getRatio()+"");
            statusView.setText(prediction.getStatus());

            valueView.setText(prediction.getValue()+"");
            extraView.setText(prediction.getExtra()+"");

            // The note is shown only when it still has text after trimming; otherwise it is
            // hidden.
            if(prediction.getNote()!=null && prediction.getNote().trim().length()>0) {
                noteView.setText(prediction.getNote()+"");
                noteView.setVisibility(View.VISIBLE);
            }
            else
            {
                noteView.setVisibility(View.GONE);
            }

            // A zero ratio shows a fixed "0.00" and skips the division.
            if (prediction.getRatio() ==0) {
                percentView.setText("0.00");
            } else {
                DecimalFormat df = new DecimalFormat("#.#");

                // The percentage is ratio over count times 100, both as doubles, then formatted to
                // at most one decimal. For example, ratio 3 and count 8 give 37.5, shown as
                // "37.5", and 1 over 3 gives "33.3".
                double per=(Double.valueOf(prediction.getRatio().intValue())/Double.valueOf(prediction.getCount().intValue()))*100;
                percentView.setText(df.format(per)+"");

            }

            try {
                // With no image name the ImageView is left as it was; a failure here is caught on
                // its own, after all text has been set.
                if (prediction.getPlayerImage() != null) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerCrop()
                            .error(R.mipmap.ic_launcher);
                    Glide.with(context).load("http://players.example/ManagePlaying/PlayerImage/"+prediction.getPlayerImage()).apply(options).into(playerImage);
                }
            }
            catch (Exception e)
            {

            }
        } catch (Exception e) {

        }

    }
}
