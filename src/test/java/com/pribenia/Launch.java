package com.pribenia;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Starts the app on its host, as the phone launches it, and prints what is on screen: `mvn -q test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void launch()
    {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AdmobAds.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("window: " + params.getTitle() + ", type " + params.type + ", " + window.getWidth()
                    + "x" + window.getHeight() + (window.isShown() ? ", shown" : ", hidden") + ", " + window);
        }
    }
}
