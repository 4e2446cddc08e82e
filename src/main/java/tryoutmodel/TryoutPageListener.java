package tryoutmodel;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Multiple;

import java.util.List;

/** The tryout screen shows no theme pages of its own: their arrival is only logged. */
public final class TryoutPageListener implements Observer<List<Multiple>> {
    public static final TryoutPageListener INSTANCE = new TryoutPageListener();

    @Override
    public void onChanged(List<Multiple> pages) {
        Log.d("TryoutPageListener", (pages == null ? 0 : pages.size()) + " pages");
    }
}
