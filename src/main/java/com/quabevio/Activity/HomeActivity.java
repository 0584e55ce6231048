/*
 * Shows one match, chosen by the extras of the launching intent, with a bottom navigation bar that
 * swaps fragments in a single container. onCreate reads the match id, title, type and code, puts
 * the title in the toolbar and opens either the liveline view for a live match or the playing XI
 * view otherwise. onNavigationItemSelected maps each tab to a new fragment and hands it to
 * showFragment, which replaces whatever the container held. The options menu offers sharing and a
 * disclaimer dialog.
 */
package com.quabevio.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cric.pro.line.R;
import com.quabevio.livescores.fragments.BaseFragment;
import com.quabevio.utility.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cricket.fragments.LivelineFragment;
import app.cricket.fragments.MatchStatsFragment;
import app.cricket.fragments.OddsFragment;
import app.cricket.fragments.PlayingXiFragment;
import app.cricket.fragments.TestPlayingXiFragment;
import app.navigation.HomeBackListener;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so each new HomeActivity overwrites the id for every class that reads it.
     */
    public static String matchId;
    public BottomNavigationView bottomNavigation;
    public String matchTitle;
    public String matchType;
    public String matchCode;

    /**
     * Builds a new dialog on every call; the single button only dismisses it.
     */
    public void showDisclaimer(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Disclaimer");
        builder.setMessage(getString(R.string.info_text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        matchId = getIntent().getStringExtra("MatchId");
        // "Match" and "MatchType" must be present, because trim() and equals() are called on them
        // below and would throw NullPointerException on null.
        matchTitle = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        // Read only when the playing XI tab is picked, where "Test" selects the test-match layout;
        // that call also needs it to be non-null.
        matchCode = getIntent().getStringExtra("MatchT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));

        toolbar.setNavigationOnClickListener(new HomeBackListener(this));

        TextView title = findViewById(R.id.title);
        title.setText(matchTitle.trim());

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        if (matchType.equals("Live")) {
            showFragment(new LivelineFragment(), "LivelineFragment");
        } else {
            // A non-live match loses the liveline tab altogether, so its first screen is the
            // playing XI view.
            bottomNavigation.getMenu().removeItem(R.id.navigation_home);
            showFragment(new PlayingXiFragment(), "PlayingXiFragment");
        }
    }

    /**
     * Only the two-argument, persistable variant is overridden, and it does nothing; the
     * one-argument onSaveInstanceState is left to the base class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment selectedFragment = null;
        String tag = null;
        // An id not listed here leaves the fragment null, so showFragment returns false and the
        // navigation bar does not mark that item as selected.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                selectedFragment = new LivelineFragment();
                tag = "LivelineFragment";
                break;

            case R.id.navigation_odds:
                selectedFragment = new OddsFragment();
                tag = "OddsFragment";
                break;

            case R.id.navigation_stats:
                selectedFragment = new MatchStatsFragment();
                tag = "StatFragment";
                break;

            case R.id.navigation_playing11:
                if (matchCode.equals("Test")) {
                    selectedFragment = new TestPlayingXiFragment();
                    tag = "TestPlayingXiFragment";
                } else {
                    selectedFragment = new PlayingXiFragment();
                    tag = "PlayingXiFragment";
                }
                break;
        }
        return showFragment(selectedFragment, tag);
    }

    /**
     * Returning false on null is what tells the navigation bar to refuse the selection. replace
     * removes any fragment already in main_container, and commit runs the change later on the main
     * thread, not at once.
     */
    public final boolean showFragment(Fragment fragment, String tag) {
        if (fragment == null) return false;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_container, fragment,tag);
        transaction.commit();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            shareApp();
        } else if (itemId == R.id.action_info) {
            // isDestroyed exists from API 17 on; older devices fall back to isFinishing before
            // they show the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showDisclaimer(HomeActivity.this);
                        }
                    });
                }
            } else if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        showDisclaimer(HomeActivity.this);
                    }
                });
            }

        }
        // The superclass result is returned for every item, the two handled here included.
        return super.onOptionsItemSelected(item);
    }
}
