/*
 * Finishes the HomeActivity it was built with when the view it is set on is clicked.
 */
package app.navigation;

import android.view.View;

import com.quabevio.Activity.HomeActivity;

/**
 * The toolbar's back arrow: closes the screen.
 */
public class HomeBackListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBackListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
