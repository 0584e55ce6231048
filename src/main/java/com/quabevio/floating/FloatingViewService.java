/*
 * Shows a draggable overlay widget over other apps for as long as the service runs. onCreate
 * inflates the layout and adds it to the WindowManager at the bottom-right corner. It then wires
 * three handlers that share one LayoutParams object: the close button stops the service, the
 * collapse view opens MultiHomeActivity and stops the service, and a touch listener on the root
 * container drags the widget. onDestroy removes the view, so each path that stops the service also
 * takes the overlay off screen.
 */
package com.quabevio.floating;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cric.pro.line.R;
import com.quabevio.Activity.MultiHomeActivity;

public class FloatingViewService extends Service {

    /**
     * Created in onCreate and removed from the window in onDestroy.
     */
    public View floatingView;

    public WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The null parent is fine because the layout params come from the addView call below, not
        // from a parent view.
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

        int LAYOUT_FLAG;
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // With FLAG_NOT_FOCUSABLE the overlay never takes key focus, so key input stays with the
        // app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //specify the view position
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        //Initial offset from the bottom-right corner
        params.x = 0;
        params.y = 100;

        //Add the view to the window
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Adding an overlay window needs the draw-over-other-apps permission to have been granted,
        // or the window manager rejects the view.
        windowManager.addView(floatingView, params);

        final View collapseView = floatingView.findViewById(R.id.collapse_view);

        ImageView closeImage = floatingView.findViewById(R.id.close_btn);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // stopSelf leads to onDestroy, which removes the overlay.
                stopSelf();
            }
        });

        collapseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchIntent = new Intent(FloatingViewService.this, MultiHomeActivity.class);
                // A service is not an activity, so the new activity must be started in a new task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);

                stopSelf();
            }
        });

        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // These fields persist between calls, carrying one gesture's start position from
            // ACTION_DOWN to the later MOVE and UP events.
            public int initialX;
            public int initialY;
            public float initialTouchX;
            public float initialTouchY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // Masking drops the pointer index bits, so multi-touch variants still match the
                // plain action constants.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = motionEvent.getRawX();
                        initialTouchY = motionEvent.getRawY();
                        // Returning true on ACTION_DOWN is what makes the view receive the MOVE
                        // and UP events of the same gesture.
                        return true;
                    case MotionEvent.ACTION_UP:

                        int Xdiff = (int) (motionEvent.getRawX() - initialTouchX);
                        int Ydiff = (int) (motionEvent.getRawY() - initialTouchY);

                        // A release within 10 px of the press on both axes counts as a tap; for
                        // example, moving 6 px right and 3 px down is a tap, while 12 px on either
                        // axis is a drag and leaves the view as it is.
                        if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                            if (isCollapsed()) {

                                collapseView.setVisibility(View.GONE);
                            }
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:

                        // With BOTTOM|RIGHT gravity x and y count from the right and bottom
                        // edges, so the finger's travel is taken off the start position. With
                        // initialX 0 and a 40 px move to the left, x becomes 40.
                        params.x = initialX - (int) (motionEvent.getRawX() - initialTouchX);
                        // The same holds vertically: lifting the finger 30 px raises y by 30,
                        // moving the widget up.
                        params.y = initialY - (int) (motionEvent.getRawY() - initialTouchY);

                        // The new offsets reach the screen only through updateViewLayout; changing
                        // params alone moves nothing.
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
            }
        });
    }

    public boolean isCollapsed(){

        // Returns true when there is no floating view or when collapse_view is visible.
        return (floatingView == null) || (floatingView.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE );
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Without removeView the overlay window would stay on screen after the service has ended.
        if(floatingView != null){

            windowManager.removeView(floatingView);
        }
    }
}
