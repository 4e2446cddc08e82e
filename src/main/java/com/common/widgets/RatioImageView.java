/*
 * Height always follows width, and the height the parent asks for is ignored.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image as tall as 3/4 of its width. */
public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With integer math, 400 wide gives 300 high, and 401 wide gives 300 too.
        setMeasuredDimension(width, width * 3 / 4);
    }
}
