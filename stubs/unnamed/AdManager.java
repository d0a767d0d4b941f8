// Stand-in for the remote-config and session service. The config the service would send is read
// from the app's SharedPreferences file "AdManager" (key to value), which stands in for its console;
// it arrives after onResume while online. What it does goes to the log under "AdManager".
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdManager
{
    private static final String TAG = "AdManager";
    private static AdManagerCallback callback;

    public static void init(Context context)
    {
        Log.i(TAG, "initialised");
    }

    public static void setCallback(AdManagerCallback callback)
    {
        AdManager.callback = callback;
    }

    public static void onResume(Context context, String appKey)
    {
        NetworkInfo network = ((ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "config arrived");
                    if (callback != null) {
                        callback.onUpdate();
                    }
                }
            });
        }
    }

    public static void onPause(Context context)
    {
        Log.i(TAG, "paused");
    }

    /** Never null: "" when the key is unset. */
    public static String getConfigParam(Context context, String key)
    {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(key, "");
    }
}
