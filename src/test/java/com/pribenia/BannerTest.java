/*
 * Checks the banner window that AdmobAds adds through the window manager. Losing focus or pausing
 * must hide it, and regaining focus or resuming must show it again. Each gravity code must place
 * it, and showing it again must replace the window, while removeBanner and destroy must take it
 * off the screen. Each test starts from launch(), which resets the static state, and reads the
 * window list from Robolectric's shadow window manager.
 */
package com.pribenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

public class BannerTest extends LaunchedApp
{
    @Test
    public void focusLossAndPauseHideTheLaidOutBannerAndFocusAndResumeShowIt()
    {
        launch();
        // Moves the main looper two seconds ahead so the banner exists; the gravity test shows
        // that bannerView is still null right after launch.
        idle(2000);
        View banner = AdmobAds.viewActivity.bannerView;
        activity.onWindowFocusChanged(false);
        // idle(0) runs tasks already posted on the main looper without moving the clock, so a
        // change made through a posted task is seen before the assertion.
        idle(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        activity.onWindowFocusChanged(true);
        idle(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        controller.pause();
        idle(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        controller.resume();
        // No idle after resume, so the banner must already be visible when resume() returns.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void gravityCodesPlaceTheBannerMakingOneFirst()
    {
        launch();
        assertNull(AdmobAds.viewActivity.bannerView);
        // The index is the code passed to setBannerGravity: 0 to 2 are top left, centre and right,
        // 3 to 5 the same along the bottom, and code 6 must give centre top, as code 1 does.
        int[] gravities = {Gravity.LEFT | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
                Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP};
        for (int code = 0; code < gravities.length; code++) {
            // The first call comes with no banner yet, so it must create one, and every call must
            // leave the banner among the windows.
            AdmobAds.viewActivity.setBannerGravity(activity, code);
            View banner = AdmobAds.viewActivity.bannerView;
            assertTrue(windows().contains(banner));
            assertEquals(gravities[code], ((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);
        }
    }

    @Test
    public void showBannerReplacesTheWindowAndRemoveBannerAndDestroyTakeItAway()
    {
        launch();
        idle(2000);
        View first = AdmobAds.viewActivity.bannerView;
        AdmobAds.viewActivity.showBanner(activity);
        View second = AdmobAds.viewActivity.bannerView;
        // Showing again must take the earlier window off, not add a second one.
        assertFalse(windows().contains(first));
        assertTrue(windows().contains(second));
        AdmobAds.viewActivity.removeBanner();
        assertFalse(windows().contains(second));
        AdmobAds.viewActivity.showBanner(activity);
        View third = AdmobAds.viewActivity.bannerView;
        // destroy runs while a banner is showing, and it must still remove that window.
        controller.destroy();
        assertFalse(windows().contains(third));
    }
}
