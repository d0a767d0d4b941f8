// Stand-in for the AdMob SDK's interstitial listener.
package unnamed;

public interface InterstitialAdListener
{
    void onAdLoaded();
    void onAdFailed();
}
