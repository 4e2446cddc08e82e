/*
 * Fetches the theme catalogue over HTTP and parses its JSON. categories and page each build a path
 * and read the whole reply as UTF-8 through get. Both turn any JSON error into an IOException, so
 * callers handle one exception type for network and format failures. Both block the calling thread
 * for up to the timeouts.
 */
package com.bralerix.data;

import com.bralerix.data.model.dataset.PageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

/** The theme catalogue server, at the address the settings give: categories, and pages of themes. */
public final class Catalogue {
    public static final class Page {
        public final List<PageItem> items = new ArrayList<>();
        public boolean hasMore;
    }

    /**
     * Each category object must have string fields name and key. They come back as a two-element
     * array, name first, in server order.
     */
    public static List<String[]> categories() throws IOException {
        try {
            JSONArray array = new JSONArray(get("/categories"));
            List<String[]> categories = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                categories.add(new String[]{category.getString("name"), category.getString("key")});
            }
            return categories;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static Page page(String key, int page) throws IOException {
        try {
            // The key is form-encoded, so "rose gold" becomes "rose+gold"; the page is appended as
            // a plain number.
            JSONObject json = new JSONObject(get("/themes?key=" + URLEncoder.encode(key, "UTF-8") + "&page=" + page));
            Page result = new Page();
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                result.items.add(new PageItem(items.getJSONObject(i)));
            }
            // hasMore is required; a reply without it fails as an IOException.
            result.hasMore = json.getBoolean("hasMore");
            return result;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppSettings.getCatalogueUrl() + path).openConnection();
        // Connecting may wait up to 5 seconds, and each read up to 10 seconds.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("catalogue answered " + connection.getResponseCode());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
