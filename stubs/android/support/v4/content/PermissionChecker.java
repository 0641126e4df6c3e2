// Stand-in for the support library's PermissionChecker, which Dexter 5 calls; a build with
// jetifier points that call at AndroidX's PermissionChecker, and so does this class.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {}

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
