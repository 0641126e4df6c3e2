package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The factory ViewModelProvider uses for LoaderViewModel. kind is the case of the merged factory
 * it was; 11, the only one used, makes a LoaderViewModel.
 */
public final class LoaderViewModelFactory implements ViewModelProvider.Factory {

    /**
     * kind is not stored, so every instance makes the same model.
     */
    public LoaderViewModelFactory(int kind) {
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; every call returns a new LoaderViewModel.
        return (T) new LoaderViewModel();
    }
}
