// Stand-in for the AdMob SDK's interstitial loader: loads an interstitial over the network, answers
// through its listeners and shows a loaded one once. What it does goes to the log under "AdMob".
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.z;

public class AdLoader
{
    private final String adUnitId;
    private AdListenerWrapper adListener;
    private AdListenerAdapter eventListener;
    private boolean loaded;

    public AdLoader(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException
    {
        this.adListener = adListener;
    }

    public void setEventListener(AdListenerAdapter eventListener) throws RemoteException
    {
        this.eventListener = eventListener;
    }

    /** Accepts the request; the answer comes later on the main looper, as a network round trip would. */
    public boolean loadAd(z request) throws RemoteException
    {
        NetworkInfo network = ((ConnectivityManager) request.context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                Log.i("AdMob", (online ? "loaded interstitial " : "failed to load interstitial ") + adUnitId);
                for (InterstitialAdListener listener : new InterstitialAdListener[] {adListener, eventListener}) {
                    if (listener == null) {
                        continue;
                    }
                    if (online) {
                        listener.onAdLoaded();
                    } else {
                        listener.onAdFailed();
                    }
                }
            }
        });
        return true;
    }

    public void showInterstitial() throws RemoteException
    {
        Log.i("AdMob", loaded ? "showed interstitial " + adUnitId : "no interstitial to show");
        loaded = false;
    }
}
