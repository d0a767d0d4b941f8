// Stand-in for the AdMob SDK's banner view: it measures to its AdSize and, once its banner has
// loaded over the network, shows a plain solid colour. What it does goes to the log under "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import unnamed.AdRequest;
import unnamed.AdSize;

public class AdView extends View
{
    private String adUnitId;
    private AdSize adSize = AdSize.a;
    private boolean destroyed;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    /** Loads the banner; the answer comes later on the main looper, as a network round trip would. */
    public void a(AdRequest request)
    {
        NetworkInfo network = ((ConnectivityManager) getContext().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (online) {
                    setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
                    Log.i("AdMob", "loaded banner " + adUnitId);
                } else {
                    Log.i("AdMob", "failed to load banner " + adUnitId);
                }
            }
        });
    }

    /** Ends the banner: a load answer still on its way is dropped. */
    public void destroy()
    {
        destroyed = true;
        Log.i("AdMob", "destroyed banner " + adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
