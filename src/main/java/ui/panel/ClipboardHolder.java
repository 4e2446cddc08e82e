/*
 * Shows the stored clipboard entries as a vertical, swipeable list inside a keyboard panel. The
 * constructor copies the store's entries into items, sorts them, and wires a ClipboardAdapter and
 * a SwipeItemTouchHelper to the list. The adapter binds rows from items. PinClickListener reorders
 * that same list in place and drives this holder's adapter and layoutManager. Tapping an entry's
 * text posts it on the event bus, and per-row buttons pin, remove or share it. updateEmptyView has
 * to be called after items changes to keep the empty-state label in step.
 */
package ui.panel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.rose.gold.luxury.pearls.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import theme.ThemeManager;
import gf.ClipboardStore;
import ij.ItemTouchHelperCallback;
import ij.SwipeItemTouchHelper;
import ij.TouchHelperScrollListener;
import mb.BaseHolder;
import re.EventMessage;
import ug.DisplayUtils;

public final class ClipboardHolder extends BaseHolder implements View.OnClickListener {
    /**
     * Used to inflate rows and resolve colors; onClick does nothing while it is null.
     */
    public Context context;
    public ClipboardAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ClipboardStore clipboardManager;
    /**
     * Raw list of ClipBoardItem, a sorted copy of the store's entries taken once in the
     * constructor. The adapter reads it and PinClickListener mutates it directly. Because it is a
     * separate list, the store only learns of changes through explicit updateItem calls.
     */
    public ArrayList items;
    /**
     * Label that is visible only while items is null or empty.
     */
    public AppCompatTextView emptyView;

    public ClipboardHolder(final Context context, final View rootView) {
        super(rootView);
        this.context = context;
        clipboardManager = ClipboardStore.getInstance();
        // The list view that hosts the clipboard rows.
        final RecyclerView recyclerView = rootView.findViewById(R.id.coverflow);
        emptyView = rootView.findViewById(R.id.tv_clipboard_empty);
        // Tints the empty label with the theme's colorSuggested value, the same color
        // LayoutMenuHolder uses for its labels.
        int textColor = ThemeManager.Companion.instance.getColor("colorSuggested", 0);
        emptyView.setTextColor(textColor);
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        recyclerView.setAdapter(adapter);
        final ItemTouchHelperCallback callback = new ItemTouchHelperCallback();
        // The helper is built around the callback here, but it is only registered on the list in
        // the block below.
        final SwipeItemTouchHelper itemTouchHelper = new SwipeItemTouchHelper(callback);
        // Attach the swipe helper to the list, detaching it from a previous list first
        RecyclerView attached = itemTouchHelper.recyclerView;
        if (attached != recyclerView) {
            // A helper that already served another list first has its decoration, touch listener
            // and child-attach listener removed, its recover animations cleared and its velocity
            // tracker released.
            if (attached != null) {
                attached.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.recyclerView.removeOnItemTouchListener(itemTouchHelper.itemTouchListener);
                itemTouchHelper.recyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                int size = itemTouchHelper.recoverAnimations.size();
                while (--size >= 0) {
                    SwipeItemTouchHelper.RecoverAnimation animation =
                            itemTouchHelper.recoverAnimations.get(0);
                    itemTouchHelper.callback.clearView(animation.viewHolder);
                }
                itemTouchHelper.recoverAnimations.clear();
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    // The tracker is nulled after recycle so the pooled instance is never touched
                    // again through this field.
                    itemTouchHelper.velocityTracker = null;
                }
            }
            itemTouchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Swipe velocity thresholds come from the RecyclerView library's own dimension
            // resources, and touch slop comes from the platform's scaled value for this context,
            // so gesture detection follows screen density.
            itemTouchHelper.swipeEscapeVelocity = resources.getDimension(
                    androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
            itemTouchHelper.maxSwipeVelocity = resources.getDimension(
                    androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            itemTouchHelper.touchSlop =
                    ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper is registered in four roles: as an item decoration, through its item
            // touch listener, as a child attach listener, and wrapped in a scroll listener.
            itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnItemTouchListener(itemTouchHelper.itemTouchListener);
            itemTouchHelper.recyclerView.addOnChildAttachStateChangeListener(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnScrollListener(new TouchHelperScrollListener(itemTouchHelper));
        }

        itemTouchHelper.actionState = 2;
        // Collections.sort on this raw list uses ClipBoardItem's natural ordering and throws
        // ClassCastException if an element is not Comparable.
        items = new ArrayList(clipboardManager.getItems());
        Collections.sort(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Synchronises the empty label with the freshly loaded list, so an empty store shows the
        // label immediately.
        updateEmptyView();
    }

    /**
     * Makes the empty label visible when items is null or has no entries and hides it otherwise;
     * it does nothing if the label view was not found.
     */
    public final void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (context == null) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.tv1) {
            String content = (String) v.getTag();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            EventBus.getDefault().post(new EventMessage(17, content));
        }
    }

    /**
     * Binds entries from the outer holder's items list to inflated row views; the row count is 0
     * while items is null.
     */
    public final class ClipboardAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Exposes the outer holder so PinClickListener can reach its items, store, adapter and
         * layoutManager.
         */
        final ClipboardHolder clipboardHolder = ClipboardHolder.this;

        ClipboardAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving attachment to RecyclerView.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.setting_clipboard_item, parent, false);
            return new ClipboardItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipboardItemHolder clipboardItemHolder = (ClipboardItemHolder) holder;
            final ClipBoardItem item;
            if (items == null || position >= items.size()) {
                item = null;
            } else {
                item = (ClipBoardItem) items.get(position);
            }
            // A null content is shown, posted and shared as an empty string.
            final String text = item.getContent() == null ? "" : item.getContent();
            clipboardItemHolder.contentText.setText(text);
            // Tapping the text posts it with the same event code 17 that onClick uses.
            clipboardItemHolder.contentText.setOnClickListener(v -> {
                EventBus.getDefault().post(new EventMessage(17, text));
            });
            clipboardItemHolder.contentText
                    .post(() -> {
                        clipboardItemHolder.itemView.setPressed(false);
                    });

