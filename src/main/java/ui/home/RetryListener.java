/*
 * For kind 4, launches LoadHomeDataBlock in the home view model's scope so the categories load
 * again; other kinds just return Unit.
 */
package ui.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Kind 4: loads the home screen's categories again. */
public final class RetryListener implements Function0<Unit> {
    private final Object owner;
    private final int kind;

    public RetryListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4:
                HomeViewModel viewModel = ((KeyboardHomeFragment) owner).getViewModel();
                // viewModelScope runs on the main dispatcher and is cancelled only when the view
                // model is cleared, so the reload outlives a rebuild of the fragment's view;
                // EmptyCoroutineContext adds nothing to the scope's context.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeDataBlock(viewModel, null));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
