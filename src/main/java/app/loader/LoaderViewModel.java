package app.loader;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

public final class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory factory = new LoaderViewModelFactory(11);
    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat store = this.store;
        int size = store.size();
        // Any stored entry makes clearing fail here, before the backing array is touched.
        if (size > 0) {
            // a stored entry cannot be cast to the expected loader type
            store.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // clear() nulls every slot, so the array keeps no references.
        store.clear();
    }
}
