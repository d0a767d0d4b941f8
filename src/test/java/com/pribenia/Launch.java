package com.pribenia;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app on its host, as the phone launches it, and prints what is on screen: `mvn -q test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void launch()
    {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AdmobAds.class).setup();
        LaunchedApp.idle(3000);
        for (View window : LaunchedApp.windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("window: " + params.getTitle() + ", type " + params.type + ", " + window.getWidth()
                    + "x" + window.getHeight() + (window.isShown() ? ", shown" : ", hidden") + ", " + window);
        }
    }
}
