/*
 * Drives the app's entry points other than the home screen under Robolectric and checks what the
 * user or the system would see. The tests cover the privacy policy page and its loading dialog,
 * and a background data push becoming one notification. They also cover dragging, opening and
 * closing the floating widget, side-channel transactions reaching a recording service for the
 * caller's own package, and a prediction row bound by reflection as PlaceHolderView binds it. The
 * helpers touch and call build the raw motion events and parcels these checks send.
 */
package com.quabevio;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.NotificationCompatSideChannelService;

import com.cric.pro.line.R;
import com.google.firebase.messaging.RemoteMessage;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.quabevio.Activity.MultiHomeActivity;
import com.quabevio.Activity.PrivacyPolicy;
import com.quabevio.firebase.MyFirebaseMessagingService;
import com.quabevio.floating.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.scorecard.ScorecardResponse;
import app.sidechannel.SideChannel;
import app.ui.PredictionView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Test
    public void privacyPolicyLoadsThePageAndClosesTheDialogWhenItFinishes() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = activity.webView;
        // The activity loads its page as it starts, and the progress dialog stays shown until the
        // web client reports that the page has finished.
        assertEquals("http://policy.example/privacy-policy", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://policy.example/privacy-policy");
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void dataPushInTheBackgroundPostsOneNotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The process list is set to a single cached process, so the service sees the app as being
        // in the background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                "com.cric.pro.line", 1, new String[0]);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(new RemoteMessage.Builder("to@x")
                .addData("title", "Rain stops play").addData("message", "Covers on at the ground").build());
        // Idling the main looper runs anything the service posted before the notifications are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Rain stops play", shadowOf(notification).getContentTitle());
        assertEquals("Covers on at the ground", shadowOf(notification).getContentText());
        assertEquals(R.drawable.crick_noti, notification.getSmallIcon().getResId());

        // A message with no data posts no second notification, so the count stays at one.
        service.onMessageReceived(new RemoteMessage.Builder("to@x").build());
        ShadowLooper.idleMainLooper();
        assertEquals(1, notifications.size());
    }

    /**
     * The down time and event time are the same. The event is recycled afterwards because
     * dispatchTouchEvent has finished with it by the time it returns.
     */
    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void floatingWidgetDragsOpensHomeAndCloses() {
        Application application = RuntimeEnvironment.getApplication();
        ServiceController<FloatingViewService> controller = Robolectric.buildService(FloatingViewService.class).create();
        FloatingViewService service = controller.get();
        View floating = service.floatingView;
        // On create, the service attaches its view to the window as an application overlay that
        // accepts touches.
        assertTrue(floating.isAttachedToWindow());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floating.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        View root = floating.findViewById(R.id.root_container);
        touch(root, MotionEvent.ACTION_DOWN, 500, 500);
        // A drag to the left and up moves it away from its bottom-right corner.
        touch(root, MotionEvent.ACTION_MOVE, 460, 470);
        touch(root, MotionEvent.ACTION_UP, 460, 470);
        // Moving 40 left and 30 up gives x 40 and y 130. Both values grow as the widget moves away
        // from its corner, starting here from x 0 and y 100.
        assertEquals(40, params.x);
        assertEquals(130, params.y);

        // A tap on the collapsed view starts the home activity and makes the service stop itself.
        floating.findViewById(R.id.collapse_view).performClick();
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(MultiHomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A second service is built because the first one has stopped. Its close button stops it,
        // and only destroy, after the looper runs, detaches the view.
        controller = Robolectric.buildService(FloatingViewService.class).create();
        View closed = controller.get().floatingView;
        closed.findViewById(R.id.close_btn).performClick();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(closed.isAttachedToWindow());
    }

    /**
     * Records each notification call as one string, so the test can check both the order of calls
     * and their arguments. onBind returns a SideChannel stub over this service.
     */
    public static class RecordingSideChannelService extends NotificationCompatSideChannelService {
        public final List<String> calls = new ArrayList<>();

        @Override
        public IBinder onBind(Intent intent) {
            return new SideChannel.Stub(this) {};
        }

        @Override
        public void notify(String packageName, int id, String tag, Notification notification) {
            // Only the notification's title is recorded, which is enough to show that the
            // notification came through the parcel intact.
            calls.add("notify " + packageName + " " + id + " " + tag + " " + notification.extras.getString(Notification.EXTRA_TITLE));
        }

        @Override
        public void cancel(String packageName, int id, String tag) {
            calls.add("cancel " + packageName + " " + id + " " + tag);
        }

        @Override
        public void cancelAll(String packageName) {
            calls.add("cancelAll " + packageName);
        }
    }

    /**
     * Writes a request in the order the side channel reads it: the interface token, then the
     * package. If asked, id 7 and tag "score" follow. If a notification is given, a 1 marker and
     * the flattened notification come last.
     */
    static Parcel call(IBinder binder, int code, String packageName, boolean withIdAndTag, Notification notification) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
        data.writeString(packageName);
        if (withIdAndTag) {
            data.writeInt(7);
            data.writeString("score");
        }
        if (notification != null) {
            data.writeInt(1);
            notification.writeToParcel(data, 0);
        }
        // Both parcels are rewound so the receiver reads the request from its start and the caller
        // reads the reply from its start.
        data.setDataPosition(0);
        binder.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void sideChannelTransactionsReachTheServiceForTheCallersOwnPackage() throws Exception {
        RecordingSideChannelService service = Robolectric.buildService(RecordingSideChannelService.class).create().get();
        // Maps the calling uid to the app's package, so calls that name this package pass the
        // ownership check and "other.app" below does not.
        shadowOf(service.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), "com.cric.pro.line");
        IBinder binder = service.onBind(new Intent());
        Notification notification = new Notification.Builder(service, "scores").setContentTitle("Wicket").build();

        // Codes 1, 2 and 3 reach notify, cancel and cancelAll, as the recorded calls checked below
        // show.
        call(binder, 1, "com.cric.pro.line", true, notification);
        call(binder, 2, "com.cric.pro.line", true, null);
        call(binder, 3, "com.cric.pro.line", false, null);
        Parcel reply = Parcel.obtain();
        // This is IBinder.INTERFACE_TRANSACTION, which a Binder stub answers by writing its
        // descriptor into the reply.
        binder.transact(1598968902, Parcel.obtain(), reply, 0);
        reply.setDataPosition(0);
        assertEquals("android.support.v4.app.INotificationSideChannel", reply.readString());
        assertEquals(List.of("notify com.cric.pro.line 7 score Wicket", "cancel com.cric.pro.line 7 score",
                "cancelAll com.cric.pro.line"), service.calls);

        try {
            // Robolectric's Binder.transact writes a thrown exception into the reply, as a remote call does.
            call(binder, 3, "other.app", false, null).readException();
            fail("a package the caller doesn't own was accepted");
        } catch (SecurityException expected) {
            // The refused call records nothing, so the list still holds only the three earlier
            // calls.
            assertEquals(3, service.calls.size());
        }
    }

    @Test
    public void predictionRowShowsTheStatsAsPlaceHolderViewBindsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ScorecardResponse.PlayerStats stats = new ScorecardResponse.PlayerStats();
        stats.count = 8;
        stats.ratio = 3;
        stats.status = "Likely";
        stats.value = "12";
        stats.extra = "2";
        stats.note = "";
        // The row reads the same stats object it was given, so changing a field later changes what
        // the next resolve shows.
        PredictionView row = new PredictionView(context, stats);
        View view = LayoutInflater.from(context).inflate(PredictionView.class.getAnnotation(Layout.class).value(), null);
        // Each public field that carries a View annotation gets the view with the annotated id
        // from the inflated layout, as PlaceHolderView does before it resolves a row.
        for (Field field : PredictionView.class.getFields()) {
            com.mindorks.placeholderview.annotations.View bind = field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
            if (bind != null) {
                field.set(row, view.findViewById(bind.value()));
            }
        }
        // If several public methods were marked Resolve, the last one found would be invoked; the
        // test needs at least one.
        Method resolve = null;
        for (Method method : PredictionView.class.getMethods()) {
            if (method.isAnnotationPresent(Resolve.class)) {
                resolve = method;
            }
        }
        assertNotNull(resolve);
        resolve.invoke(row);
        assertEquals("8", row.countView.getText().toString());
        assertEquals("3", row.ratioView.getText().toString());
        assertEquals("Likely", row.statusView.getText().toString());
        // With count 8 and ratio 3, the percent is 3 / 8 = 0.375, shown as 37.5. The empty note
        // hides the note view.
        assertEquals("37.5", row.percentView.getText().toString());
        assertEquals(View.GONE, row.noteView.getVisibility());

        // With ratio 0 the formatted value becomes "0.00". It is read through its id in the
        // inflated view.
        stats.ratio = 0;
        resolve.invoke(row);
        assertEquals("0.00", ((TextView) view.findViewById(R.id.visible_removing_fragment_view_tag)).getText().toString());
    }
}
