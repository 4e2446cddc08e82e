/*
 * One shared observer for page lists that ignores every list it receives, so observing pages with
 * it changes nothing on screen.
 */
package tryoutmodel;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.Multiple;

import java.util.List;

/** The tryout screen shows no theme pages of its own. */
public final class TryoutPageListener implements Observer<List<Multiple>> {
    public static final TryoutPageListener INSTANCE = new TryoutPageListener();

    @Override
    public void onChanged(List<Multiple> pages) {
    }
}
