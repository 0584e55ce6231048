package com.quabevio.utility;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: shares the app through the system chooser.
 */
public class BaseActivity extends AppCompatActivity {

    public void shareApp() {
        // If starting the share chooser fails, the error is swallowed and the tap does nothing.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "\nGet live cricket score faster than tv.\n\n";
            shareBody += "https://play.google.com/store/apps/details?id=YOUR_APP_ID \n\n";

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CRIC PRO Live Line");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
        }
    }
}
