/*
 * Resets the map's padding to zero on all four sides when a camera animation ends, whether it
 * finishes or is cancelled.
 */
package app.fieldmap;

import com.google.android.gms.maps.GoogleMap;

/** Сброс padding карты по завершении или отмене анимации камеры. */
public final class PaddingResetCallback implements GoogleMap.CancelableCallback {
    public final FieldMapViewModel controller;
    public PaddingResetCallback(FieldMapViewModel controller) { this.controller = controller; }
    @Override public final void onCancel() { controller.map.setPadding(0, 0, 0, 0); }
    @Override public final void onFinish() { controller.map.setPadding(0, 0, 0, 0); }
}
