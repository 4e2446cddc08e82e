/*
 * Backs a RecyclerView list that mixes keyboard previews, titles, loading rows, native ads, theme
 * pages and ad placeholders. getItemViewType uses each item's class to pick a layout resource id,
 * and that id serves as the view type. onCreateViewHolder turns the id back into a matching
 * holder. onBindViewHolder fills the holder only when both the holder and the item have the
 * expected types. Callers fill the public items list and may set itemClickListener at any time,
 * because theme taps read that field only when they happen.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.rose.gold.luxury.pearls.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import action.ItemClickListener;

import common.AdPlaceholderViewHolder;
import common.LoadingViewHolder;
import common.NativeAdViewHolder;
import common.TitleViewHolder;

import databinding.MoreAppsItemNoTitleBinding;
import databinding.PreviewKeyboardItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listener.ClickListener;

import themes.PreviewKeyboardViewHolder;
import themes.ThemePageViewHolder;

public final class ThemeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements must all be Item instances, or the casts in getItemViewType and
     * onBindViewHolder throw ClassCastException; the adapter itself never calls a notify method
     * when the list changes.
     */
    public final ArrayList items = new ArrayList();
    /**
     * May be null, in which case taps on theme pages are ignored.
     */
    public Function1<? super ThemePageItem, Unit> itemClickListener;

    @Override
    public final int getItemViewType(int i) {
        // Checks run in a fixed order and anything unmatched falls through to the ad placeholder
        // layout, e.g. a ThemePageItem yields more_apps_item_no_title.
        Item item = (Item) this.items.get(i);
        return item instanceof PreviewItem ? R.layout.preview_keyboard_item : item instanceof TitleItem ? R.layout.title_item : item instanceof LoadingItem ? R.layout.loading_item : item instanceof NativeAdItem ? R.layout.native_ad_item : item instanceof ThemePageItem ? R.layout.more_apps_item_no_title : R.layout.ad_placeholder_item;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch compares against the same layout ids that getItemViewType returns, so the
        // two methods must stay in step.
        if (i == R.layout.loading_item) {
            return LoadingViewHolder.Companion.create(viewGroup);
        }
        if (i == R.layout.title_item) {
            return TitleViewHolder.Companion.create(viewGroup);
        }
        if (i == R.layout.preview_keyboard_item) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preview_keyboard_item, viewGroup, false);
            // Tracks the id of the first required child view that is missing
            int missingId = R.id.KeyboardContainer;
            // Each required child is looked up in turn, and missingId is advanced just before each
            // lookup. For example, if KeyboardContainer and applyV exist but keyPopupTV does not,
            // the exception names keyPopupTV. Only four of the views are passed to the binding;
            // the others are only checked for presence.
            KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
            if (keyboardContainer != null) {
                missingId = R.id.applyV;
                RippleTextView applyView = ViewBindings.findChildViewById(view, R.id.applyV);
                if (applyView != null) {
                    missingId = R.id.keyPopupTV;
                    if (ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                        missingId = R.id.keyboardBackgroundIV;
                        if (ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                            missingId = R.id.keyboardView;
                            if (ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                missingId = R.id.moreOptionIV;
                                if (ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    if (ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                        FrameLayout stripeView = ViewBindings.findChildViewById(view, R.id.stripeView);
                                        if (stripeView != null) {
                                            return new PreviewKeyboardViewHolder(new PreviewKeyboardItemBinding(root, keyboardContainer, applyView, stripeView));
                                        }
                                        missingId = R.id.stripeView;
                                    } else {
                                        missingId = R.id.stickerIV;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into a
            // readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        if (i == R.layout.native_ad_item) {
            return NativeAdViewHolder.Companion.create(viewGroup);
        }
        // Any type other than the ones checked above produces a placeholder, so the theme page
        // case must come after this check.
        if (i != R.layout.more_apps_item_no_title) {
            return AdPlaceholderViewHolder.Companion.create(viewGroup);
        }
        // Forwards a tapped ThemePageItem to whatever itemClickListener holds at the moment of the
        // tap, not at holder creation.
        final class ThemePageClickListener extends Lambda<Unit> implements Function1<ThemePageItem, Unit> {
            public ThemePageClickListener() {
                super(1);
            }

            @Override
            public final Unit invoke(ThemePageItem themePageItem) {
                Function1<? super ThemePageItem, Unit> listener = ThemeItemAdapter.this.itemClickListener;
                if (listener != null) {
                    listener.invoke(themePageItem);
                }
                return Unit.INSTANCE;
            }
        }
        // A new forwarding callback is created for each theme page holder.
        Function1<ThemePageItem, Unit> onItemClick = new ThemePageClickListener();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item_no_title, viewGroup, false);
        int missingId = R.id.previewIV;
        RatioImageView ratioImageView = ViewBindings.findChildViewById(view, R.id.previewIV);
        if (ratioImageView != null) {
            // The root view is cast to RatioCardView, so the layout's root must be that type.
            return new ThemePageViewHolder(new MoreAppsItemNoTitleBinding((RatioCardView) view, ratioImageView), onItemClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Item item = (Item) this.items.get(i);
        if ((viewHolder instanceof PreviewKeyboardViewHolder) && (item instanceof PreviewItem)) {
            PreviewKeyboardViewHolder previewHolder = (PreviewKeyboardViewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;
            final class ApplyListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
                public ApplyListener() {
                    super(1);
                }

                @Override
                public final Unit invoke(Boolean applied) {
                    return Unit.INSTANCE;
                }
            }
            Function1<Boolean, Unit> applyListener = new ApplyListener();
            if (previewItem != null) {
                // The package name is set before refresh is called, so the preview redraws using
                // the new package.
                previewHolder.binding.KeyboardContainer.set(previewItem.getPackageName());
                // The container and the apply button share one callback and differ only in the
                // integer passed to ClickListener.
                previewHolder.binding.KeyboardContainer.setOnClickListener(new ClickListener(applyListener, 9));
                previewHolder.binding.applyV.setOnClickListener(new ClickListener(applyListener, 4));
                previewHolder.binding.KeyboardContainer.refresh();
            }
        } else if ((viewHolder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        } else if ((viewHolder instanceof ThemePageViewHolder) && (item instanceof ThemePageItem)) {
            ThemePageViewHolder themeHolder = (ThemePageViewHolder) viewHolder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            // For example, when getThumbUrlGif returns null or "", the static getThumbUrl is
            // loaded instead.
            PageItem pageItem = themePageItem.getPageItem();
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // Prefer the animated thumbnail when one is available
            String url = (thumbUrlGif == null || thumbUrlGif.length() == 0) ? pageItem.getThumbUrl() : pageItem.getThumbUrlGif();
            // The placeholder drawable stays in previewIV until Glide finishes loading the url.
            Glide.with(themeHolder.itemView.getContext()).load(url).placeholder(R.drawable.promotion_theme_placeholder).into(themeHolder.binding.previewIV);
            // The click handler receives both the holder and the item, so a tap can reach the
            // holder's forwarding callback with this row's ThemePageItem.
            themeHolder.binding.previewIV.setOnClickListener(new ItemClickListener(themeHolder, themePageItem, 2));
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }
}
