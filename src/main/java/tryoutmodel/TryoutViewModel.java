/*
 * Holds the tryout screen's state as public LiveData fields that other code sets and observes
 * directly. Each starts with no value, so observers hear nothing until something is set.
 */
package tryoutmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isThemeSet = new MutableLiveData<>();
    public final MutableLiveData<List<Multiple>> titles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> errors = new MutableLiveData<>();
    public final MutableLiveData<List<Multiple>> pages = new MutableLiveData<>();
}
