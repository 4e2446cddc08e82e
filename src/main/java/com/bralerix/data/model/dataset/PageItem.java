/*
 * Immutable theme entry read from one catalogue JSON object; toItem turns it into a Bundle for
 * passing between screens.
 */
package com.bralerix.data.model.dataset;

import android.os.Bundle;

import org.json.JSONObject;

/** A theme of the catalogue. */
public final class PageItem {
    private final String title;
    private final String thumbUrl;
    private final String thumbUrlGif;
    private final String packageName;

    /**
     * Any missing field becomes null instead of throwing, so a partial object still makes an item.
     */
    public PageItem(JSONObject json) {
        title = json.optString("title", null);
        thumbUrl = json.optString("thumbUrl", null);
        thumbUrlGif = json.optString("thumbUrlGif", null);
        packageName = json.optString("packageName", null);
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbUrlGif() {
        return thumbUrlGif;
    }

    /**
     * The GIF thumbnail is left out; the keys title and thumbUrl are the ones ThemeDetailActivity
     * reads.
     */
    public Bundle toItem() {
        Bundle item = new Bundle();
        item.putString("title", title);
        item.putString("thumbUrl", thumbUrl);
        item.putString("packageName", packageName);
        return item;
    }
}
