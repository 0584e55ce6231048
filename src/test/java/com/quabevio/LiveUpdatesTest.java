/*
 * Drives the home screen's live tab against the local score server. It checks that socket pushes
 * reach the match cards, that listeners come off the socket when the tab is paused or left, that a
 * string handshake reply turns on polling, and that empty lists leave the screen working. Each
 * test gets fresh sample data from its own fields and starts the server itself through
 * startAndLaunchHome, so any edit to data must come before that call. The @After method stops
 * whatever server was started.
 */
package com.quabevio;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabevio.Activity.MultiHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.cricket.fragments.LiveMatchesFragment;

import static com.quabevio.ServerRule.texts;
import static com.quabevio.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own copy and one
     * test's edits never reach another.
     */
    public JsonObject data = ServerRule.sampleData();
    public ServerRule serverRule = new ServerRule(data);

    @After
    public void stopServer() {
        serverRule.after();
    }

    public LiveMatchesFragment liveTab(MultiHomeActivity activity) {
        // Gives null if no fragment carries that tag, and the cast then passes the null on.
        return (LiveMatchesFragment) activity.getSupportFragmentManager().findFragmentByTag("MultipleMatchFragment");
    }

    /**
     * Posts raw JSON to the server's /push route and returns the HTTP status. The request is only
     * sent once getResponseCode is read, and 200 means the server found a live match with that
     * MatchId and broadcast the update.
     */
    public static int push(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/push").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    @Test
    public void aScorePushedThroughTheServerChangesItsCard() throws Exception {
        ActivityController<MultiHomeActivity> controller = serverRule.startAndLaunchHome();
        LiveMatchesFragment live = liveTab(controller.get());
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        waitFor("two live cards", () -> pager.getAdapter().getCount() == 2);
        // A push sent before the tab registers its broadcastScore listener would be broadcast to
        // nobody, and the card would never change.
        waitFor("the socket handshake", () -> live.socket.hasListeners("broadcastScore"));

        assertEquals(200, push("{\"MatchId\":101,\"teamA\":\"Harbor Kestrels\",\"teamB\":\"Ridge Lions\","
                + "\"score\":\"131\",\"wicketA\":\"4\",\"oversA\":\"15.1\"}"));
        // The card shows score/wickets (overs), so score 131, wicketA 4 and oversA 15.1 give
        // "131/4 (15.1)"; the other card must keep its own "202/6 (42.0)".
        waitFor("the pushed score", () -> texts(pager).contains("131/4 (15.1)"));
        assertTrue(texts(pager).contains("202/6 (42.0)"));
        // A null scheduler shows that no polling runs while the socket works.
        assertEquals(null, live.scheduler);

        // Paused, the tab takes no pushes; resumed, it takes them again.
        controller.pause();
        assertFalse(live.socket.listeners("broadcastScore").contains(live.scoreListener));
        controller.resume();
        // This update carries no team names, so the card has to be matched by MatchId alone.
        push("{\"MatchId\":101,\"score\":\"140\",\"wicketA\":\"5\",\"oversA\":\"16.3\"}");
        waitFor("the next pushed score", () -> texts(pager).contains("140/5 (16.3)"));
        controller.pause().stop().destroy();
        // A push the socket hands over once the tab has gone is dropped.
        live.scoreListener.call("{\"MatchId\":101,\"score\":\"141\"}");
    }

    @Test
    public void theLiveTabLeftWhileTheSocketIsDownLeavesNoListenerOnIt() {
        // No server is started here, so the socket cannot connect while the live tab is open.
        ActivityController<MultiHomeActivity> controller = ServerRule.launchHome();
        MultiHomeActivity activity = controller.get();
        LiveMatchesFragment live = liveTab(activity);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_result);
        // Leaving the live tab for the results tab must take its connect_error, disconnect and
        // reconnect listeners off the socket.
        waitFor("the results tab", () -> activity.findViewById(R.id.recyclerMatches) != null);
        assertFalse(live.socket.listeners("connect_error").contains(live.connectErrorListener));
        assertFalse(live.socket.listeners("disconnect").contains(live.disconnectListener));
        assertFalse(live.socket.listeners("reconnect").contains(live.reconnectListener));
        controller.pause().stop().destroy();
    }

    @Test
    public void aStringReplyToTheHandshakeSwitchesToPolling() {
        // Makes the server answer CONNECTION_REQUEST with the plain string "busy" instead of an
        // object holding userid and status.
        data.addProperty("handshakeReply", "busy");
        ActivityController<MultiHomeActivity> controller = serverRule.startAndLaunchHome();
        LiveMatchesFragment live = liveTab(controller.get());
        waitFor("polling", () -> live.scheduler != null);
        // A refreshCount above 1 means polling reloaded the list at least once after the first
        // load.
        waitFor("a polled reload", () -> live.refreshCount > 1);
        controller.pause().stop().destroy();
        // Tearing the activity down must cancel polling and clear the scheduler.
        assertEquals(null, live.scheduler);
    }

    @Test
    public void emptyListsFromTheServerLeaveTheScreenUsable() {
        // With no matches and no series, the server's live, upcoming and results routes all return
        // empty lists.
        data.add("matches", JsonParser.parseString("[]"));
        data.add("series", JsonParser.parseString("[]"));
        ActivityController<MultiHomeActivity> controller = serverRule.startAndLaunchHome();
        MultiHomeActivity activity = controller.get();
        LiveMatchesFragment live = liveTab(activity);
        // The spinner stopping shows that the empty reply was handled, not left pending.
        waitFor("the empty live list", () -> !live.swipeRefresh.isRefreshing());
        assertEquals(0, live.pagerAdapter.getCount());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_result);
        // The results tab must still inflate its list even though there are no rows to show.
        waitFor("the results tab", () -> activity.findViewById(R.id.recyclerMatches) != null);
        RecyclerView results = activity.findViewById(R.id.recyclerMatches);
        assertNotNull(results);
        controller.pause().stop().destroy();
    }
}
