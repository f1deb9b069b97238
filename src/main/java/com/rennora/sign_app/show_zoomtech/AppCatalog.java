/*
 * Each getApps call clears and refills one shared static list with two entries and returns that
 * same list.
 */
package com.rennora.sign_app.show_zoomtech;

import java.util.ArrayList;

public class AppCatalog {


    static ArrayList<AppItem> apps = new ArrayList<AppItem>();

    public static ArrayList<AppItem> getApps() {

        apps.clear();

        apps.add(new AppItem("019 ", "com.", ""));

        apps.add(new AppItem("019 ", "com.", ""));

        return apps;
    }
}
