/*
 * First-run screen that spins a note image, makes the policy text open the policy page, and wires
 * four actions, each to both a layout and its label. Listen closes this screen and opens
 * showf_the_rootActivity. Share offers a plain-text chooser with the app name and a store link.
 * Rate opens this app's store page, trying the store app first. More apps closes this screen and
 * opens the developer's store page. All of it is set up in onCreate, and every view id must exist
 * in the after_splashy layout.
 */
package com.rennora.sign_app.show_zoomtech;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.res.R;

public class shoof_firest_run_activitysplashy extends AppCompatActivity {
    /**
     * Looked up once in onCreate; each action's layout and text share one listener, so tapping
     * either does the same thing.
     */
    ImageView noteImage;
    LinearLayout listenLayout;
    LinearLayout rateLayout;
    LinearLayout moreAppsLayout;
    LinearLayout shareLayout;
    TextView listenText;
    TextView rateText;
    TextView moreAppsText;
    TextView shareText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_splashy);

        noteImage = findViewById(R.id.img_note);
        rateLayout = findViewById(R.id.liner_start_rate_app);
        rateText = findViewById(R.id.txt_start_rate_app);
        moreAppsLayout = findViewById(R.id.liner_start_more_app);
        shareLayout = findViewById(R.id.liner_start_share);
        shareText = findViewById(R.id.txt_share_start);
        listenText = findViewById(R.id.txt_start_lsitn);
        listenLayout = findViewById(R.id.liner_start_listn);
        moreAppsText = findViewById(R.id.txt_start_mor_app);

        // A long toast appears on each creation of this screen while the developer_home string
        // contains "imo".
        if (getString(R.string.devloper_home).contains("imo")) {
            Toast.makeText(getBaseContext(), " اسم المطور ايمو يرجى تغيير الاسم", Toast.LENGTH_LONG).show();
        }

        // Plays once on creation; each tap on the image loads a fresh copy and plays it again.
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotation_animation);
        noteImage.startAnimation(rotation);
        noteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotation = AnimationUtils.loadAnimation(shoof_firest_run_activitysplashy.this, R.anim.rotation_animation);
                noteImage.startAnimation(rotation);
            }
        });

        TextView policyText = findViewById(R.id.text_police);
        // LinkMovementMethod lets link spans inside the text respond to taps, and the listener
        // below opens policy_url for taps on the view as a whole.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());


        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.policy_url))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.policy_url))));
                }
            }
        });

        View.OnClickListener listenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(AppUtils.getClickAnimation(shoof_firest_run_activitysplashy.this));

                // finish only marks this screen for closing, so startActivity still runs; going
                // back from the root screen does not return here.
                finish();
                Intent intent = new Intent(shoof_firest_run_activitysplashy.this, showf_the_rootActivity.class);
                startActivity(intent);

            }
        };

        listenLayout.setOnClickListener(listenClickListener);
        listenText.setOnClickListener(listenClickListener);


        View.OnClickListener shareOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(AppUtils.getClickAnimation(shoof_firest_run_activitysplashy.this));

                //sharing implementation here
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // With an app name of X, the body is X, then two spaces, then this app's web store
                // link built from the package name.
                String shareBody = getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name));
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the receiving app; the subject carries the app
                // name alone.
                startActivity(Intent.createChooser(sendIntent,
                        "مشاركه عبر"));

            }
        };


        shareLayout.setOnClickListener(shareOnClickListener);
        shareText.setOnClickListener(shareOnClickListener);


        View.OnClickListener rateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(AppUtils.getClickAnimation(shoof_firest_run_activitysplashy.this));

                try {

                    // The market: scheme needs a store app; without one, ActivityNotFoundException
                    // sends the same request to the https store page.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
            }
        };

        rateText.setOnClickListener(rateClickListener);
        rateLayout.setOnClickListener(rateClickListener);

        View.OnClickListener moreAppsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is closed before the developer page opens, so leaving that page does
                // not return here.
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.devloper_home))));
            }
        };
        moreAppsLayout.setOnClickListener(moreAppsClickListener);
        moreAppsText.setOnClickListener(moreAppsClickListener);

    }

}
