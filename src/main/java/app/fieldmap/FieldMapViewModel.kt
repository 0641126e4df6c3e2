/*
 * Backs the map screen: it holds the observable state the layout binds to, the vehicle and geozone
 * lists, and the map objects drawn on top. The init block restores the selected day and overlay
 * toggles from preferences, wires the map and refresh listeners, starts the vehicle and GPS loads
 * in the background and loads documents through refreshFilterChips. Loads run as tasks handed to
 * CoroutineLauncher together with this model, and those tasks read and write its public fields.
 * Measuring keeps the vertices in undoHistory; each edit redraws the line or polygon, the
 * index-tagged vertex markers and the length and area texts.
 */
package app.fieldmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainActivityBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.maps.android.clustering.ClusterManager
import daypicker.DayPickerAdapter
import daypicker.DayPickerEvent
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.helpers.VehicleHistoryEntry
import farm.soft.field.works.helpers.api.FieldsRequestParams
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.responses.OrganizationData
import farm.soft.field.works.helpers.api.responses.userinfo.UserInfoStruct
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.runOnMain
import farm.soft.field.works.screens.main.view.MainActivity
import fields.FieldDetails
import filter.ItemData
import history.HistoryManager
import kotlinx.coroutines.flow.Flow
import lastpoint.LastPointInfo
import farm.soft.field.works.screens.works.adapter.SearchTechnicAdapter
import selection.SelectionListAdapter
import undo.UndoEntry
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * The main map screen: vehicles on the map, the search and filter panels, the documents list, the
 * vehicle sheet and the distance and area measuring.
 */
