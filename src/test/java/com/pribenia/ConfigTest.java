/*
 * Checks how config read through AdManager changes the ad unit ids: an empty value leaves an id as
 * it was, and after destroy neither a config update nor message 6 has any effect.
 */
package com.pribenia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.AdManager;

public class ConfigTest extends LaunchedApp
{
    @Test
    public void configArrivingAfterResumeChangesTheIdsAndEmptyValuesKeepThem()
    {
        config("ADMOB_BANNER_ID", "banner-2", "ADMOB_FULL_ID", "");
        launch();
        // Config arrives later in a posted task, and its empty ADMOB_FULL_ID must not replace the
        // default id.
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", ViewActivity.fullAdUnitId);
        idle(2000);
        assertEquals(1, logged("AdMob", "loaded banner banner-2"));
    }

    @Test
    public void updatesAndMessageSixAfterDestroyDoNothing()
    {
        launch();
        controller.destroy();
        config("ADMOB_BANNER_ID", "banner-2");
        AdManager.onResume(activity, "YOUR_APP_KEY");
        AdmobAds.messageHandler.sendEmptyMessage(6);
        idle(0);
        assertEquals("YOUR_ADMOB_BANNER_ID", ViewActivity.bannerAdUnitId);
        assertEquals(0, logged("StartApp", "showed ad"));
    }
}
