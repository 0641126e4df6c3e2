/*
 * Abstract binding base for a list screen: a ChipGroup, a search EditText, an icon, a LinearLayout
 * container, a ProgressBar, two RecyclerViews and a SwipeRefreshLayout, tied to a
 * FieldMapViewModel. The views are fixed at construction, while the view model arrives later
 * through the abstract setViewModel, which each subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import app.fieldmap.FieldMapViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final EditText searchEdit;
    public final ImageView iconView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView itemsList;
    public final RecyclerView suggestionsList;
    public final SwipeRefreshLayout refreshLayout;

    public FieldMapViewModel viewModel;

    public BaseListBinding(DataBindingComponent bindingComponent, View view, ChipGroup chipGroup, EditText editText, ImageView imageView, LinearLayout linearLayout,
             ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2,
             SwipeRefreshLayout swipeRefreshLayout) {
        // Room for three observable registrations, at local field indices 0 to 2.
        super(bindingComponent, view, 3);
        this.chipGroup = chipGroup;
        this.searchEdit = editText;
        this.iconView = imageView;
        this.container = linearLayout;
        this.progressBar = progressBar;
        this.itemsList = recyclerView;
        this.suggestionsList = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations store the view model here; the field is public and not final, so it can also
     * be replaced directly.
     */
    public abstract void setViewModel(FieldMapViewModel fieldMapViewModel);
}
