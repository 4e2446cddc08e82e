/*
 * Serves as a coroutine body that subscribes the title adapter to the view model's titles, so
 * every new list replaces the adapter's rows. It does its work at once and returns Unit without
 * suspending.
 */
package tryoutmodel;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hands the view model's titles to the title list whenever they change. */
public final class LoadTitlesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public LoadTitlesCoroutine(TryoutKeyboardActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // With the activity as lifecycle owner, updates arrive only while it is started and stop
        // once it is destroyed.
        activity.getViewModel().titles.observe(activity, activity.titleAdapter::setItems);
        return Unit.INSTANCE;
    }
}
