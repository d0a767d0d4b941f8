// Stand-in for the Chartboost SDK's delegate: the callbacks AdmobAds overrides.
package com.chartboost.sdk;

public interface ChartboostDelegate
{
    void didDismissMoreApps();
    void didCacheMoreApps();
    void didFailToLoadUrl(String url);
    void didFailToLoadMoreApps();
    void didShowInterstitial(String location);
    void didCloseInterstitial(String location);
    void didClickInterstitial(String location);
    void didShowMoreApps();
    void didCloseMoreApps();
    void didClickMoreApps();
    boolean shouldRequestInterstitialsInFirstSession();
    boolean shouldRequestInterstitial(String location);
    boolean shouldDisplayInterstitial(String location);
    boolean shouldRequestMoreApps();
    boolean shouldDisplayMoreApps();
    boolean shouldDisplayLoadingViewForMoreApps();
    void didDismissInterstitial(String location);
    void didCacheInterstitial(String location);
    void didFailToLoadInterstitial(String location);
}
