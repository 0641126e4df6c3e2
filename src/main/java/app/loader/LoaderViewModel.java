package app.loader;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelInitializer;

import collection.Connection;

public final class LoaderViewModel extends ViewModel {
    public static final ViewModelInitializer factory = new ViewModelInitializer(11);
    public final Connection store = new Connection();

    @Override
    public final void onCleared() {
        Connection store = this.store;
        int size = store.size;
        // Any stored entry makes clearing fail here, before the backing array is touched.
        if (size > 0) {
            // a stored entry cannot be cast to the expected loader type
            store.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = store.values;
        // Slots are nulled before size is reset so the array keeps no references.
        for (int index = 0; index < size; index++) {
            values[index] = null;
        }
        store.size = 0;
    }
}
