/*
 * Shows a long no-network toast when the stored exception is an UnknownHostException, the
 * exception raised when a host name cannot be resolved, as happens with no network. Any other
 * exception shows nothing. The three type values run identical code, so the type tells instances
 * apart but does not change what they do. The toast needs the current activity from
 * AppContextHolder.provider.
 */
package app.fieldmap;

import android.widget.Toast;

import farm.soft.field.works.R;
import farm.soft.field.works.screens.main.view.MainActivity;

import java.net.UnknownHostException;

import farm.soft.field.works.helpers.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import farm.soft.field.works.helpers.ActivityProvider;

public final class NetworkErrorAction extends Lambda implements Function0 {

    public final int type;

    public final Exception exception;

    public NetworkErrorAction(Exception exception, int type) {
        super(0);
        this.type = type;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Only UnknownHostException shows the toast; any other exception, and a null one,
                // returns Unit with no UI.
                if (this.exception instanceof UnknownHostException) {
                    ActivityProvider provider = AppContextHolder.provider;
                    // An unset provider makes this throw UninitializedPropertyAccessException out
                    // of invoke; the throw null after it is never reached.
                    if (provider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                    Toast.makeText((MainActivity) provider.activity, R.string.ErrorNoNetwork, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.exception instanceof UnknownHostException) {
                    ActivityProvider provider2 = AppContextHolder.provider;
                    if (provider2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                    Toast.makeText((MainActivity) provider2.activity, R.string.ErrorNoNetwork, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            default:
                if (this.exception instanceof UnknownHostException) {
                    ActivityProvider provider3 = AppContextHolder.provider;
                    if (provider3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                    Toast.makeText((MainActivity) provider3.activity, R.string.ErrorNoNetwork, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
        }
    }
}
