// Stand-in for the AdMob SDK's ad load request: one request, made from the caller's context.
package com.google.android.gms.internal;

import android.content.Context;

import unnamed.AdRequestInfo;

public class z
{
    public final Context context;
    public final AdRequestInfo requestInfo;

    public z(Context context, AdRequestInfo requestInfo)
    {
        this.context = context;
        this.requestInfo = requestInfo;
    }
}
