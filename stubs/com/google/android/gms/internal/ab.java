// Stand-in for the AdMob SDK's interstitial ad size: an interstitial fills the screen.
package com.google.android.gms.internal;

public class ab
{
}
