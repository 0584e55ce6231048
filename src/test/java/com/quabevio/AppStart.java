/*
 * Runs the app's start against a local score server and records what the home screen shows. main
 * sets the data path, runs the start test through JUnit, prints any failure traces and exits with
 * 0 on success or 1 otherwise. start brings up the server and launches the home activity, then
 * waits for the live cards, the series list and a dialog. It prints the texts of the screen and of
 * each shown dialog, draws the screen into a PNG, and stops the server in every case.
 */
package com.quabevio;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.quabevio.Activity.MultiHomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stub.ScoreServer;

/**
 * The app's start, as a user would make it (README): the stand-in server with the given data
 * file, then the launcher intent inside Robolectric. Prints the texts on screen and writes a
 * screenshot to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // The first argument, if any, names the data file. The test reads it back from the
        // app.data property, because JUnit creates the test instance itself and passes no
        // arguments.
        System.setProperty("app.data", args.length > 0 ? args[0] : "stubs/data.json");
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ScoreServer server = ScoreServer.fromFile(System.getProperty("app.data"), 8089, 3023);
        server.start();
        try {
            MultiHomeActivity activity = ServerRule.launchHome().get();
            ViewPager cards = activity.findViewById(R.id.viewPager);
            RecyclerView series = activity.findViewById(R.id.recyclerUpcommingMatches);
            // All three conditions must hold together, so the printed output includes the cards,
            // the series rows and the popup.
            ServerRule.waitFor("the live matches and series", () -> cards.getAdapter().getCount() > 0
                    && series.getAdapter() != null && !ShadowDialog.getShownDialogs().isEmpty());

            View screen = activity.getWindow().getDecorView();
            System.out.println("Screen: " + ServerRule.texts(screen));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                System.out.println("Dialog: " + ServerRule.texts(dialog.getWindow().getDecorView()));
            }
            // The bitmap takes the decor view's laid-out size, and drawing into it relies on the
            // native graphics mode set on the class.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality value of 100 has no effect. The target directory
            // must already exist, or the stream fails to open.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
