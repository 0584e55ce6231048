/*
 * Checks the home screen and the series screen against one served set of match data shared by all
 * tests. Each test gets a freshly launched home activity that is torn down afterwards. list waits
 * until a list has an adapter with an exact row count, and select switches the bottom navigation
 * tab. The tests cover a live card opening its match, a series opening its upcoming matches and
 * points table, and a bottom pull adding a results page. They also cover rows rebound with and
 * without a result, sharing, the info popup and the series screen's back button.
 */
package com.quabevio;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.quabevio.Activity.HomeActivity;
import com.quabevio.Activity.MultiHomeActivity;
import com.quabevio.Activity.SeriesDetailActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.cricket.fragments.LiveMatchesFragment;
import app.cricket.fragments.MatchListCallback;
import app.cricket.fragments.SeriesListFragment;
import app.match.MatchInfo;
import app.ui.MatchResultAdapter;
import retrofit2.Response;

import static com.quabevio.ServerRule.findText;
import static com.quabevio.ServerRule.tap;
import static com.quabevio.ServerRule.texts;
import static com.quabevio.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * As a class rule, one server serves every test in the class instead of starting once per
     * test.
     */
    @ClassRule
    public static ServerRule serverRule = new ServerRule();

    /**
     * The activity is launched as each test instance is created, so every test starts with its own
     * home activity; close pauses, stops and destroys it.
     */
    public ActivityController<MultiHomeActivity> controller = ServerRule.launchHome();
    public MultiHomeActivity activity = controller.get();

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    public RecyclerView list(int id, int rows) {
        // The count must match exactly, so the wait continues both while the list is still loading
        // and while it holds a different number of rows.
        waitFor(rows + " rows", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // The view is found again after waiting, because it may not have existed when the wait
        // began.
        return activity.findViewById(id);
    }

    public void select(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        // The condition is always true, so this call is used only for the waiting it does after
        // the tab switch.
        waitFor("the tab", () -> true);
    }

    @Test
    public void liveTabShowsMatchCardsAndSeries_aCardOpensItsMatch() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor("two live cards", () -> pager.getAdapter().getCount() == 2);
        list(R.id.recyclerUpcommingMatches, 2);
        View screen = activity.findViewById(R.id.main_container);
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList(
                "Match 11", "Harbor Kestrels", "Ridge Lions", "118/3 (13.2)", "Coastal Cup 2024", "01 Mar - 30 Apr")));

        ((View) findText(pager, "Match 11").getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("MatchId"));
        assertEquals("Match 11", opened.getStringExtra("Match"));
        assertEquals("Live", opened.getStringExtra("MatchType"));
        assertEquals("T20", opened.getStringExtra("MatchT"));

        // The series list stops the spinner whatever becomes of the live cards' request.
        LiveMatchesFragment live = (LiveMatchesFragment) activity.getSupportFragmentManager().findFragmentByTag("MultipleMatchFragment");
        // The spinner is started by hand, then the callback gets a successful response holding a
        // copy of the fragment's own series list.
        live.startRefreshing(live.swipeRefresh);
        new MatchListCallback(live).onResponse(null, Response.success(new ArrayList<>(live.seriesList)));
        assertFalse(live.swipeRefresh.isRefreshing());
    }

    @Test
    public void tappingASeriesShowsItsUpcomingMatchesAndPointsTable() {
        RecyclerView series = list(R.id.recyclerUpcommingMatches, 2);
        tap(series, series.getChildAt(0));
        waitFor("the series screen", () -> activity.findViewById(R.id.searTitle) != null);
        assertEquals("Coastal Cup 2024", ((TextView) activity.findViewById(R.id.searTitle)).getText().toString());
        // The tap also stores the series id in a static field, which the series tabs read.
        assertEquals("1", SeriesListFragment.seriesId);

        RecyclerView upcoming = list(R.id.recyclerUpcoming, 1);
        assertTrue(texts(upcoming).contains("Valley Comets Vs Delta Rovers Match 12"));
        // The first seven texts of row 0 are name, matches, won, lost, no result, points and net
        // run rate, in the order the row shows them.
        RecyclerView points = list(R.id.recyclerMatches, 4);
        assertEquals(java.util.Arrays.asList("Harbor Kestrels", "5", "4", "1", "0", "8", "1.204"),
                texts(points.getChildAt(0)).subList(0, 7));
    }

    @Test
    public void resultsTabListsFinishedMatches_aPullAtTheBottomAddsTheNextPage() throws Exception {
        select(R.id.navigation_result);
        RecyclerView results = list(R.id.recyclerMatches, 10);
        assertEquals(java.util.Arrays.asList("Harbor Kestrels Vs Delta Rovers Match 1", "Harbor Kestrels", "Delta Rovers",
                "Bayview Oval", "19:30", "Kestrels won by 22 runs"), texts(results.getChildAt(0)));

        SwipyRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is private to SwipyRefreshLayout, so it is read through reflection
        // and called as a pull at the bottom would call it.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The bottom pull appends the next page, so the 10 rows become 13.
        RecyclerView more = list(R.id.recyclerMatches, 13);
        // Row 12 is scrolled into view first, because only rows that have been laid out have
        // holders.
        more.scrollToPosition(12);
        waitFor("the last rows", () -> more.findViewHolderForAdapterPosition(12) != null);
        assertEquals(java.util.Arrays.asList("Stone Bears Vs Pine Falcons Match 5", "Stone Bears", "Pine Falcons",
                "Granite Park", "10:00", "Bears won by 19 runs"), texts(more.findViewHolderForAdapterPosition(11).itemView));
        View noResult = more.findViewHolderForAdapterPosition(12).itemView;
        assertEquals("Delta Rovers Vs Harbor Kestrels Match 8", texts(noResult).get(0));
        assertEquals(View.GONE, noResult.findViewById(R.id.txtResult).getVisibility());
        // That row, bound again to a match with a result, shows it.
        more.getAdapter().bindViewHolder(more.findViewHolderForAdapterPosition(12), 11);
        assertEquals(View.VISIBLE, noResult.findViewById(R.id.txtResult).getVisibility());
        assertEquals("Bears won by 19 runs", texts(noResult).get(5));
    }

    @Test
    public void upcomingTabListsEveryUpcomingMatch() {
        // The field is static and outlives each activity, so it is cleared to keep the upcoming
        // tab from being limited to a series that an earlier test chose.
        SeriesListFragment.seriesId = null;
        select(R.id.navigation_upcoming);
        RecyclerView upcoming = list(R.id.recyclerUpcoming, 3);
        assertTrue(texts(upcoming).contains("Valley Comets Vs Delta Rovers Match 12"));
        // A row with no result, bound again to a match that has one, shows it.
        View row = upcoming.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.txtResult).getVisibility());
        ((MatchInfo) ((MatchResultAdapter) upcoming.getAdapter()).items.get(1)).result = "Match abandoned";
        upcoming.getAdapter().bindViewHolder(upcoming.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtResult).getVisibility());
        assertEquals("Match abandoned", ((TextView) row.findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void shareTabOpensTheChooser() {
        select(R.id.navigation_share);
        // Selecting share starts the chooser at once, so it is the next started activity, and the
        // share intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Get live cricket score"));
    }

    @Test
    public void infoButtonOpensTheDisclaimerPopupAndCloseClosesIt() {
        activity.findViewById(R.id.info).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.close_btn).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void seriesScreenShowsItsTitleAndTabs_backClosesIt() {
        // The series screen is built directly with its extras rather than reached through the home
        // screen.
        Intent intent = new Intent().putExtra("SeriesId", "2").putExtra("SeriesTitle", "Northern Trophy 2024");
        SeriesDetailActivity series = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        assertEquals("Northern Trophy 2024", ((TextView) series.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = series.findViewById(R.id.tabLayout);
        assertEquals("Upcoming", tabs.getTabAt(0).getText().toString());
        assertEquals("Points Table", tabs.getTabAt(1).getText().toString());
        waitFor("the series' upcoming matches", () -> {
            RecyclerView upcoming = series.findViewById(R.id.recyclerUpcoming);
            return upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 2;
        });

        Toolbar toolbar = series.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so clicking each ImageButton
        // triggers the back action.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(series.isFinishing());
    }
}
