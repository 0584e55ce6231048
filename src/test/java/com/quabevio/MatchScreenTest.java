/*
 * Opens the single-match screen with the extras a match card or result row passes, then checks
 * each bottom-navigation tab against the local score server. It covers the live line and its
 * pull-to-refresh, odds, stats, playing XI for limited-overs and Test matches, the menu actions
 * and the error path for an unknown match. One server runs for the whole class and its state is
 * shared, so the push in the live-line test leaves match 101's score changed for any test that
 * runs later. Most checks wait on the main looper through waitFor, because the screen fills its
 * views from network replies that land after setup returns.
 */
package com.quabevio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quabevio.Activity.HomeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.cricket.fragments.LivelineFragment;
import app.cricket.fragments.PlayingXiFragment;
import app.cricket.fragments.TestPlayingXiFragment;

import static com.quabevio.ServerRule.texts;
import static com.quabevio.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

    @ClassRule
    public static ServerRule serverRule = new ServerRule();

    /** Opens the match screen with the extras a match card or result row gives. */
    public static HomeActivity open(String matchId, String title, String type, String format) {
        Intent intent = new Intent().putExtra("MatchId", matchId).putExtra("Match", title)
                .putExtra("MatchType", type).putExtra("MatchT", format);
        // setup() runs the activity through create, start and resume. The controller is dropped
        // here, so these activities are never destroyed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    public static void select(HomeActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        // Idling the main looper lets the fragment transaction started by the selection run before
        // the caller looks for the new tab's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TabLayout playingXiTabs(HomeActivity activity) {
        // The tab layout can exist before the team names arrive, so the wait covers both the view
        // and its two tabs.
        waitFor("the team tabs", () -> activity.findViewById(R.id.tabLayout) != null
                && ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() == 2);
        return activity.findViewById(R.id.tabLayout);
    }

    @Test
    public void liveMatchOpensOnItsLiveline_aPullReloadsIt() throws Exception {
        // The padded title tests the trimming, since the next line expects "Match 11".
        HomeActivity activity = open("101", " Match 11 ", "Live", "T20");
        assertEquals("Match 11", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());
        View main = activity.findViewById(R.id.main_container);
        waitFor("the live line", () -> texts(main).contains("Score 118"));
        assertTrue(texts(main).containsAll(Arrays.asList("Batsman R. Alden 42(30), T. Moss 18(12)",
                "Last 6 balls 1,4,0,W,2,6", "Favourite KES", "Kestrels 118/3 after 13.2 overs")));

        // Moves match 101's score on the server to 124, so the reload below has something new to
        // show.
        LiveUpdatesTest.push("{\"MatchId\":101,\"score\":\"124\"}");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // The listener is read from the layout's private mListener field and called directly,
        // acting as a pull gesture; setRefreshing(true) alone does not call the listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Seeing "Score 124" proves the refresh fetched the live line again rather than redrawing
        // the old reply.
        waitFor("the reloaded live line", () -> texts(main).contains("Score 124"));
    }

    @Test
    public void oddsTabListsTheMatchOddsRows() {
        HomeActivity activity = open("101", "Match 11", "Live", "T20");
        select(activity, R.id.navigation_odds);
        // The list and its adapter appear only after the odds reply, so both are null-checked
        // before the rows are counted.
        waitFor("three odds rows", () -> {
            RecyclerView odds = activity.findViewById(R.id.recyclerOdds);
            return odds != null && odds.getAdapter() != null && odds.getAdapter().getItemCount() == 3;
        });
        assertTrue(texts(activity.findViewById(R.id.recyclerOdds)).contains("Favourite KES"));
    }

    @Test
    public void statsTabShowsOneTabPerTitledSection() {
        HomeActivity activity = open("101", "Match 11", "Live", "T20");
        select(activity, R.id.navigation_stats);
        // The screen makes one tab per titled stats section, and the test expects three, running
        // from "Head to head" to "Form".
        waitFor("three stats tabs", () -> activity.findViewById(R.id.sliding_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getTabCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals("Head to head", tabs.getTabAt(0).getText().toString());
        assertEquals("Form", tabs.getTabAt(2).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor("the first section", () -> texts(pager).contains("Kestrels 6 wins, Lions 4 wins"));
    }

    @Test
    public void playingXiShowsBothSidesInTitledTabs() {
        HomeActivity activity = open("101", "Match 11", "Live", "T20");
        select(activity, R.id.navigation_playing11);
        TabLayout tabs = playingXiTabs(activity);
        // Each tab title is the team name, a number in brackets and a trailing space. The
        // comparison is exact, so the space must stay.
        assertEquals("Harbor Kestrels (245) ", tabs.getTabAt(0).getText().toString());
        assertEquals("Ridge Lions (198) ", tabs.getTabAt(1).getText().toString());
        waitFor("team A's players", () -> texts(activity.findViewById(R.id.recyclerTeamA)).contains("R. Alden"));
        PlayingXiFragment playingXi = (PlayingXiFragment) activity.getSupportFragmentManager().findFragmentByTag("PlayingXiFragment");
        // Team B is checked through the fragment's teamBItems list rather than on screen.
        assertEquals(3, playingXi.teamBItems.size());
    }

    @Test
    public void aMatchWithNoPlayersShowsTheNoDataView_aNonLiveMatchOpensOnThePlayingXi() {
        // A match of type Result opens on the playing XI instead of the live line, and its menu
        // has no home item.
        HomeActivity activity = open("102", "Match 7", "Result", "ODI");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(PlayingXiFragment.class, shown.getClass());
        assertNull(((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.navigation_home));
        // Match 102 has no players, so the playing XI shows its no-data view.
        waitFor("the no-data view", () -> activity.findViewById(R.id.noDataLy).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTestMatchShowsEachSidesInningsApart() {
        HomeActivity activity = open("303", "Trophy Test", "Upcoming", "Test");
        select(activity, R.id.navigation_playing11);
        // The format "Test" selects the innings-by-innings playing XI fragment instead of the
        // plain one.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TestPlayingXiFragment);
        playingXiTabs(activity);
        waitFor("team A's innings", () -> texts(activity.findViewById(R.id.recyclerTeamA))
                .containsAll(Arrays.asList("1st Innings", "P. Lind", "2nd Innings")));
    }

    @Test
    public void menuSharesAndShowsTheDisclaimer_backClosesTheScreen() {
        HomeActivity activity = open("101", "Match 11", "Live", "T20");
        // Share starts a chooser intent, which is read back from the shadow's record of started
        // activities.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(activity.isFinishing());
        // Clicks every ImageButton in the toolbar, which includes its navigation button, and that
        // click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownMatchShowsTheApiError_andItsStatsCloseTheProgressDialogWithNoTabs() {
        // Match 999 is not in the data, so the server answers its requests with success false or a
        // 404, and the app shows its generic error toast.
        HomeActivity activity = open("999", "Gone", "Result", "T20");
        waitFor("the api error", () -> "Something went wrong, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        select(activity, R.id.navigation_stats);
        // This is read right after the stats tab is selected, so it is the progress dialog that
        // tab opens.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the progress dialog to close", () -> !progress.isShowing());
        // The failed stats reply carries an empty Matchst list, so the tab layout ends up with no
        // tabs.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getTabCount());
    }
}
