/*
 * Adds nothing to CardView; the attribute constructor lets layout files inflate it.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** A card that holds a ratio image. */
public class RatioCardView extends CardView {
    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
