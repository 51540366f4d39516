/*
 * Lets a floating bubble window owned by a service be dragged and opens the add-item screen on a
 * short tap. A down event records the time and the window and finger start points; moves shift the
 * window by the finger's travel; an up within 200 ms of the down counts as a tap, even after a
 * quick drag.
 */
package garnelix.Activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

class FloatingBubbleTouchListener implements View.OnTouchListener {
    final FloatingFaceBubbleService service;

    WindowManager.LayoutParams lastParams;
    private long downTime;

    private int startX, startY;
    private float startRawX, startRawY;

    final WindowManager.LayoutParams params;

    FloatingBubbleTouchListener(FloatingFaceBubbleService service, WindowManager.LayoutParams params){
        this.service=service;
        this.params=params;
        // Both fields refer to the same LayoutParams object.
        lastParams=this.params;
        downTime=0;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                startX = params.x;
                startY = params.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                long upTime = Calendar.getInstance().getTimeInMillis();

                // A short touch counts as a tap and opens a new item
                if (upTime - downTime < 200) {
                    final Intent intent = new Intent("example.myandroidtutorial.ADD_ITEM");
                    // A service has no task of its own, so the screen needs a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.startActivity(intent);



                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Start x 100, down at raw x 300, now at raw x 350 gives x 150.
                int x = startX + (int) (event.getRawX() - startRawX);
                int y = startY + (int) (event.getRawY() - startRawY);

                params.x = x;
                params.y = y;

                service.windowManager.updateViewLayout(v, params);

                break;


        }
        // Reports the event as unconsumed.
        return false;
    }
}
