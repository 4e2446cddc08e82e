/*
 * Handles the return from the keyboard setup for the tryout screen. The owner is cast to the
 * tryout activity only in the kind 1 branch.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import setup.KeyboardEnabledChecker;

/** Kind 1: back from the keyboard setup with the keyboard enabled, the preview hides and the try field takes the typing. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object owner;
    private final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) owner;
                // The result code is not read; if the keyboard is still not enabled, the screen
                // stays unchanged.
                if (!KeyboardEnabledChecker.isEnabled(activity)) {
                    return;
                }
                TryoutKeyboardBinding binding = activity.getBinding();
                binding.flPreview.setVisibility(View.GONE);
                binding.tvActivate.setVisibility(View.GONE);
                // Focus must move to the try field first, since the input method manager shows the
                // soft keyboard for a focused view. Flag 0 asks for no special behaviour.
                binding.etKeyboardTry.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.etKeyboardTry, 0);
                break;
            }
            default:
                break;
        }
    }
}
