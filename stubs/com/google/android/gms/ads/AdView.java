/*
 * Stand-in for the ads SDK's banner view (com.google.android.gms.ads, which no registry here
 * serves). Ad services are not rebuilt: it shows nothing and no request goes out.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        adUnitId = a.getString(R.styleable.AdsAttrs_adUnitId);
        a.recycle();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
