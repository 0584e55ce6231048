/*
 * Builds and posts one notification for a push's data map when run. On Android 8 and later it
 * first makes sure the "scores" channel exists. It wraps a launch of MultiHomeActivity in a
 * PendingIntent for the tap. It posts with an id taken from the clock, so each push adds a new
 * notification.
 */
package app.main.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cric.pro.line.R;
import com.quabevio.Activity.MultiHomeActivity;

import java.util.Map;

/**
 * Shows a data push as a notification made from its "title" and "message"; a tap opens the app.
 */
public class PushDataRunnable implements Runnable {

    public static final String CHANNEL_ID = "scores";

    public final Context context;
    public final Map<String, String> data;

    public PushDataRunnable(Context context, Map<String, String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists keeps its user settings, so this can run
            // for every push.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Scores", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MultiHomeActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP removes
        // the activities above an existing MultiHomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0, every notification shares one PendingIntent, and FLAG_IMMUTABLE is
        // required by apps that target Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // A missing "title" or "message" key gives null, which shows as no text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.crick_noti)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The id is the low 32 bits of the current time in milliseconds, so pushes in different
        // milliseconds get separate notifications.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
