/*
 * Holds the lifecycle owner as host and, on construction, fetches or creates the LoaderViewModel
 * in the given ViewModelStore under the same key form the default ViewModelProvider lookup uses.
 * toString builds a label from identity hashes.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public abstract class LoaderManagerImpl extends androidx.loader.app.LoaderManager {
    public final Object host;

    public LoaderManagerImpl(LifecycleOwner host, ViewModelStore viewModelStore) {
        this.host = host;
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, LoaderViewModel.factory);
        String canonicalName = LoaderViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, which would leave no key
        // to build.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix plus the class name, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.loader.LoaderViewModel".
        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), LoaderViewModel.class);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object host = this.host;
        Class<?> hostClass = host.getClass();
        String simpleName = hostClass.getSimpleName();
        // Anonymous host classes have an empty simple name, so the text after the last '.' of the
        // full name is used instead, e.g. "Outer$1".
        if (simpleName.length() <= 0) {
            simpleName = hostClass.getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(host)));
        sb.append("}}");
        return sb.toString();
    }
}