class FieldMapViewModel(
    @JvmField val map: GoogleMap,
    @JvmField val binding: MainActivityBinding,
    @JvmField val clusterManager: ClusterManager<*>
) : ViewModel(), View.OnTouchListener {

    @JvmField val preferences = CoroutineLauncher.appPreferences()
    /**
     * The selected day of the vehicle sheet. storeDay saves it, and selectDay derives the day
     * event and the caption from it.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * DateFormatSymbols.months has a thirteenth entry, which is empty for the Gregorian calendar.
     * copyOf(12) keeps the twelve month names, and any null becomes an empty string.
     */
    @JvmField val monthArray: Array<String> = DateFormatSymbols.getInstance().months.copyOf(12).map { it ?: "" }.toTypedArray()

    @JvmField val searchPerformers = ArrayList<ItemData>()
    /** The geozones (land plots), shown in the search list and as the geozone filter. */
    @JvmField val geozoneItems = ArrayList<ItemData>()
    @JvmField val technologyOperations = ArrayList<ItemData>()
    @JvmField val technicItems = ArrayList<ItemData>()
    /**
     * fillWorkVehicle looks entries up here by vehicleId for the vehicle's name and last point.
     */
    @JvmField val vehicleGpsList = ArrayList<VehicleGps>()
    /** Markers of online vehicles. */
    @JvmField val workMarkers = ArrayList<Marker>()
    /** Markers of offline vehicles. */
    @JvmField val technicMarkers = ArrayList<Marker>()
    /** Online vehicle markers whose state update is still running. */
    @JvmField val vehicleHistory = ArrayList<VehicleHistoryEntry>()
    @JvmField val fieldsRequestParams = FieldsRequestParams()
    @JvmField val tileProvider = MapTileProviders()
    @JvmField val historyManager = HistoryManager()
    /** The vertices of the shape being measured. */
    @JvmField val undoHistory = ArrayList<LatLng>()
    /**
     * The styles are set once in init; redrawPolygon refills the points from undoHistory before
     * each draw.
     */
    @JvmField val polygonOptions = PolygonOptions()
    @JvmField val secondaryPolygonOptions = PolygonOptions()
    @JvmField val polylineOptions = PolylineOptions()
    @JvmField val workStateFlow: Flow<*>? = null

    @JvmField val organizationData = ObservableField<OrganizationData>()
    @JvmField val userInfo = ObservableField<UserInfoStruct>()
    @JvmField val offlineMessage = ObservableField<String>()
    @JvmField val autoUpdateText = ObservableField<String>()
    @JvmField val footerText: String = versionText()
    @JvmField val mapMenu = MutableLiveData<Int>()
    @JvmField val filterTypeId = MutableLiveData(0)
    @JvmField val lastPointInfo = ObservableField<LastPointInfo>()
    @JvmField val selectedTimeText = ObservableField<ItemData>()
    @JvmField val selectedDateText = ObservableField<ItemData>()
    @JvmField val caption = ObservableField<String>()
    @JvmField val statusCode = ObservableField<Int>()
    @JvmField val firstValue = ObservableField<String>()
    @JvmField val secondValue = ObservableField<String>()
    @JvmField val mapType = ObservableInt(1)
    /**
     * updateMeasurements treats 4 as polygon mode, which measures a closed perimeter plus the
     * area.
     */
    @JvmField val drawMode = ObservableInt(0)

    /** GPS vehicles are loading or their markers are updating. */
    @JvmField val refreshing = ObservableBoolean(false)
    @JvmField val loading = ObservableBoolean(true)
    @JvmField val isRefreshing = ObservableBoolean(false)
    @JvmField val isFilterVisible = ObservableBoolean(false)
    @JvmField val listVisible = ObservableBoolean(false)
    @JvmField val isMapVisible = ObservableBoolean(false)
    @JvmField val isInfoVisible = ObservableBoolean(false)
    /** The track details sheet shows; the documents' actions know it as isRoutePreviewVisible. */
    @JvmField val infoPanelVisible = ObservableBoolean(false)
    @JvmField val detailsVisible = ObservableBoolean(false)
    @JvmField val headerVisible = ObservableBoolean(true)
    @JvmField val actionsVisible = ObservableBoolean(false)
    @JvmField val fourthActionVisible = ObservableBoolean(false)
    @JvmField val fifthCheckBoxVisible = ObservableBoolean(true)
    @JvmField val bottomNavigationVisible = ObservableBoolean(true)
    @JvmField val firstChecked = ObservableBoolean(false)
    @JvmField val secondChecked = ObservableBoolean(false)
    @JvmField val thirdChecked = ObservableBoolean(false)
    @JvmField val fourthChecked = ObservableBoolean(false)
    @JvmField val fifthChecked = ObservableBoolean(false)
    @JvmField val isTrackVisible = ObservableBoolean(false)
    /**
     * The same object, not a copy, so setting either name changes both.
     */
    @JvmField val isRoutePreviewVisible = infoPanelVisible
    @JvmField val isEditMode = ObservableBoolean(false)
    @JvmField val isDragEnabled = ObservableBoolean(false)
    @JvmField val isFilterButtonVisible = ObservableBoolean(true)
    @JvmField val isVehicleSearchMode = ObservableBoolean(false)
    @JvmField val isSelectionVisible = ObservableBoolean(false)
    @JvmField val isDatePickerVisible = ObservableBoolean(false)
    @JvmField val isLoadingIndicator = ObservableBoolean(false)
    @JvmField val isIconRefreshNeeded = ObservableBoolean(false)
    @JvmField val isStatusVisible = ObservableBoolean(false)
    @JvmField val isInfoLoading = ObservableBoolean(false)
    @JvmField val isDetailsHidden = ObservableBoolean(false)
    @JvmField val isLoading = ObservableBoolean(false)
    @JvmField val isTrackLoading = ObservableBoolean(false)

    /**
     * Set by selectDay. It holds the day number and the first and last epoch second of that day.
     */
    @JvmField var selectedDay: DayPickerEvent? = null
    @JvmField var filterSheet: FieldDetails? = null
    /** The geozone picked in the search list. */
    @JvmField var polygon: Polygon? = null
    @JvmField var polyline: Polyline? = null
    @JvmField var previewPolyline: Polyline? = null
    @JvmField var trackTileOverlay: TileOverlay? = null
    @JvmField var landTileOverlay: TileOverlay? = null
    @JvmField var landNameTileOverlay: TileOverlay? = null
    @JvmField var isDrawingFinished = false
    /**
     * When true, redrawPolygon keeps drawing a line even with three or more vertices.
     */
    @JvmField var isPolylineMode = false
    /** A pull-to-refresh of the documents list is running. */
    @JvmField var isPullRefreshing = false
    @JvmField var lastCheckMillis = Date().time
    /**
     * Wall-clock milliseconds of the next auto refresh, or 0 when auto refresh is off;
     * scheduleRefresh sets it.
     */
    @JvmField var nextUpdateMillis = 0L

    /**
     * Holds one marker per vertex of undoHistory, in the same order, and each marker's tag is its
     * index.
     */
    private val vertexMarkers = ArrayList<Marker>()
    private var measurePolygon: Polygon? = null
    /**
     * scheduleRefresh cancels and replaces it, and onCleared cancels it.
     */
    private var refreshTimer: CountdownRefreshTimer? = null

    /**
     * Read from the binding's root view on each use.
     */
    private val context: Context
        get() = binding.root.context

    init {
        // Day 1 is set first so the month is fixed before the saved day is applied. Setting a day
        // past the month's end would roll over into the next month.
        calendar.set(preferences.getSelectedYear(), preferences.getSelectedMonth(), 1)
        // Clamps the saved day to the month: 31 in a 30-day month becomes 30, and in February of a
        // non-leap year it becomes 28.
        calendar.set(Calendar.DAY_OF_MONTH, min(preferences.getSelectedDay(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        selectDay()
        // The overlay and vehicle toggles are restored from their saved booleans before the
        // overlay code below reads them.
        firstChecked.set(preferences.getBoolean("pref_show_tile_geozone_name"))
        secondChecked.set(preferences.getBoolean("pref_show_tile_geozone"))
        thirdChecked.set(preferences.getBoolean("pref_sho_technik_in_field"))
        fourthChecked.set(preferences.getBoolean("pref_show_technick_offline"))
        fifthChecked.set(preferences.getBoolean("pref_show_tile_track"))
        isTrackVisible.set(fifthChecked.get())
        // Each tile overlay is added only when its toggle is on. The land overlay sits at z 16,
        // under the land name overlay at z 18.
        if (secondChecked.get()) {
            landTileOverlay = map.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider.landTileProvider).zIndex(16f))
        }
        if (firstChecked.get()) {
            landNameTileOverlay = map.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider.landNameTileProvider).zIndex(18f))
        }
        secondaryPolygonOptions.strokeColor(ContextCompat.getColor(context, R.color.colorAccent)).strokeWidth(4f)
            .fillColor(ContextCompat.getColor(context, R.color.field_fill_unselected))
        polygonOptions.strokeColor(ContextCompat.getColor(context, R.color.colorAccent)).strokeWidth(4f)
            .fillColor(ContextCompat.getColor(context, R.color.field_fill_unselected))
        polylineOptions.color(ContextCompat.getColor(context, R.color.colorAccent)).width(6f)
        // One listener object handles both map clicks and marker clicks.
        val mapEvents = MapEventListener(this)
        map.setOnMapClickListener(mapEvents)
        map.setOnMarkerClickListener(mapEvents)
        map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}

            override fun onMarkerDrag(marker: Marker) {}

            override fun onMarkerDragEnd(marker: Marker) {
                // Only vertex markers carry an Int tag, so any other marker is ignored. The size
                // check skips a tag left over from a shape that has since shrunk.
                val index = marker.tag as? Int ?: return
                if (index < undoHistory.size) {
                    undoHistory[index] = marker.position
                    // The marker already stands at its new place, so only the shape and the
                    // measurements are redrawn, not the markers.
                    redrawPolygon()
                    updateMeasurements()
                }
            }
        })
        binding.listBinding.refreshLayout.setOnRefreshListener {
            // The flag is set before the documents load starts.
            isPullRefreshing = true
            loadDocuments()
        }
        selectedDateText.set(preferences.getObject("pref_filter_item_vehicle"))
        updateScreen()
        CoroutineLauncher.runInBackground(this) {
            // the vehicle list first: the GPS load writes each vehicle's state into its search item
            VehicleLoader(this, MainLoadTask(this, 3)).invoke()
            runOnMain(MainLoadTask(this, 0))
        }
        // Shows the saved document filters as chips and, through loadDocuments, starts the
        // documents load.
        refreshFilterChips()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Any touch on the watched view ends the isRefreshing state. Returning false leaves the
        // event to the view's own handling.
        if (isRefreshing.get()) isRefreshing.set(false)
        return false
    }

    override fun onCleared() {
        // Keeps the timer from running on after the model is cleared.
        refreshTimer?.cancel()
    }

    /** A load finished ("error ..." when it failed); the refresh spinner stops once the GPS load is in. */
    fun onLoadCompleted(part: String) {
        Log.d("LGG", part)
        // checked on the main thread, after the marker actions the load posted there
        if (part.contains("fillGpsTechnics")) runOnMain { if (vehicleHistory.isEmpty()) refreshing.set(false) }
    }

    /** Re-arms the auto refresh at the interval chosen in minutes (0 turns it off). */
    fun scheduleRefresh() {
        // Any running timer is cancelled and dropped first, so a second call replaces the timer
        // rather than adding another.
        refreshTimer?.cancel()
        refreshTimer = null
        val minutes = preferences.sharedPref.getInt("pref_auto_update_interval", 0)
        if (minutes > 0) {
            // For 5 minutes: 5 × 60000 = 300000 ms, and nextUpdateMillis becomes now plus that.
            val millis = minutes * 60000L
            nextUpdateMillis = Date().time + millis
            refreshTimer = CountdownRefreshTimer(millis, this).also { it.start() }
        } else {
            nextUpdateMillis = 0L
        }
    }

    fun updateScreen() {
        val minutes = preferences.sharedPref.getInt("pref_auto_update_interval", 0)
        // For 10, the text is 10 followed by the localized minute word; 0 or less shows the off
        // text.
        autoUpdateText.set(if (minutes > 0) "$minutes ${context.getString(R.string.min)}" else context.getString(R.string.auto_update_off))
    }

    /** Loads the GPS dashboard in the background: all markers anew, or (incremental) moved in place. */
    @JvmOverloads
    fun loadVehicles(vehicleId: Long = 0, incremental: Boolean = false, onDone: () -> Any? = {}) {
        // The defaults are vehicleId 0, incremental false and a no-op onDone. @JvmOverloads gives
        // Java callers the shorter forms.
        CoroutineLauncher.runInBackground(this, GpsDashboardLoadTask(this, vehicleId, incremental, onDone))
    }

    fun focusCamera(position: LatLng) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }

    /**
     * Returns the centre of the smallest bounds holding all points. An empty list fails in build,
     * because LatLngBounds needs at least one point.
     */
    fun computeCenter(points: List<LatLng>): LatLng {
        val bounds = LatLngBounds.Builder()
        points.forEach { bounds.include(it) }
        return bounds.build().center
    }

    /** Moves the camera so every point shows, keeping clear of the sheet over the lower third. */
    fun zoomToFit(points: List<LatLng>) {
        if (points.isEmpty()) return
        // A single point gives zero-size bounds, so the camera zooms straight to it at level 16.
        if (points.size == 1) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(points[0], 16f))
            return
        }
        val bounds = LatLngBounds.Builder()
        points.forEach { bounds.include(it) }
        // Bottom padding of a third of the root's height keeps the fitted area above the sheet; a
        // 1800 px root gets 600 px.
        map.setPadding(0, 0, 0, binding.root.height / 3)
        // 100 px of margin surround the bounds. PaddingResetCallback gets the model and is called
        // when the animation finishes or is cancelled.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100), PaddingResetCallback(this))
    }

    fun hideKeyboard() {
        // If the service is missing, the cast gives null and the keyboard is left as it is.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun hideInfoWindows() {
        workMarkers.forEach { it.hideInfoWindow() }
        technicMarkers.forEach { it.hideInfoWindow() }
    }

    /** Shows a vehicle in the bottom sheet and loads its latest track and the day's planned work. */
    fun fillWorkVehicle(vehicleId: Long?) {
        // A null id leaves the sheet unchanged.
        if (vehicleId == null) return
        // Either lookup may find nothing. The GPS entry supplies the name and last point; the list
        // item supplies the fallback title, the description and the subtitle.
        val gps = vehicleGpsList.firstOrNull { it.vehicleId == vehicleId }
        val item = technicItems.firstOrNull { it.itemId == vehicleId }
        val info = LastPointInfo(vehicleId, gps?.lastPoint, preferences)
        info.title = gps?.name ?: item?.title
        info.headerText = info.title
        info.detailText = item?.description
        info.infoText = item?.subtitle
        lastPointInfo.set(info)
        isStatusVisible.set(false)
        isTrackLoading.set(true)
        (AppContextHolder.provider.activity as? MainActivity)?.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // The track loads only when the last point has a time; otherwise the track spinner is
        // turned off at once.
        if (gps?.lastPoint?.t != null) {
            CoroutineLauncher.runInBackground(this, TrackInfoLoader(info, this, AuthHelper(), Ref.ObjectRef()))
        } else {
            isTrackLoading.set(false)
        }
        // lastPointInfo was set just above, so the planned-work load always starts from here.
        loadVehicleDetails()
    }

    /** Reloads the shown vehicle when its marker changed. */
    fun updateVehicleTrack(vehicleId: Long) {
        // Marker changes of other vehicles leave the sheet alone.
        if (lastPointInfo.get()?.vehicleId == vehicleId) fillWorkVehicle(vehicleId)
    }

    /** Loads the planned work and statistics of the selected day for the shown vehicle. */
    fun loadVehicleDetails() {
        // There is nothing to load until a vehicle has been shown.
        if (lastPointInfo.get() == null) return
        isInfoLoading.set(true)
        CoroutineLauncher.runInBackground(this, TrackStatisticsLoader(this))
    }

    fun changeDate(days: Int) {
        // Calendar.add carries over into the month and year: 31 January plus 1 gives 1 February,
        // and minus 1 from 1 March gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        storeDay()
        loadVehicleDetails()
    }

    /** After a month or year was picked: keeps the day within the month. */
    fun updateSelectedPeriod() {
        // Uses the same clamp as init: a saved day of 31 with April picked becomes 30.
        calendar.set(Calendar.DAY_OF_MONTH, min(preferences.getSelectedDay(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        storeDay()
        loadVehicleDetails()
    }

    private fun storeDay() {
        // Day, month and year are saved so that init restores the same day. The month is
        // Calendar's zero-based value, which init passes back unchanged.
        preferences.putInt(calendar.get(Calendar.DAY_OF_MONTH), "pref_selected_day")
        preferences.putInt(calendar.get(Calendar.MONTH), "pref_selected_month")
        preferences.putInt(calendar.get(Calendar.YEAR), "pref_selected_year")
        selectDay()
    }

    /** The calendar's day becomes the selected day (epoch seconds from 00:00:00 to 23:59:59) and the sheet's caption. */
    private fun selectDay() {
        // Works on a copy, so zeroing the time here and the day loop in showDays leave calendar as
        // it is.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        // MILLISECOND is not zeroed, but dividing by 1000 drops it. A day starting at second S
        // ends at S + 86399, which is 23:59:59.
        val start = day.timeInMillis / 1000
        selectedDay = DayPickerEvent(day.get(Calendar.DAY_OF_MONTH), start, start + 86399)
        // The caption uses the device locale's month name, for example 05 March 2024 in English.
        caption.set(SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(day.time))
        showDays(day)
    }

    /** The days of the selected month in the sheet's day list; a tap selects that day. */
    private fun showDays(day: Calendar) {
        // The day list lives in the bottom sheet layout; if it is absent, no days are shown.
        val list = binding.root.findViewById<RecyclerView>(R.id.day_picker_list) ?: return
        val selected = day.get(Calendar.DAY_OF_MONTH)
        // Reuses the copy, whose time is already midnight. For a 30-day month this yields 30
        // events, each starting at its own midnight.
        val days = (1..day.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            day.set(Calendar.DAY_OF_MONTH, it)
            DayPickerEvent(it, day.timeInMillis / 1000, day.timeInMillis / 1000 + 86399)
        }
        list.adapter = DayPickerAdapter(days, selected, ScreenActionLambda(this, 0))
    }

    /** Camera to the shown vehicle. */
    fun onVehicleClick(view: View) {
        // If any part of the last point is missing, the camera stays where it is.
        val point = lastPointInfo.get()?.lastPoint ?: return
        val lat = point.lat ?: return
        val lng = point.lng ?: return
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 16f))
    }

    /** Narrows the search list to the typed text: vehicles of the chosen filter type, or geozones. */
    fun applySearchFilter() {
        val text = binding.toolbarBinding.searchEdit.text.toString().trim()
        if (isVehicleSearchMode.get()) {
            val type = filterTypeId.value ?: 0
            // The match ignores case. A missing title counts as empty, so it matches only empty
            // search text. Type 0 keeps every vehicle; any other type keeps those whose count
            // equals it.
            val items = ArrayList(technicItems.filter {
                (it.title ?: "").contains(text, true) && (type == 0 || it.count == type)
            })
            binding.toolbarBinding.resultsList.adapter = SearchTechnicAdapter(items, true, ScreenActionLambda(this, 4))
        } else {
            val items = ArrayList(geozoneItems.filter { (it.title ?: "").contains(text, true) })
            binding.toolbarBinding.historyList.adapter = SelectionListAdapter(items, ScreenActionLambda(this, 1))
        }
    }

    /** Narrows the vehicle filter list of the documents panel to the typed text. */
    fun filterTechnicList() {
        val text = binding.listBinding.searchEdit.text.toString().trim()
        val items = ArrayList(technicItems.filter { (it.title ?: "").contains(text, true) })
        binding.listBinding.itemsList.adapter = SearchTechnicAdapter(items, false, ScreenActionLambda(this, 3))
    }

    /** Shows the stored document filters as chips and reloads the documents with them. */
    fun refreshFilterChips() {
        val chips = binding.listBinding.chipGroup
        chips.removeAllViews()
        val start = preferences.getLong("pref_period_work_start")
        val end = preferences.getLong("pref_period_work_end")
        // The period chip shows only when both ends are saved, and it has no close icon. The
        // values are epoch seconds, so they are multiplied by 1000 for Date.
        if (start > 0 && end > 0) {
            val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            addChip("${format.format(Date(start * 1000))} - ${format.format(Date(end * 1000))}", null)
        }
        // Each removable chip gets a listener with its own kind: 0 for key operation, 1 for
        // performer, 2 for geozone.
        preferences.getObject("pref_filter_item_keyoperation")?.let { addChip(it.title, ClearFilterListener(this, 0)) }
        preferences.getObject("pref_filter_item_performer")?.let { addChip(it.title, ClearFilterListener(this, 1)) }
        preferences.getObject("pref_filter_item_geozone")?.let { addChip(it.title, ClearFilterListener(this, 2)) }
        loadDocuments()
    }

    private fun addChip(text: String?, onClose: View.OnClickListener?) {
        val chip = Chip(context)
        chip.text = text
        // The close icon shows only when there is a listener for it to call.
        chip.isCloseIconVisible = onClose != null
        chip.setOnCloseIconClickListener(onClose)
        binding.listBinding.chipGroup.addView(chip)
    }

    /** Loads the documents list for the stored period, performer, vehicle, geozone and key operation. */
    fun loadDocuments() {
        val start = preferences.getLong("pref_period_work_start")
        val end = preferences.getLong("pref_period_work_end")
        // A saved 0 means no bound and is sent as null; a set value is sent as its number in text.
        fieldsRequestParams.dateFrom = if (start > 0) start.toString() else null
        fieldsRequestParams.dateTo = if (end > 0) end.toString() else null
        // This method sends no branch filter.
        fieldsRequestParams.branchId = null
        fieldsRequestParams.workerId = preferences.getObject("pref_filter_item_performer")?.itemId?.toString()
        fieldsRequestParams.vehicleId = preferences.getObject("pref_filter_item_vehicle")?.itemId?.toString()
        fieldsRequestParams.geozoneId = preferences.getObject("pref_filter_item_geozone")?.itemId?.toString()
        fieldsRequestParams.technologyOperationId = preferences.getObject("pref_filter_item_keyoperation")?.itemId?.toString()
        // The spinner turns on before the task starts, and the task receives each value wrapped in
        // a Ref.ObjectRef.
        loading.set(true)
        CoroutineLauncher.runInBackground(this, LoadFieldWorkDocumentsTask(
            ref(fieldsRequestParams.dateFrom), ref(fieldsRequestParams.dateTo),
            ref(fieldsRequestParams.branchId), ref(fieldsRequestParams.workerId), ref(fieldsRequestParams.vehicleId),
            ref(fieldsRequestParams.geozoneId), ref(fieldsRequestParams.technologyOperationId), this
        ))
    }

    private fun ref(value: String?): Ref.ObjectRef<String> = Ref.ObjectRef<String>().also { it.element = value }

    /** Adds a vertex to the shape being measured. */
    fun addPoint(point: LatLng, moveCamera: Boolean) {
        // Adding a third point changes the drawing from a line to a polygon, unless isPolylineMode
        // is set.
        undoHistory.add(point)
        if (moveCamera) map.animateCamera(CameraUpdateFactory.newLatLng(point))
        redrawPolygon()
        redrawMarkers()
        updateMeasurements()
        updateControls()
    }

    /** Redraws the measured line, or the polygon once it has three vertices. */
    fun redrawPolygon() {
        polylineOptions.points.clear()
        polylineOptions.points.addAll(undoHistory)
        polygonOptions.points.clear()
        polygonOptions.points.addAll(undoHistory)
        polyline?.remove()
        polyline = null
        measurePolygon?.remove()
        measurePolygon = null
        // The old shape is removed before this check, so an empty list leaves nothing drawn.
        if (undoHistory.isEmpty()) return
        // Fewer than three points cannot enclose an area, so they are drawn as a line.
        if (isPolylineMode || undoHistory.size < 3) {
            polyline = map.addPolyline(polylineOptions)
        } else {
            measurePolygon = map.addPolygon(polygonOptions)
        }
    }

    /** One marker per vertex, tagged with its index. */
    fun redrawMarkers() {
        // Every marker is rebuilt, so the index tags stay in step with undoHistory after removals.
        vertexMarkers.forEach { it.remove() }
        vertexMarkers.clear()
        undoHistory.forEach { point ->
            map.addMarker(MarkerOptions().position(point).anchor(0.5f, 0.5f))?.let { vertexMarkers.add(it) }
        }
        tagMarkerIndices()
    }

    fun tagMarkerIndices() {
        // The tag is the vertex index that the drag-end listener and onMarkerDropped read back.
        vertexMarkers.forEachIndexed { index, marker -> marker.tag = index }
    }

    fun hasDraggableMarker(): Boolean = vertexMarkers.any { it.isDraggable }

    /**
     * Returns every vertex marker to the default icon, centred, opaque and not draggable.
     */
    fun resetMarkerIcons() {
        vertexMarkers.forEach {
            it.setIcon(BitmapDescriptorFactory.defaultMarker())
            it.setAnchor(0.5f, 0.5f)
            it.isDraggable = false
            it.alpha = 1f
        }
    }

    /** Takes the vertex positions back from their markers after an edit and redraws. */
    fun rebuildClusterItems() {
        // The size check ignores markers beyond the vertex list.
        vertexMarkers.forEachIndexed { index, marker -> if (index < undoHistory.size) undoHistory[index] = marker.position }
        // Clearing the items and reclustering redraws the cluster layer empty.
        clusterManager.clearItems()
        clusterManager.cluster()
        redrawPolygon()
        updateMeasurements()
    }

    /** A vertex is about to be dragged: its position becomes an undo step. */
    fun onMarkerDropped(marker: Marker) {
        val index = marker.tag as? Int ?: return
        // The entry is built from the model, the vertex index and the marker's position at this
        // moment.
        historyManager.entries.add(UndoEntry(this, index, marker.position))
        updateControls()
    }

    fun refresh() {
        redrawPolygon()
        redrawMarkers()
        updateMeasurements()
    }

    fun updateControls() {
        // The vertex actions show when there is at least one vertex. The fourth action also shows
        // while undo entries remain.
        actionsVisible.set(undoHistory.isNotEmpty())
        fourthActionVisible.set(undoHistory.isNotEmpty() || historyManager.entries.isNotEmpty())
    }

    /** Clears the measured shape. */
    fun clearAll(view: View) {
        // Vertices, undo entries, vertex markers and cluster items are all dropped. redrawPolygon
        // then removes the drawn shape, and both texts fall to 0.
        undoHistory.clear()
        historyManager.entries.clear()
        vertexMarkers.forEach { it.remove() }
        vertexMarkers.clear()
        clusterManager.clearItems()
        clusterManager.cluster()
        redrawPolygon()
        updateMeasurements()
        updateControls()
    }

    /** The length of the line (the perimeter for a polygon) and, in polygon mode, the area. */
    fun updateMeasurements() {
        // Mode 4 closes the path for the perimeter and adds the area. Any other mode measures the
        // open line and shows its length in both values.
        val polygonMode = drawMode.get() == 4
        val length = pathLength(undoHistory, polygonMode)
        // Converts metres to kilometres with up to two decimals: 1500 m shows as 1.5.
        val lengthText = DecimalFormat("0.##").format(length / 1000) + " " + context.getString(R.string.kilometers)
        firstValue.set(lengthText)
        // Divides square metres by 10000, so 25000 m² shows as 2.5.
        secondValue.set(
            if (polygonMode) DecimalFormat("0.##").format(polygonArea(undoHistory) / 10000) + " " + context.getString(R.string.ga)
            else lengthText
        )
    }

    /**
     * Any failure reading the package info gives an empty footer.
     */
    private fun versionText(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        /**
         * The mean earth radius in metres, used for both distance and area.
         */
        private const val EARTH_RADIUS = 6371009.0

        @JvmStatic
        fun createBitmapDescriptor(context: Context, drawableId: Int): BitmapDescriptor {
            // The !! fails for an unknown resource id.
            val drawable = ContextCompat.getDrawable(context, drawableId)!!
            // A drawable without an intrinsic size reports -1. At least 1 is used because
            // Bitmap.createBitmap rejects sizes below 1.
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The bounds must be set before draw, or the drawable paints into its previous or
            // empty bounds.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /** The start of the 30-minute window that ends at time (epoch seconds). */
        @JvmStatic
        fun getThirtyMinutesAgoSeconds(time: Long, screen: FieldMapViewModel): Long = time - 30 * 60

        /** Whole minutes from earlier to later (milliseconds). */
        @JvmStatic
        fun minutesBetween(later: Long, earlier: Long): Long = (later - earlier) / 60000

        /** Metres along the points on the sphere; closed adds the way back to the first. */
        @JvmStatic
        fun pathLength(points: List<LatLng>, closed: Boolean): Double {
            // A single point, or none, has no length.
            if (points.size < 2) return 0.0
            var total = 0.0
            // Sums the great-circle legs: for points A, B and C this gives AB + BC, and closed
            // adds CA.
            for (i in 1 until points.size) total += distance(points[i - 1], points[i])
            // Two points are never closed back, so their single leg is not counted twice.
            if (closed && points.size > 2) total += distance(points.last(), points[0])
            return total
        }

        /** Square metres inside the points on the sphere. */
        @JvmStatic
        fun polygonArea(points: List<LatLng>): Double {
            // Fewer than three points enclose nothing.
            if (points.size < 3) return 0.0
            var total = 0.0
            val last = points.last()
            // Starting from the last point makes the first edge run from the last point to the
            // first, so each edge of the closed ring is counted once.
            var prevTanLat = tan((PI / 2 - Math.toRadians(last.latitude)) / 2)
            var prevLng = Math.toRadians(last.longitude)
            for (point in points) {
                // This is the tangent of half the colatitude, the per-vertex form of this
                // spherical edge formula.
                val tanLat = tan((PI / 2 - Math.toRadians(point.latitude)) / 2)
                val lng = Math.toRadians(point.longitude)
                val t = tanLat * prevTanLat
                // Each edge adds its signed share of the area on the unit sphere; the sign follows
                // the direction of travel.
                total += 2 * atan2(t * sin(lng - prevLng), 1 + t * cos(lng - prevLng))
                prevTanLat = tanLat
                prevLng = lng
            }
            // Scaling by R² gives square metres. abs makes clockwise and counter-clockwise rings
            // give the same value.
            return abs(total * EARTH_RADIUS * EARTH_RADIUS)
        }

        private fun distance(a: LatLng, b: LatLng): Double {
            val lat1 = Math.toRadians(a.latitude)
            val lat2 = Math.toRadians(b.latitude)
            val dLat = lat2 - lat1
            val dLng = Math.toRadians(b.longitude - a.longitude)
            // The haversine term for the central angle between the two points.
            val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
            // min(1.0, h) stops rounding from pushing asin's argument above 1. Two points 1° of
            // latitude apart on one meridian give h = sin²(0.00873), which is about 111195 m.
            return 2 * EARTH_RADIUS * asin(sqrt(min(1.0, h)))
        }
    }
}
