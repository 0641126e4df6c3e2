// Stand-in for play-services-maps' GoogleMap (no Google Play services here): it keeps what is
// added to it, the camera, padding, map type and the listeners set on it; nothing is drawn. The
// getters of the added objects and the listeners are extra, so tests can look at the map and
// deliver taps.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private CancelableCallback pendingCallback;
    private int mapType = MAP_TYPE_NORMAL;
    /** The view the map would draw in (set by SupportMapFragment); its size fits bounds. */
    View view;

    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;

    /** The callback hears of a move after it, on the main thread. */
    private final Runnable cameraSettled = () -> {
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) callback.onFinish();
    };

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }
    public List<Polygon> getPolygons() { return Collections.unmodifiableList(polygons); }
    public List<TileOverlay> getTileOverlays() { return Collections.unmodifiableList(tileOverlays); }

    public CameraPosition getCameraPosition() { return camera; }
    public void animateCamera(CameraUpdate update) { changeCamera(update, null); }
    public void animateCamera(CameraUpdate update, CancelableCallback callback) { changeCamera(update, callback); }

    /**
     * The duration is ignored here and the callback's onFinish follows on the next main-thread
     * turn, whereas the real map moves the camera over durationMs and calls onFinish when that
     * animation ends.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /** The camera takes its new place at once; a move still under way is cancelled by the next. */
    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition next = update.move.from(camera, this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        handler.removeCallbacks(cameraSettled);
        CancelableCallback cancelled = pendingCallback;
        pendingCallback = callback;
        if (cancelled != null) cancelled.onCancel();
        handler.post(cameraSettled);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    float density() { return displayMetrics().density; }

    int viewportWidth() {
        // Before the view has a size, the screen's size is used, so a bounds move still gives a
        // camera here; the real map throws IllegalStateException for newLatLngBounds with padding
        // before its view has been laid out.
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : displayMetrics().widthPixels;
        return width - padding[0] - padding[2];
    }

    int viewportHeight() {
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : displayMetrics().heightPixels;
        return height - padding[1] - padding[3];
    }

    private DisplayMetrics displayMetrics() {
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }
    public OnMapClickListener getOnMapClickListener() { return onMapClickListener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public OnMarkerClickListener getOnMarkerClickListener() { return onMarkerClickListener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }
    public OnMarkerDragListener getOnMarkerDragListener() { return onMarkerDragListener; }
}
