/*
 * Ties a bottom sheet's movement to the activity's FieldMapViewModel. Sliding fully open shows the
 * track and sliding below 0.99 hides it. Reaching the hidden state restores the filter button when
 * the filter panel is closed, removes the track tile overlay, hides the route preview and wipes
 * all drawing: cluster items, polygon and polyline points, both polylines, edit and drag modes and
 * both undo histories. Every step rereads binding.viewModel and is skipped while it is null.
 */
package app.sheet;

import app.binding.MainActivityBinding;
import app.fieldmap.FieldMapViewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.ClusterManager;

import farm.soft.field.works.screens.main.view.MainActivity;

import java.util.List;

public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;

    public BottomSheetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Offsets from 0.99 up to just under 1.0 change nothing, so a sheet settling near the top
        // keeps its current track visibility; 0.995 leaves the flag as it was.
        if (slideOffset == 1.0f) {
            FieldMapViewModel viewModel = this.activity.binding.viewModel;
            ObservableBoolean isTrackVisible = viewModel != null ? viewModel.isTrackVisible : null;
            if (isTrackVisible != null) {
                isTrackVisible.set(true);
                return;
            }
            return;
        }
        if (slideOffset < 0.99f) {
            FieldMapViewModel viewModel2 = this.activity.binding.viewModel;
            ObservableBoolean isTrackVisible2 = viewModel2 != null ? viewModel2.isTrackVisible : null;
            if (isTrackVisible2 != null) {
                isTrackVisible2.set(false);
            }
        }
    }

    @Override
    public final void onStateChanged(View bottomSheet, int state) {
        // Only STATE_HIDDEN triggers work; expanded, collapsed and other states are ignored here.
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            MainActivity mainActivity = this.activity;
            MainActivityBinding binding = mainActivity.binding;
            FieldMapViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                ObservableBoolean isFilterVisible = viewModel.isFilterVisible;
                // The filter button comes back only when the filter panel itself is not showing.
                if (isFilterVisible != null && !isFilterVisible.get()) {
                    ObservableBoolean isFilterButtonVisible = viewModel.isFilterButtonVisible;
                    if (isFilterButtonVisible != null) {
                        isFilterButtonVisible.set(true);
                    }
                }
            }
            MainActivityBinding binding2 = mainActivity.binding;
            FieldMapViewModel viewModel2 = binding2.viewModel;
            if (viewModel2 != null) {
                TileOverlay tileOverlay = viewModel2.trackTileOverlay;
                if (tileOverlay != null) {
                    tileOverlay.remove();
                }
            }
            MainActivityBinding binding3 = mainActivity.binding;
            FieldMapViewModel viewModel3 = binding3.viewModel;
            if (viewModel3 != null) {
                ObservableBoolean isRoutePreviewVisible = viewModel3.isRoutePreviewVisible;
                if (isRoutePreviewVisible != null) {
                    isRoutePreviewVisible.set(false);
                }
            }
            MainActivityBinding binding4 = mainActivity.binding;
            FieldMapViewModel viewModel4 = binding4.viewModel;
            if (viewModel4 != null) {
                // clusterManager is dereferenced without a null check, so a bound view model must
                // already hold one.
                ClusterManager clusterManager = viewModel4.clusterManager;
                clusterManager.clearItems();
                clusterManager.cluster();
                viewModel4.polygonOptions.getPoints().clear();
                Polyline polyline2 = viewModel4.polyline;
                if (polyline2 != null) {
                    List<LatLng> points = polyline2.getPoints();
                    if (points != null) {
                        points.clear();
                    }
                }
                Polyline polyline3 = viewModel4.previewPolyline;
                if (polyline3 != null) {
                    List<LatLng> points2 = polyline3.getPoints();
                    if (points2 != null) {
                        points2.clear();
                    }
                }
                // polyline is also nulled after removal, while previewPolyline stays referenced
                // after its removal.
                Polyline polyline4 = viewModel4.polyline;
                if (polyline4 != null) {
                    polyline4.remove();
                }
                Polyline polyline5 = viewModel4.previewPolyline;
                if (polyline5 != null) {
                    polyline5.remove();
                }
                viewModel4.polylineOptions.getPoints().clear();
                viewModel4.isDragEnabled.set(false);
                viewModel4.isDrawingFinished = false;
                viewModel4.polyline = null;
                // Measurements are refreshed only after the route points are cleared, and
                // updateControls runs last so it sees the cleared histories and modes.
                viewModel4.updateMeasurements();
                viewModel4.isEditMode.set(false);
                viewModel4.isDragEnabled.set(false);
                viewModel4.historyManager.entries.clear();
                viewModel4.undoHistory.clear();
                viewModel4.updateControls();
            }
        }
    }
}
