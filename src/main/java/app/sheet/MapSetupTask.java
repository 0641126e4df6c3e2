/*
 * Sets up the map screen in two steps chosen by constructor. Kind 1 hands a kind 0 copy with the
 * same map, activity and cluster manager to CoroutineLauncher.launch. Kind 0 creates a
 * FieldMapViewModel, binds it to the activity, loads the stored map type into mapType and applies
 * it to the map, then routes touches on the frame container to the view model. The two
 * constructors differ only in parameter order, which alone picks the kind.
 */
package app.sheet;

import app.binding.MainActivityBinding;
import app.fieldmap.FieldMapViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import farm.soft.field.works.helpers.CoroutineLauncher;

import androidx.databinding.ObservableInt;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import farm.soft.field.works.screens.main.view.MainActivity;

public final class MapSetupTask extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final GoogleMap map;
    public final ClusterManager clusterManager;

    /**
     * Map first, then activity: builds kind 0, the step that does the setup.
     */
    public MapSetupTask(GoogleMap map, MainActivity activity, ClusterManager clusterManager) {
        super(0);
        this.kind = 0;
        this.map = map;
        this.activity = activity;
        this.clusterManager = clusterManager;
    }

    /**
     * Activity first, then map: builds kind 1, which only launches kind 0.
     */
    public MapSetupTask(MainActivity activity, GoogleMap map, ClusterManager clusterManager) {
        super(0);
        this.kind = 1;
        this.activity = activity;
        this.map = map;
        this.clusterManager = clusterManager;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
        if (i == 0) {
            FieldMapViewModel viewModel = new FieldMapViewModel(this.map, this.activity.binding, this.clusterManager);
            activity.binding.setViewModel(viewModel);

            // Defaults to 1 when no preference is stored, which the switch maps to MAP_TYPE_HYBRID.
            int mapType = viewModel.preferences.sharedPref.getInt("pref_user_map_type", 1);
            ObservableInt mapTypeState = viewModel.mapType;
            mapTypeState.set(mapType);
            // Read back from the observable, which holds the same value just set.
            int storedMapType = mapTypeState.get();
            GoogleMap observedMap = viewModel.map;
            // Stored preference values are translated to GoogleMap map type constants.
            switch (storedMapType) {
                // Values outside 1 to 4 match no case, so the map keeps its current type while
                // mapType still holds the stored value.
                case 1:
                    observedMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case 2:
                    observedMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case 3:
                    observedMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 4:
                    observedMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
            }

            MainActivityBinding bindingInstance = activity.binding;

            // The view model receives the frame container's touch events, so it has to implement
            // OnTouchListener.
            bindingInstance.frameContainer.setOnTouchListener(viewModel);

            return result;
        }

        GoogleMap googleMap = this.map;
        MainActivity mainActivity = this.activity;
        // Returns Unit right after handing over the kind 0 task; the setup itself happens in that
        // task.
        CoroutineLauncher.launch(mainActivity, new MapSetupTask(googleMap, mainActivity, this.clusterManager));
        return result;
    }
}
