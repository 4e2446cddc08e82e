/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing the clicked view through; the lambda's
 * Unit result is dropped.
 */
package listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    private final Function1<View, Unit> block;

    public ViewClickListener(Function1<View, Unit> block) {
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        block.invoke(v);
    }
}
