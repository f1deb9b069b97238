/*
 * Robolectric tests of the places the app catalog appears. They cover the side panel toggled by
 * the home button, its vertical list, the horizontal category strip, the standalone catalog screen
 * and sharing. Each check taps a row and reads the Intent the activity started, expecting
 * STORE_PAGE. In one case only a browser is registered, to check that the web address is used
 * instead.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    static final String STORE_PAGE = "market://details?id=com.";

    showf_the_rootActivity player;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        player = openPlayer();
    }

    // the panel slides on drawn frames, which Robolectric does not draw: let the slide run out
    static void settle(SlidingPaneLayout panel) {
        // One second of looper time covers the slide. computeScroll then applies the final
        // position that a drawn frame would have set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        panel.computeScroll();
    }

    @Test
    public void homeButtonOpensAndClosesTheSidePanelWhoseAppsOpenTheirStorePage() {
        SlidingPaneLayout panel = player.findViewById(R.id.SlidingPanel);
        // Home toggles the panel: the first press opens it and the second closes it.
        shadowOf(player).clickMenuItem(android.R.id.home);
        settle(panel);
        assertTrue(panel.isOpen());
        shadowOf(player).clickMenuItem(android.R.id.home);
        settle(panel);
        assertFalse(panel.isOpen());

        RecyclerView apps = player.findViewById(R.id.recycle_more_app_nav);
        assertEquals(2, apps.getAdapter().getItemCount());
        row(apps, 1).performClick();
        assertEquals(STORE_PAGE, shadowOf(player).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRecycledCatalogRowShowsNoBannerOfItsEarlierPosition() {
        // Nine identical items, so only the position can decide what the row shows.
        ArrayList<AppItem> items = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            items.add(new AppItem("019 ", "com.", ""));
        }
        AdsListAdapter adapter = new AdsListAdapter(player, items);
        AdsListAdapter.AdViewHolder holder =
                adapter.onCreateViewHolder((RecyclerView) player.findViewById(R.id.recycle_more_app_nav), 0);
        // Binding one holder at 4, then 8, then 1 imitates recycling. Position 8 is expected to
        // show adView1, and position 1 to hide both adView1 and inRowAdView. A banner from an
        // earlier binding must therefore be cleared.
        adapter.onBindViewHolder(holder, 4);
        adapter.onBindViewHolder(holder, 8);
        assertEquals(View.VISIBLE, holder.adView1.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.adView1.getVisibility());
        assertEquals(View.GONE, holder.inRowAdView.getVisibility());
    }

    @Test
    public void aCategoryCellOpensItsAppStorePage() {
        RecyclerView strip = player.findViewById(R.id.recycl_ceatgoriz);
        assertTrue(strip.getAdapter() instanceof AppListAdapter);
        // The tap goes to the cell's image button, not to the cell itself.
        row(strip, 0).findViewById(R.id.imageButton_section).performClick();
        assertEquals(STORE_PAGE, shadowOf(player).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebListingOpens() throws Exception {
        // only a browser is installed: the market links cannot be resolved
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com."));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registering only the web intent leaves market links unresolved. checkActivities makes
        // startActivity fail for unresolved intents, as on a device without a store app.
        shadowOf(player.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(player.getApplication()).checkActivities(true);

        // Both the strip and the panel list are expected to fall back to the same web address.
        row((RecyclerView) player.findViewById(R.id.recycl_ceatgoriz), 0).performClick();
        assertEquals(web.getDataString(), shadowOf(player).getNextStartedActivity().getDataString());
        row((RecyclerView) player.findViewById(R.id.recycle_more_app_nav), 0).performClick();
        assertEquals(web.getDataString(), shadowOf(player).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsOpensTheCatalogScreen() {
        player.findViewById(R.id.txtMore_centers).performClick();
        // Builds the catalog screen from the Intent the tap queued.
        Activity more = follow(player, showf_last_more_centers.class).get();
        RecyclerView apps = more.findViewById(R.id.recycle_more_app_nav);
        assertTrue(apps.getAdapter() instanceof AdsListAdapter);
        assertEquals(2, apps.getAdapter().getItemCount());
    }

    @Test
    public void shareFromThePlayerOffersTheSameChooser() {
        player.findViewById(R.id.fab_share).performClick();
        // Reuses the start screen's check, so both entry points are held to one chooser.
        StartScreenTest.assertShareChooser(player);
    }
}
