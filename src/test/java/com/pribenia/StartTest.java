package com.pribenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.Gravity;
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
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AdmobAds.viewActivity.bannerView);

        idle(2000);
        RelativeLayout ads = AdmobAds.viewActivity.bannerView.findViewById(com.freegames.clickDeathadventure.R.id.ads);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(windows().contains(AdmobAds.viewActivity.bannerView));
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ViewActivity.layoutParams.type);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ViewActivity.layoutParams.gravity);
        assertEquals(1, logged("AdMob", "showed interstitial YOUR_ADMOB_INTERSTITIAL_ID"));
    }
}
