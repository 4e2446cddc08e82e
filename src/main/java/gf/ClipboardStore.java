/*
 * Keeps a process-wide list of copied texts. init builds the single instance, loads the saved list
 * from the "clipboard" preferences and then listens to the system clipboard. Each new text is
 * appended unpinned with the current time, and every add, update or removal rewrites the whole
 * list as one JSON array string under "items".
 */
package gf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The clipboard history, kept in preferences; every text copied on the device is added. */
public final class ClipboardStore {
    private static ClipboardStore instance;
    private final List<ClipBoardItem> items = new ArrayList<>();

    /**
     * Returns null until init has run.
     */
    public static ClipboardStore getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new ClipboardStore();
        instance.load();
        instance.listen(context);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
    }

    private void listen(Context context) {
        final ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of a clip is read, and only when it has text, so clips with no text
        // are skipped.
        manager.addPrimaryClipChangedListener(() -> {
            ClipData clip = manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                add(clip.getItemAt(0).getText().toString());
            }
        });
    }

    /**
     * Returns the live list, not a copy; changes made through it are saved only on the next add,
     * update or removal.
     */
    public List<ClipBoardItem> getItems() {
        return items;
    }

    public void add(String text) {
        items.add(new ClipBoardItem(text, false, System.currentTimeMillis()));
        save();
    }

    /**
     * The argument is not read; this persists the list's current contents, including any change
     * already made to an item in it.
     */
    public void updateItem(ClipBoardItem item) {
        save();
    }

    public void removeItem(ClipBoardItem item) {
        items.remove(item);
        save();
    }

    private void load() {
        try {
            // A missing key reads as an empty array, and one malformed entry empties the whole
            // list rather than keeping part of it.
            JSONArray array = new JSONArray(prefs().getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                items.add(new ClipBoardItem(o.getString("content"), o.getBoolean("top"), o.getLong("time")));
            }
        } catch (JSONException e) {
            items.clear();
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (ClipBoardItem item : items) {
                array.put(new JSONObject().put("content", item.getContent()).put("top", item.isTop()).put("time", item.getTimestamp()));
            }
        } catch (JSONException e) {
            return;
        }
        prefs().edit().putString("items", array.toString()).apply();
    }
}
