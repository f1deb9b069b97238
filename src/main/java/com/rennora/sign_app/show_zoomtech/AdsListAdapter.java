/*
 * Fills a RecyclerView with app rows, each showing a title and a Glide-loaded image, and opens the
 * app's store page when the row, image, title or details text is clicked. Each row layout also
 * carries four AdView banners, and every bind hides all of them. Only positions 4, 8, 12 and so on
 * turn banners back on. Which extra banner appears depends on the adCounter field, which persists
 * across binds, so it follows the order rows are bound in rather than their positions. Banner
 * requests go through loadAd, which asks AppUtils.canShowAd first.
 */
package com.rennora.sign_app.show_zoomtech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennora.sign_app.show_zoom.ThumbnailTransformation;

import java.util.ArrayList;

import app.res.R;

public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.AdViewHolder> {

    /**
     * Starts at 1 and cycles 1, 2, 3, 4, 1 across qualifying binds; rebinding a row after
     * scrolling back advances it again.
     */
    int adCounter = 1;
    private ArrayList<AppItem> items;
    private Context context;

    /**
     * False for a null context, and for an Activity that is destroyed or finishing on API 17 and
     * up; true for any other context, including an application context. Glide.with rejects a
     * destroyed Activity, so this runs before each load.
     */
    public static boolean isActivityAlive(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Placeholder and error use the same icon; the image is decoded at 480 by 480 and transformed,
     * and both source and result go to the disk cache.
     */
    private void loadImage(ImageView imgView, String url) {
        try {
            if (isActivityAlive(context)) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.placeholder(R.drawable.shoof_likeicon);
                requestBuilder.error(R.drawable.shoof_likeicon);
                requestBuilder.override(480, 480);
                requestBuilder.transform(new ThumbnailTransformation(context));
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(imgView);
            }
        } catch (IllegalArgumentException ex) {
            // the image is simply not shown
        }
    }


    public AdsListAdapter(Context context, ArrayList<AppItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        loadImage(holder.adImage, items.get(position).getImageUrl());

        // opens the app's store page when the row, image or texts are clicked
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(AppUtils.getClickAnimation(context));

                try {
                    // The market: scheme needs a store app; when no activity handles it,
                    // ActivityNotFoundException sends the same package to the https store page.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.get(position).getPackageName())));

                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + items.get(position).getPackageName())));
                }
            }
        };
        holder.adImage.setOnClickListener(onClickListener);
        holder.titleView.setOnClickListener(onClickListener);
        holder.detailsView.setOnClickListener(onClickListener);
        // Hidden on every bind because holders are recycled; a reused row could otherwise keep the
        // banners from its earlier position.
        holder.inRowAdView.setVisibility(View.GONE);
        holder.adView1.setVisibility(View.GONE);
        holder.adView2.setVisibility(View.GONE);
        holder.adView3.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(onClickListener);

        // every fourth row past the first two shows banners, cycling through the extra ad views
        if (position > 1 && position % 4 == 0) {
            // The in-row banner shows on every qualifying row; the counter below may add one more.
            holder.inRowAdView.setVisibility(View.VISIBLE);
            loadAd(holder.inRowAdView);
            // Traced from a new adapter: binds at positions 4, 8, 12 and 16 show the in-row banner
            // alone, then add adView1, then adView2, then adView3, and the counter returns to 1.
            if (adCounter == 2) {
                holder.adView1.setVisibility(View.VISIBLE);
                loadAd(holder.adView1);
                Log.e("Add_index=", "" + adCounter);
                adCounter++;
            } else if (adCounter == 3) {
                holder.adView2.setVisibility(View.VISIBLE);
                loadAd(holder.adView2);
                Log.e("Add_index=", "" + adCounter);
                adCounter++;
            } else if (adCounter == 4) {
                holder.adView3.setVisibility(View.VISIBLE);
                loadAd(holder.adView3);
                Log.e("Add_index=", "" + adCounter);
                adCounter = 1;
            } else if (adCounter == 1) {
                holder.inRowAdView.setVisibility(View.VISIBLE);
                loadAd(holder.inRowAdView);
                Log.e("Add_index=", "" + adCounter);
                adCounter++;
            }


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shoof_row_ads_view_pager, parent, false);

        final AdViewHolder vh = new AdViewHolder(view);


        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        return vh;
    }


    /**
     * Builds a new empty request on each call and sends it only if AppUtils.canShowAd accepts the
     * view's ad unit id; that check also looks at the ads switch and the load cap.
     */
    void loadAd(AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (AppUtils.canShowAd(adView.getAdUnitId())) {
            adView.loadAd(adRequest);
        }
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding reuses them; every id must
     * exist in the row layout, or the bind calls fail with a NullPointerException.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView adImage;
        TextView titleView, detailsView;
        public AdView adView1, adView2, adView3, inRowAdView;

        public AdViewHolder(View itemView) {
            super(itemView);

            adView1 = itemView.findViewById(R.id.adView1_apps);

            adView2 = itemView.findViewById(R.id.adView2_apps);

            adView3 = itemView.findViewById(R.id.adView3_apps);

            adImage = itemView.findViewById(R.id.img_ads_in_row);

            inRowAdView = itemView.findViewById(R.id.ads_in_adapter_apps);

            titleView = itemView.findViewById(R.id.title_ads_in_row);

            detailsView = itemView.findViewById(R.id.details_ads_in_row);


        }
    }
}
