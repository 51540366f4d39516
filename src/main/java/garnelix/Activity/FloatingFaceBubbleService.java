/*
 * Keeps a small floating button over other apps. onCreate adds the image to the window manager as
 * an overlay and gives its touch listener the same layout params it was added with. onStartCommand
 * shows or hides the button from a saved preference and stops the service when that preference is
 * off. onDestroy removes the view.
 */
package garnelix.Activity;

import aj.garnelix.R;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class FloatingFaceBubbleService extends Service {
    private ImageView bubble;
    WindowManager  windowManager;
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so it runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
              bubble = new ImageView(this);
        bubble.setImageResource(R.mipmap.ic_float_button);


        // TYPE_PHONE with FLAG_NOT_FOCUSABLE keeps key focus with the app underneath while the
        // button floats above, and adding such a window needs the overlay permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // x and y are pixel offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 20;
        params.y = 20;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(bubble, params);

        try {
            bubble.setOnTouchListener(new FloatingBubbleTouchListener(this, params));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy(){
        // onCreate added the view, so it must be removed here or it stays on screen after the
        // service ends.
        windowManager.removeView(bubble);
super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent,int flag,int startId){
        boolean float_status;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

         // A missing preference counts as off.
         float_status = sharedPref.getBoolean("use_float_button_switch_preference",false);
        if(float_status == true)
        {
            bubble.setVisibility(View.VISIBLE);

        }
        else if(float_status == false)
        {
            bubble.setVisibility(View.GONE);
            // Stopping the service itself leads to onDestroy, which removes the button.
            Intent i =new Intent(this,FloatingFaceBubbleService.class);
            stopService(i);

        }
        Log.d("flaot","float_status "+float_status);
        return super.onStartCommand(intent, Service.START_STICKY, startId);

    }

}
