/*
 * Checks what the home screen shows at start-up from the server's ads config: an offer dialog, a
 * banner image, an update prompt driven by the app version, and a share prompt shown until it is
 * used. Each test edits its own copy of the sample data before startAndLaunchHome, which starts
 * the server with that data; the @After method then stops it. Links opened by the dialogs and the
 * banner are read back as the action and data of the next started intent.
 */
package com.quabevio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quabevio.Activity.MultiHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.ads.AdManager;

import static com.quabevio.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupAdsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh copy. Edits made
     * after the server starts no longer reach it, because the server copies the data when it is
     * built.
     */
    public JsonObject data = ServerRule.sampleData();
    public ServerRule serverRule = new ServerRule(data);

    @After
    public void stopServer() {
        serverRule.after();
    }

    public JsonObject adData(String list) {
        // Returns the data object of the first entry in the named ads list. Editing it changes
        // what the server will serve, as long as this happens before the server starts.
        return data.getAsJsonObject("ads").getAsJsonArray(list).get(0).getAsJsonObject().getAsJsonObject("data");
    }

    /** Starts the app and waits for the start-up dialogs, which end with the banner. */
    public MultiHomeActivity start(ActivityController<MultiHomeActivity> controller) {
        // Returns as soon as any dialog shows. A run that shows none times out here, so every test
        // that uses this method expects at least one dialog.
        waitFor("the start-up dialogs", () -> !ShadowDialog.getShownDialogs().isEmpty());
        return controller.get();
    }

    /** The showing dialog whose message contains text, or null. */
    public static AlertDialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            // Only a showing dialog counts, so a dismissed one is skipped even though ShadowDialog
            // still lists it. A match that is not an androidx AlertDialog would fail the cast.
            if (dialog.isShowing() && message != null && message.getText().toString().contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    public static String nextLink(MultiHomeActivity activity) {
        // Idling first lets the click's posted work start the activity before it is read.
        // getNextStartedActivity also removes the intent, so each link can be read only once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened.getAction() + " " + opened.getDataString();
    }

    @Test
    public void enabledOfferAndActiveBannerShowAndOpenTheirLinks_versionMinusOneAsksNoUpdate() {
        MultiHomeActivity activity = start(serverRule.startAndLaunchHome());
        AlertDialog offer = dialog("Follow every match of the season");
        // With the sample app version, no update prompt appears.
        assertNull(dialog("UPDATE"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW + " http://offers.example/season", nextLink(activity));
        // The negative button must dismiss the offer dialog.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        View banner = activity.findViewById(R.id.ivCustomAdMain);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals(Intent.ACTION_VIEW + " http://offers.example/banner", nextLink(activity));
    }

    @Test
    public void disabledOfferAndInactiveBannerShowNothing_aNewerVersionAsksForTheUpdate() {
        // Clearing both isActive flags hides the offer and the banner. A current_version of 5
        // counts as newer than the app and brings up the update prompt.
        adData("offerText").addProperty("isActive", false);
        adData("offerBanners").addProperty("isActive", false);
        adData("appVersion").addProperty("current_version", 5);
        MultiHomeActivity activity = start(serverRule.startAndLaunchHome());
        assertNull(dialog("Follow every match of the season"));
        assertEquals(View.GONE, activity.findViewById(R.id.ivCustomAdMain).getVisibility());

        dialog("UPDATE").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW + " http://apps.example/update", nextLink(activity));
    }

    @Test
    public void anOlderVersionAsksNoUpdate() {
        // Version 0 is older than the app, so there is no update prompt; the share prompt still
        // shows, which also lets start return.
        adData("appVersion").addProperty("current_version", 0);
        start(serverRule.startAndLaunchHome());
        assertNotNull(dialog("first time user"));
        assertNull(dialog("UPDATE"));
    }

    @Test
    public void sharePromptShowsUntilShareWasPressedOnce() {
        ActivityController<MultiHomeActivity> first = serverRule.startAndLaunchHome();
        MultiHomeActivity activity = start(first);
        dialog("first time user").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing share must open a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        first.pause().stop().destroy();

        // Clears the dialog record so the second launch is judged only on its own dialogs.
        ShadowDialog.reset();
        // Relaunches against the same running server. The share prompt must not return, because
        // the earlier press was remembered.
        start(ServerRule.launchHome());
        assertNull(dialog("first time user"));
    }

    @Test
    public void noConfigFromTheServerLeavesTheHomeScreenWorking() {
        // With no ads key, the server answers /ads with a 404.
        data.remove("ads");
        MultiHomeActivity activity = start(serverRule.startAndLaunchHome());
        assertNull(dialog("Follow every match of the season"));
        assertEquals(View.GONE, activity.findViewById(R.id.ivCustomAdMain).getVisibility());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The live cards still load, so a missing config does not hold up the rest of the screen.
        waitFor("the live cards", () -> pager.getAdapter().getCount() == 2);
    }

    @Test
    public void aConfigWithoutItsAdsStillAsksToShare() {
        // The server then replies {"ads":null}.
        data.add("ads", JsonNull.INSTANCE);
        MultiHomeActivity activity = start(serverRule.startAndLaunchHome());
        assertNotNull(dialog("first time user"));
        assertEquals(View.GONE, activity.findViewById(R.id.ivCustomAdMain).getVisibility());
    }

    @Test
    public void anOfferWithNoActiveFlagAndNoBannersOrVersionsShowsOnlyTheSharePrompt() {
        // An offer with no isActive flag is not shown.
        adData("offerText").remove("isActive");
        data.getAsJsonObject("ads").remove("offerBanners");
        data.getAsJsonObject("ads").remove("appVersion");
        MultiHomeActivity activity = start(serverRule.startAndLaunchHome());
        assertNull(dialog("Follow every match of the season"));
        assertNotNull(dialog("first time user"));
        assertEquals(View.GONE, activity.findViewById(R.id.ivCustomAdMain).getVisibility());
    }

    @Test
    public void aHomeScreenLeftBeforeTheConfigArrivesShowsNoDialog() {
        ArrayList<Runnable> fetches = new ArrayList<>();
        // Queues every AsyncTask the app starts instead of running it, so the config fetch can be
        // held back until the activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<MultiHomeActivity> controller = serverRule.startAndLaunchHome();
        controller.pause().stop().destroy();
        // The fetches run after destroy: the config must still be saved under adsJson, but no
        // dialog may appear for the destroyed activity.
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.getPreference(controller.get(), "adsJson").isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
