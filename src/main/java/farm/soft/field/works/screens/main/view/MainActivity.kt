/*
 * Builds the map screen in onCreate. It inflates the binding and hides both bottom sheets with
 * their listeners. It wires the tabs, the two search fields and the bottom navigation, starts the
 * auth check on Dispatchers.IO, then attaches a SupportMapFragment. Only once the map is ready
 * does MapSetupTask run and BindingFlowCollector start collecting in scope. onDestroy cancels that
 * scope.
 */
package farm.soft.field.works.screens.main.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.MainActivityBinding
import app.binding.MainActivityBindingImpl
import app.sheet.AuthCheckTask
import app.sheet.BindingFlowCollector
import app.sheet.BottomSheetListener
import app.sheet.BottomSheetStateListener
import app.sheet.EditorActionListener
import app.sheet.MapSetupTask
import app.sheet.SearchFocusListener
import app.sheet.TabSelectionListener
import app.sheet.TextChangeWatcher
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The map screen: the vehicle sheet (sheetBehavior) and the track details sheet (detailSheetBehavior) start hidden. */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything reads it; showPanel reads the viewModel through it.
     */
    lateinit var binding: MainActivityBinding
    var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Both behaviors stay null until onCreate sets them, and resetState uses a safe call, so
     * calling it earlier does nothing.
     */
    var detailSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * MainScope runs on the main dispatcher, and onDestroy cancels it together with the auth check
     * and the collector.
     */
    val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainBinding = MainActivityBindingImpl(layoutInflater.inflate(R.layout.activity_main, null))
        binding = mainBinding
        setContentView(mainBinding.root)
        sheetBehavior = hiddenSheet(mainBinding.bottomSheetBinding.root, BottomSheetStateListener(this))
        detailSheetBehavior = hiddenSheet(mainBinding.infoPanel, BottomSheetListener(this))
        mainBinding.toolbarBinding.tabs.addOnTabSelectedListener(TabSelectionListener(this))
        // The toolbar field's watcher and editor listener are given 1, the list field's are given
        // 0, and that number is the only difference between the two pairs.
        mainBinding.toolbarBinding.searchEdit.addTextChangedListener(TextChangeWatcher(this, 1))
        mainBinding.toolbarBinding.searchEdit.setOnEditorActionListener(EditorActionListener(this, 1))
        mainBinding.listBinding.searchEdit.addTextChangedListener(TextChangeWatcher(this, 0))
        mainBinding.listBinding.searchEdit.setOnEditorActionListener(EditorActionListener(this, 0))
        // Only the list search field gets a focus listener.
        mainBinding.listBinding.searchEdit.onFocusChangeListener = SearchFocusListener(this)
        // Returning true tells the bottom navigation to mark the tapped item as selected.
        mainBinding.bottomNavigation.setOnNavigationItemSelectedListener { item -> showPanel(item.itemId); true }
        // This runs on Dispatchers.IO but inside scope, so it is cancelled along with the
        // activity.
        scope.launch(Dispatchers.IO) { AuthCheckTask.authCheck.invoke() }
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow applies the replace immediately instead of at a later frame.
        supportFragmentManager.beginTransaction().replace(mainBinding.frameContainer.id, mapFragment).commitNow()
        // The map is delivered on the main thread. MapSetupTask runs first, and the collector is
        // launched only after it.
        mapFragment.getMapAsync { map ->
            MapSetupTask(this, map, ClusterManager<ClusterItem>(this, map)).invoke()
            scope.launch { BindingFlowCollector(this@MainActivity).collect() }
        }
    }

    private fun hiddenSheet(sheet: View, callback: BottomSheetBehavior.BottomSheetCallback): BottomSheetBehavior<View> {
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The callback is added after HIDDEN is set, so it is not notified of this initial hide.
        behavior.addBottomSheetCallback(callback)
        return behavior
    }

    /** The bottom navigation: the map alone, the works list or the account panel. */
    private fun showPanel(itemId: Int) {
        // Does nothing while the binding has no viewModel.
        val viewModel = binding.viewModel ?: return
        // The filter and info panels are hidden on every selection. For nav_works, listVisible
        // becomes true and isMapVisible false. For nav_account the reverse applies. Any other id
        // sets both to false.
        viewModel.isFilterVisible.set(false)
        viewModel.isInfoVisible.set(false)
        viewModel.listVisible.set(itemId == R.id.nav_works)
        viewModel.isMapVisible.set(itemId == R.id.nav_account)
    }

    /** Closes the track details sheet, whose listener then clears the drawn track. */
    fun resetState() {
        // Does nothing while detailSheetBehavior is still null.
        detailSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that the provider points at this activity while it is in front.
        AppContextHolder.provider.activity = this
    }

    override fun onDestroy() {
        // Cancelling first stops scope's coroutines before the activity is torn down.
        scope.cancel()
        super.onDestroy()
    }
}
