/*
 * Checks which ad an interstitial request ends in. Launch loads an AdMob interstitial, and
 * Chartboost's cached interstitial steps in when the AdMob load fails or the id is one character.
 * More Apps and StartApp step in when nothing is cached, and showRandomAd must always show
 * something. The ad stubs answer loads on the main looper, so each test idles to let answers
 * arrive and counts log lines to see what showed.
 */
package com.pribenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import unnamed.InterstitialAd;

public class InterstitialTest extends LaunchedApp
{
    @Test
    public void menuKeyShowsTheSameAdMobInterstitialOnceLoaded()
    {
        launch();
        idle(2000);
        InterstitialAd interstitial = ViewActivity.interstitialAd;
        // Drops the show made during launch, so the counts below cover the Menu key alone.
        ShadowLog.clear();
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // The show happens in a posted task, so nothing is logged until idle(0).
        assertEquals(0, logged("AdMob", "showed interstitial YOUR_ADMOB_INTERSTITIAL_ID"));
        idle(0);
        assertEquals(1, logged("AdMob", "showed interstitial YOUR_ADMOB_INTERSTITIAL_ID"));
        // The shown interstitial must be the object already loaded, not a new one.
        assertSame(interstitial, ViewActivity.interstitialAd);
    }

    @Test
    public void failedAdMobLoadShowsCachedChartboostAndTheNextCacheAnother()
    {
        launch();
        online(false);
        ViewActivity.showInterstitial();
        // Back online before idling, so the recache that follows the failed AdMob load succeeds
        // and a second Chartboost interstitial is shown.
        online(true);
        idle(0);
        assertEquals(2, logged("Chartboost", "showed interstitial"));
    }

    @Test
    public void failedAdMobLoadWithNothingCachedShowsStartApp()
    {
        launch();
        online(false);
        AdmobAds.showInterstitialAd();
        idle(0);
        ViewActivity.showInterstitial();
        idle(0);
        assertEquals(1, logged("StartApp", "showed ad"));
    }

    @Test
    public void oneCharFullIdShowsCachedChartboostAtOnceElseOnTheNextCache()
    {
        // A one-character full id must skip AdMob: the cached Chartboost interstitial shows at
        // once, and interstitialAd stays null.
        config("ADMOB_FULL_ID", "x");
        launch();
        ViewActivity.showInterstitial();
        assertEquals(1, logged("Chartboost", "showed interstitial"));
        ViewActivity.showInterstitial();
        // The cache was used up by the first call, so this call waits, and the recache delivered
        // by idle(0) shows the second interstitial.
        assertEquals(1, logged("Chartboost", "showed interstitial"));
        idle(0);
        assertEquals(2, logged("Chartboost", "showed interstitial"));
        assertNull(ViewActivity.interstitialAd);
    }

    @Test
    public void waitingRequestWhoseLoadFailsGoesToMoreAppsAndStartApp()
    {
        config("ADMOB_FULL_ID", "x");
        launch();
        online(false);
        ViewActivity.showInterstitial();
        // The first call uses the cached interstitial and this one waits; offline, the recache
        // fails, which must lead to More Apps and StartApp.
        ViewActivity.showInterstitial();
        idle(0);
        assertEquals(1, logged("Chartboost", "showed More Apps"));
        assertEquals(1, logged("StartApp", "showed ad"));
    }

    @Test
    public void showInterstitialAdShowsCachedElseStartAppUnlessFallbackClearedForOneCall()
    {
        launch();
        online(false);
        // Message 6 on the handler must show the cached Chartboost interstitial.
        AdmobAds.messageHandler.sendEmptyMessage(6);
        idle(0);
        assertEquals(1, logged("Chartboost", "showed interstitial"));
        // The cleared flag must block StartApp for one call only, since the next call shows the
        // StartApp ad loaded at launch.
        AdmobAds.fallbackAllowed = false;
        AdmobAds.showInterstitialAd();
        assertEquals(0, logged("StartApp", "showed ad"));
        AdmobAds.showInterstitialAd();
        assertEquals(1, logged("StartApp", "showed ad"));
    }

    @Test
    public void everyRandomAdShowsAnAd()
    {
        launch();
        // Six rounds, each with a cleared log, and each must log at least one line starting with
        // "showed" from any provider.
        for (int call = 0; call < 6; call++) {
            ShadowLog.clear();
            AdmobAds.showRandomAd();
            idle(0);
            int shown = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                shown += item.msg.startsWith("showed") ? 1 : 0;
            }
            assertTrue(shown > 0);
        }
    }
}
