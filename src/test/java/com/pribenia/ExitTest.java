/*
 * Drives the Back key and the exit dialog. Back first shows or closes cached Chartboost ads, and
 * the dialog opens only when no ad takes the key. The dialog's three buttons show the exit ad and
 * finish, close the dialog, or show More Apps. The helpers find the newest dialog through
 * Robolectric's ShadowDialog and click its buttons, then run posted tasks.
 */
package com.pribenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitTest extends LaunchedApp
{
    /** The exit dialog when it is the newest, else null (the loading dialog is an AlertDialog too). */
    static AlertDialog exitDialog()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog ? null : (AlertDialog) dialog;
    }

    /** Launched online: Back shows the cached interstitial and Back again closes it, opening the dialog. */
    void openExitDialog()
    {
        launch();
        activity.onBackPressed();
        activity.onBackPressed();
    }

    static void click(int button)
    {
        exitDialog().getButton(button).performClick();
        // Runs the tasks the click handler posted, so callers can assert at once.
        idle(0);
    }

    @Test
    public void backShowsCachedAdsFirstAndTheExitDialogWhenBackClosesThem()
    {
        launch();
        // Going offline after launch keeps what launch cached, but any further Chartboost load
        // fails.
        online(false);
        // The key event must act as onBackPressed does: it shows the cached interstitial, and no
        // dialog opens.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, logged("Chartboost", "showed interstitial"));
        assertNull(exitDialog());
        // Chartboost.onBackPressed consumes this Back by closing the interstitial, and the dialog
        // must open then.
        activity.onBackPressed();
        assertTrue(exitDialog().isShowing());

        exitDialog().dismiss();
        // With the dialog dismissed, this Back shows the cached More Apps instead; the next Back
        // closes it and opens the dialog again.
        activity.onBackPressed();
        assertEquals(1, logged("Chartboost", "showed More Apps"));
        assertFalse(exitDialog().isShowing());
        activity.onBackPressed();
        assertTrue(exitDialog().isShowing());
    }

    @Test
    public void backWithNothingCachedOpensTheExitDialogAtOnce()
    {
        // Offline before launch, so every Chartboost load fails and nothing is cached.
        online(false);
        launch();
        activity.onBackPressed();
        assertTrue(exitDialog().isShowing());
    }

    @Test
    public void yesShowsTheExitAdAndFinishesAfterTwoAndAHalfSeconds()
    {
        openExitDialog();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, logged("StartApp", "showed exit ad"));
        // The activity finishes 2500 ms after the click: it has not finished at 2400 ms, and 100
        // ms more is enough.
        idle(2400);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(1, logged("Runtime", "shut down"));
    }

    @Test
    public void noClosesTheDialogAndTheAppGoesOn()
    {
        openExitDialog();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exitDialog().isShowing());
        // Three seconds is longer than the exit delay, so a finish scheduled by No would show
        // here.
        idle(3000);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreShowsMoreAppsRecachesItAndStartAppWhileNoneIsCached()
    {
        openExitDialog();
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, logged("Chartboost", "showed More Apps"));
        assertEquals(1, logged("StartApp", "showed ad"));
        // Lets the answer to the recache request arrive, which sets the More Apps cache again.
        idle(0);
        assertTrue(AdmobAds.chartboost.hasCachedMoreApps());
    }
}
