// Stand-in for the ads SDK's AdView, which is not rebuilt here: a plain View that a layout can
// inflate. loadAd serves no ad, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
