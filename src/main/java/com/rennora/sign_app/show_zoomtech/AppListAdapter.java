/*
 * Fills a RecyclerView with app rows, each showing a title and a thumbnail on an ImageButton, and
 * opens the app's store page when the row, thumbnail or title is clicked. Thumbnails load through
 * Glide only while the context is still usable. The click tries the store app first and falls back
 * to the web store page.
 */
package com.rennora.sign_app.show_zoomtech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.rennora.sign_app.show_zoom.ThumbnailTransformation;

import java.util.ArrayList;

import app.res.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private ArrayList<AppItem> items;
    private Context context;

    /**
     * Same test as the ads adapter's: false for a null context, or for an Activity that is
     * destroyed or finishing on API 17 and up, and true otherwise. It keeps Glide.with from being
     * handed a dead Activity.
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
     * Unlike the ads rows, the image keeps its own size, and the placeholder and error drawables
     * differ, so a failed load looks different from one still in progress.
     */
    private void loadThumbnail(ImageButton imgView, String url) {
        try {
            if (isActivityAlive(context)) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.placeholder(R.drawable.shoof_pig_play);
                requestBuilder.error(R.drawable.shoof_play_big);
                requestBuilder.transform(new ThumbnailTransformation(context));
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(imgView);
            }
        } catch (IllegalArgumentException ex) {
            // the image is simply not shown
        }
    }


    /**
     * Holds the caller's list itself, not a copy; changes to that list reach the screen only after
     * a notify call.
     */
    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shoof_top_sections, parent, false);

        final AppViewHolder vh = new AppViewHolder(view);


        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        loadThumbnail(holder.thumbnailButton, items.get(position).getImageUrl());

        // opens the app's store page when the row, thumbnail or title is clicked
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(AppUtils.getClickAnimation(context));

                try {
                    // market: needs a store app to be installed; ActivityNotFoundException
                    // switches to the https store page for the same package.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.get(position).getPackageName())));

                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + items.get(position).getPackageName())));
                }
            }
        };
        // One listener serves all three views, so the whole row acts as a single target.
        holder.itemView.setOnClickListener(onClickListener);
        holder.thumbnailButton.setOnClickListener(onClickListener);
        holder.titleView.setOnClickListener(onClickListener);


    }

    /**
     * Caches the thumbnail button and title found in the row layout, so binding does no lookups.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        ImageButton thumbnailButton;
        TextView titleView;

        public AppViewHolder(View itemView) {
            super(itemView);

            thumbnailButton = itemView.findViewById(R.id.imageButton_section);

            titleView = itemView.findViewById(R.id.txt_coment_categories);

        }
    }
}
