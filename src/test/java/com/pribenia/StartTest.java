/*
 * Checks a launch: the loading dialog comes first, then after two seconds a banner window holding
 * an AdMob AdView and the first interstitial. It also checks the lifecycle calls each provider
 * receives and which touch actions the activity consumes.
 */
package com.pribenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends LaunchedApp
{
    @Test
    public void launchShowsLoadingThenBannerAndInterstitial()
    {
        launch();
        // Right after setup, the newest dialog is the loading ProgressDialog, and there is no
        // banner yet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AdmobAds.viewActivity.bannerView);

        idle(2000);
        RelativeLayout ads = AdmobAds.viewActivity.bannerView.findViewById(com.freegames.clickDeathadventure.R.id.ads);
        // The AdView must be the first child of the layout with id ads inside the banner view.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(windows().contains(AdmobAds.viewActivity.bannerView));
        // The banner is a TYPE_PHONE window placed at the top centre by default.
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ViewActivity.layoutParams.type);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ViewActivity.layoutParams.gravity);
        // The interstitial shows once with no call from the test.
        assertEquals(1, logged("AdMob", "showed interstitial YOUR_ADMOB_INTERSTITIAL_ID"));
    }

    @Test
    public void lifecycleReachesTheProvidersAndDestroyClearsInstance()
    {
        launch();
        assertEquals(1, logged("Chartboost", "started"));
        // One "config arrived" line means launch was online and onResume reached AdManager.
        assertEquals(1, logged("AdManager", "config arrived"));
        assertEquals(1, logged("StartApp", "resumed"));
        controller.pause().stop();
        assertEquals(1, logged("AdManager", "paused"));
        assertEquals(1, logged("StartApp", "paused"));
        assertEquals(1, logged("Chartboost", "stopped"));
        controller.destroy();
        assertEquals(1, logged("Chartboost", "session ended"));
        // destroy must clear the static instance; LaunchedApp.destroy reads it to avoid destroying
        // a second time.
        assertNull(AdmobAds.instance);
    }

    @Test
    public void downMoveAndUpAreConsumedAndOtherTouchesGoOn()
    {
        launch();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // obtain takes down time, event time, action, x, y and meta state, all zero except the
            // action.
            assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
        }
        // ACTION_CANCEL must not be consumed, so it reaches whatever handles the touch next.
        assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0)));
    }
}
