/*
 * Replacement for the infinite cycle pager (com.gigamole.infinitecycleviewpager, which no registry
 * here serves): androidx's ViewPager does the paging; the cycling effect is not rebuilt.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
