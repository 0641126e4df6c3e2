// Stand-in for play-services-maps' Marker (no Google Play services here): it keeps its state and
// icon and stays in its map's marker list until removed; nothing is drawn, so its anchor is not
// kept.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> onMap;
    private LatLng position;
    private String title;
    private boolean draggable;
    private boolean visible;
    private float alpha = 1f;
    private Object tag;
    private boolean infoWindowShown;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; onMap is that map's marker list, which already holds it. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.onMap = onMap;
        position = options.getPosition();
        visible = options.isVisible();
        icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAnchor(float u, float v) {}
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
    }

    /** Shows this marker's info window if the marker is visible; a map shows one at a time. */
    public void showInfoWindow() {
        if (!visible || !onMap.contains(this)) return;
        for (Marker other : onMap) other.infoWindowShown = false;
        infoWindowShown = true;
    }

    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() {
        infoWindowShown = false;
        onMap.remove(this);
    }
}
