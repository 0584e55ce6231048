/*
 * Passes push data on when the app has no foreground process, and only logs notification payloads.
 * When a message has a non-empty data map and none of the app's running processes is in the
 * foreground, the map goes to PushDataRunnable, which is posted to the main thread; otherwise the
 * data is dropped here.
 */
package com.quabevio.firebase;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.main.push.PushDataRunnable;

import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Log.e(" onMessageReceived ", ""+remoteMessage);

        if(remoteMessage.getData().size()>0){

            // stays true while no foreground process of this app is found
            boolean isForegrounded = true;

            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if(appProcesses!=null){
                final String packageName = getPackageName();
                for(ActivityManager.RunningAppProcessInfo appProcess: appProcesses){
                    // Only a process whose name equals the package name counts, so foreground
                    // processes with other names leave the flag true.
                    if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)){
                        isForegrounded=false;
                    }
                }
            }

            if (isForegrounded) {
                Map<String,String> data = remoteMessage.getData();

                Log.e(" data ", "" + data.toString());

                if(remoteMessage.getData() != null){

                    // A Handler on the main looper makes PushDataRunnable run on the UI thread
                    // instead of the thread that delivered the message.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new PushDataRunnable(MyFirebaseMessagingService.this, data));
                }
            }
        }

        // The notification body is only logged and is never shown from this method.
        if (remoteMessage.getNotification() != null) {
            Log.e("MyFirebaseMessagingServ", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

}
