/*
 * Main match-list screen: a bottom navigation bar switches between live, result and upcoming
 * lists, and its share item shares the app. An info button opens a disclaimer popup. On creation a
 * background task fetches an ads JSON document from a URL in resources and saves it through
 * AdManager. Once the task ends, the UI thread shows, in order, an offer dialog, an app-update
 * dialog, a first-time share prompt, and then AdManager.showAd.
 */
package com.quabevio.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;
import com.quabevio.utility.BaseActivity;
import com.quabevio.utility.CricPro;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import app.cricket.fragments.LiveMatchesFragment;
import app.cricket.fragments.MatchResultsFragment;
import app.cricket.fragments.UpcomingMatchesFragment;
import app.ads.AdManager;
import app.ads.AdsResponse;
import app.ads.DismissListener;
import app.ads.OfferClickListener;
import app.ads.ShareListener;
import app.ads.UpdateListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView bottomNavigation;

    /**
     * Written on the background thread each time the fetch parses; a failed parse leaves the
     * previous value in place.
     */
    public AdsResponse adsData;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else, because the background task reads it.
        context = this;
        CricPro.getInstance().getPreferences();
        setContentView(R.layout.activity_main_ly);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Click handlers already run on the UI thread, so runOnUiThread runs the dialog code at
        // once; the popup's close view only dismisses it.
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        final Dialog dialog = new Dialog(MultiHomeActivity.this);
                        dialog.setContentView(R.layout.popup_disclaimer);
                        TextView tv = dialog.findViewById(R.id.close_btn);

                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                });
            }
        });
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Only this first fragment gets a tag; later tab switches pass null.
        showFragment(new LiveMatchesFragment(), "MultipleMatchFragment");

        // onCreate is on the UI thread, so this runs loadAds immediately; loadAds itself only
        // starts the background task.
        runOnUiThread(new Runnable() {
            public void run() {
                loadAds();
            }

        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment selectedFragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                selectedFragment = new LiveMatchesFragment();
                break;

            case R.id.navigation_result:
                selectedFragment = new MatchResultsFragment();
                break;

            case R.id.navigation_upcoming:
                selectedFragment = new UpcomingMatchesFragment();
                break;

            // Share leaves selectedFragment null, so the current list stays on screen and the
            // share tab is not shown as selected.
            case R.id.navigation_share:
                shareApp();
                break;
        }
        return showFragment(selectedFragment, null);
    }

    public final boolean showFragment(Fragment fragment, String tag) {

        if (fragment == null) return false;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_container, fragment,tag);
        transaction.commit();

        return true;
    }

    public final void loadAds() {
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Log.d("TAG", "on Pre execute");
            }

            @Override
            protected String doInBackground(Void... params) {
                // These two need to be declared outside the try/catch
                // so that they can be closed in the finally block.
                HttpURLConnection urlConnection = null;
                BufferedReader reader = null;

                // Will contain the raw JSON response as a string.
                String resultString = null;

                try {
                    // The address comes from the ads_url string resource; a failed connection or
                    // an HTTP error status throws out of getInputStream into the catch below.
                    URL url = new URL(getString(R.string.ads_url));
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                    InputStream inputStream = urlConnection.getInputStream();
                    StringBuffer buffer = new StringBuffer();
                    if (inputStream == null) {
                        // Nothing to do.
                        return null;
                    }
                    reader = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line endings, so each line gets "\n" back; for example
                        // "a\r\nb" becomes "a\nb\n".
                        buffer.append(line + "\n");
                    }
                    if (buffer.length() == 0) {
                        // Stream was empty.  No point in parsing.
                        return null;
                    }
                    // The raw text is kept before parsing, so a parse failure still returns it as
                    // the task result.
                    resultString = buffer.toString();
                    Log.e("offersJson : ", resultString);
                    // The parsed response is stored again as JSON under "adsJson". If an
                    // IOException occurs, nothing is saved and the result stays null; JSON that
                    // does not parse is not saved either.
                    adsData = new Gson().fromJson(resultString, AdsResponse.class);
                    AdManager.savePreference(context, "adsJson", new Gson().toJson(adsData));
                    // If the parsed document lacks ads or offers, this line throws after the save
                    // has already happened, and the catch only logs it.
                    Log.d("TAG", "offers 1 text : " + adsData.getAds().getOffers().size());

                } catch (Exception e) {
                    Log.e("PlaceholderFragment", "Error ", e);
                } finally {
                    // Runs on every path, the early returns included, so the connection and reader
                    // are released either way.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (final IOException e) {
                            Log.e("PlaceholderFragment", "Error closing stream", e);
                        }
                    }
                }
                return resultString;
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                // An activity left or rotated away before the fetch ended has no window for them.
                if (isFinishing() || isDestroyed()) return;

                // The dialogs use what adManager.fetchAds returns, not the response string passed
                // in.
                AdManager adManager = new AdManager(context);
                AdsResponse offerResponse = adManager.fetchAds(adManager.context);
                // Each check guards the next, and only the first offer is considered;
                // Boolean.TRUE.equals treats a null active flag as inactive.
                if (offerResponse != null && offerResponse.getAds() != null && offerResponse.getAds().getOffers() != null && !offerResponse.getAds().getOffers().isEmpty() && Boolean.TRUE.equals(offerResponse.getAds().getOffers().get(0).getData().isActive())) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(adManager.context);
                    // A non-cancelable dialog closes only through its GO or CLOSE buttons.
                    builder.setCancelable(false);
                    // API 24 and later take the flagged fromHtml; older versions use the
                    // one-argument form.
                    Spanned msg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            Html.fromHtml(offerResponse.getAds().getOffers().get(0).getData().getText(), Html.FROM_HTML_MODE_LEGACY) :
                            Html.fromHtml(offerResponse.getAds().getOffers().get(0).getData().getText());
                    builder.setMessage(msg);
                    builder.setPositiveButton("GO", new OfferClickListener(adManager, offerResponse));

                    builder.setNegativeButton("CLOSE", new DismissListener(adManager));
                    builder.create().show();

                }
                AdsResponse versionResponse = adManager.fetchAds(adManager.context);
                if (versionResponse != null && versionResponse.getAds() != null && versionResponse.getAds().getAppVersions() != null && !versionResponse.getAds().getAppVersions().isEmpty()) {

                    // A current version of -1 switches the update check off.
                    if (versionResponse.getAds().getAppVersions().get(0).getData().getCurrentVersion() != -1) {

                        int verCode = -1;
                        try {
                            PackageInfo pInfo = adManager.context.getPackageManager().getPackageInfo(adManager.context.getPackageName(), 0);
                            verCode = pInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Without the installed version code the update check is skipped.
                        if (verCode != -1 && versionResponse.getAds().getAppVersions().get(0).getData().getCurrentVersion() > verCode) {
                            // update dialog

                            AlertDialog.Builder builder = new AlertDialog.Builder(adManager.context);
                            builder.setCancelable(false);

                            // HTML treats "\n" as whitespace, so this message shows as one line.
                            Spanned msg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                    Html.fromHtml("UPDATE !! \n For faster Experience, better experience update to our latest app", Html.FROM_HTML_MODE_LEGACY) :
                                    Html.fromHtml("UPDATE !! \n For faster Experience, better experience update to our latest app");
                            builder.setMessage(msg);
                            // Not cancelable and given only an UPDATE button, so UPDATE is the
                            // only way to close it.
                            builder.setPositiveButton("UPDATE", new UpdateListener(adManager));
                            builder.create().show();
                        }
                    }
                }

                // equalsIgnoreCase is called on the stored value, so getPreference must not return
                // null here. Any value other than "1" shows the share prompt again at every
                // launch.
                if (!AdManager.getPreference(adManager.context, "shareFrnds").equalsIgnoreCase("1")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(adManager.context);
                    builder.setCancelable(false);
                    // Up to three dialogs can be stacked at this point, each shown in the order it
                    // was built.
                    builder.setMessage(Html.fromHtml("You are a first time user, so you have to share it with your 3 friends"));

                    builder.setPositiveButton("Share", new ShareListener(adManager));

                    builder.create().show();
                }
                // Runs after the dialogs on every completed fetch, whatever the fetch returned,
                // unless the activity is finishing or destroyed.
                showStartupDialogs();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);

    }

    /**
     * Uses a fresh AdManager, separate from the one that built the dialogs, and hands it the
     * main_content view.
     */
    public final void showStartupDialogs() {
        AdManager adManager = new AdManager(MultiHomeActivity.this);
        adManager.showAd(findViewById(R.id.main_content));
    }

}
