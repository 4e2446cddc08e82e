package com.google.android.exoplayer2.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.home.HomeViewModel;
import ui.home.KeyboardHomeFragment;
import ui.home.LoadHomeDataBlock;

/** Kind 4: loads the home screen's categories again. */
public final class m_2 implements Function0<Unit> {
    private final Object owner;
    private final int kind;

    public m_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4:
                HomeViewModel viewModel = ((KeyboardHomeFragment) owner).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeDataBlock(viewModel, null));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
