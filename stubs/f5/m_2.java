// Forwarder for AndroidX helpers under their minified name: a ViewModel's viewModelScope and a
// child view looked up by id.
package f5;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class m_2 {
    private m_2() {
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static View e(View root, int id) {
        return root.findViewById(id);
    }
}