            clipboardItemHolder.topButton.setOnClickListener(new PinClickListener(this, item, position));
            clipboardItemHolder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
            // Sends the text as plain text through the system chooser. FLAG_ACTIVITY_NEW_TASK is
            // required because the view's context may not be an Activity.
            clipboardItemHolder.shareButton.setOnClickListener(view -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                Intent intent = Intent.createChooser(sendIntent, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            });
            // Pinned rows show the pin icon and a gray background. Unpinned rows clear the
            // background so a recycled view does not keep the gray of a previously bound pinned
            // entry.
            if (item.isTop()) {
                clipboardItemHolder.topIcon.setVisibility(View.VISIBLE);
                clipboardItemHolder.itemLayout
                        .setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
            } else {
                clipboardItemHolder.topIcon.setVisibility(View.GONE);
                clipboardItemHolder.itemLayout
                        .setBackground(null);
            }
            // The button divider follows the same pinned check as the icon.
            clipboardItemHolder.splitView.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Looks up each row's views once and gives the swipe helper the row layout as the touchable
     * button, the text as the touchable text, and the width the row opens to.
     */
    public static final class ClipboardItemHolder
            extends RecyclerView.ViewHolder
            implements SwipeItemTouchHelper.SwipeableViewHolder {
        public final View itemLayout;
        public final TextView contentText;
        public View topButton;
        public View shareButton;
        public View removeButton;
        public View slideView;
        public View topIcon;
        public View splitView;

        public ClipboardItemHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_clipboard_item);
            contentText = itemView.findViewById(R.id.tv1);
            topButton = itemView.findViewById(R.id.button_top);
            shareButton = itemView.findViewById(R.id.button_share);
            removeButton = itemView.findViewById(R.id.button_remove);
            slideView = itemView.findViewById(R.id.slide);
            topIcon = itemView.findViewById(R.id.iv_clipboard_item_top);
            splitView = itemView.findViewById(R.id.view_button_split);
        }

        @Override
        public View getTouchableButton() {
            return itemLayout;
        }

        @Override
        public View getTouchableText() {
            return contentText;
        }

        @Override
        public float getOpenWidth() {
            // The open width is 144 dp, converted to pixels for this context by
            // DisplayUtils.dpToPx.
            return DisplayUtils.dpToPx(itemView.getContext(), 144);
        }
    }
}
