/*
 * Activity that lists the fixed catalog from AppCatalog vertically through AdsListAdapter. All row
 * behaviour, such as opening an app's store page, lives in that adapter.
 */
package com.rennora.sign_app.show_zoomtech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

/**
 * The "more apps" screen: the app catalog, one under another.
 */
public class showf_last_more_centers extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoof_last_more_centers);

        RecyclerView appsRecycler = findViewById(R.id.recycle_more_app_nav);
        // A RecyclerView with no layout manager lays out no rows.
        appsRecycler.setLayoutManager(new LinearLayoutManager(this));
        appsRecycler.setAdapter(new AdsListAdapter(this, AppCatalog.getApps()));
    }
}
