/*
 * Finishes the SeriesDetailActivity it was built with when the view it is set on is clicked.
 */
package app.navigation;

import android.view.View;

import com.quabevio.Activity.SeriesDetailActivity;

/**
 * The toolbar's back arrow: closes the screen.
 */
public class SeriesBackListener implements View.OnClickListener {

    public final SeriesDetailActivity activity;

    public SeriesBackListener(SeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
