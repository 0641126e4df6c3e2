// Stand-in for play-services-maps' SupportMapFragment (no Google Play services here): its view is
// an empty frame and it hands out one stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {}

    public static SupportMapFragment newInstance() { return new SupportMapFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new FrameLayout(inflater.getContext());
        return map.view;
    }

    /** The callback gets the map on the main thread, after the current work there is done. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Accepts any thread; the real fragment requires the main one.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
