/*
 * Immutable holder of one catalog entry's three strings. They are set only by the constructor and
 * read through getters; none are checked, so null or empty values pass through as given.
 */
package com.rennora.sign_app.show_zoomtech;

/**
 * One store app of the catalog: its title, the package name its store page is keyed by, and the
 * address of its image.
 */
public class AppItem {

    private String title;
    private String packageName;
    private String imageUrl;

    public AppItem(String title, String packageName, String imageUrl) {
        this.title = title;
        this.packageName = packageName;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
