// Stand-in for the game runtime's entry activity, which AdmobAds extends. It has no content of its own.
package com.google;

import android.app.Activity;
import android.util.Log;

public class c extends Activity
{
    /** The runtime's shut-down, called after finish(). There is nothing else to stop here. */
    public static void e()
    {
        Log.i("Runtime", "shut down");
    }
}
