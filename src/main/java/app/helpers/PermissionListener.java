/*
 * A Dexter listener for a request of several permissions. The callback runs only when the report
 * says all were granted. A rationale prompt is passed straight through.
 */
package app.helpers;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Runs the callback once every requested permission is granted.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final Function0 callback;

    public PermissionListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // If even one permission is denied, nothing runs and the caller gets no signal.
        if (report.areAllPermissionsGranted()) {
            this.callback.invoke();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without showing the user any explanation first.
        token.continuePermissionRequest();
    }
}
