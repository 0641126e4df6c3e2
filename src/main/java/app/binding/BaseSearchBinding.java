/*
 * Abstract binding base for a search layout: a query EditText, two ImageViews, two RecyclerViews
 * and a TabLayout, plus a FieldMapViewModel that SearchBindingImpl reads to set click handlers and
 * visibilities.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.fieldmap.FieldMapViewModel;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final EditText searchEdit;
    public final ImageView clearButton;
    public final ImageView backButton;
    public final RecyclerView resultsList;
    public final RecyclerView historyList;
    public final TabLayout tabs;

    /**
     * Null until assigned; SearchBindingImpl then treats search mode as off.
     */
    public FieldMapViewModel viewModel;

    public BaseSearchBinding(DataBindingComponent bindingComponent, View view, EditText editText, ImageView imageView, ImageView imageView2, RecyclerView recyclerView,
            RecyclerView recyclerView2, TabLayout tabLayout){
        // One observable slot, which SearchBindingImpl uses for the view model's
        // isVehicleSearchMode flag at index 0.
        super(bindingComponent, view, 1);
        this.searchEdit = editText;
        this.clearButton = imageView;
        this.backButton = imageView2;
        this.resultsList = recyclerView;
        this.historyList = recyclerView2;
        this.tabs = tabLayout;
    }
}
