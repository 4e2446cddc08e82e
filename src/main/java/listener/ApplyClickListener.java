package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Kind 4: hands true to the function it holds. */
public final class ApplyClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ApplyClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        switch (kind) {
            case 4:
                ((Function1<Boolean, ?>) owner).invoke(true);
                break;
            default:
                break;
        }
    }
}
