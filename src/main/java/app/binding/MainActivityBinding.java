/*
 * Abstract binding for the main map screen layout: it stores references to its controls, text
 * views, a FieldWorkTimeLineView and four nested bindings, plus a FieldMapViewModel field.
 * CheckedChangeListener reads the five checkboxes and viewModel from an instance to push checkbox
 * changes into the view model, and subclasses supply setViewModel(). The class itself holds no
 * binding logic; its constructor only stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.fieldmap.FieldMapViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import farm.soft.field.works.ui.FieldWorkTimeLineView;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout frameContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    /**
     * CheckedChangeListener reads these five checkboxes, in this order, in its cases 0 to 3 and
     * its default case, writing firstChecked to fifthChecked.
     */
    public final CheckBox geozoneNamesCheckBox;
    public final CheckBox geozonesCheckBox;
    public final CheckBox inFieldCheckBox;
    public final CheckBox offlineCheckBox;
    public final CheckBox tracksCheckBox;
    public final ImageButton measureDistanceButton;
    public final ImageView imageFirst;
    public final ImageView refreshIcon;
    public final ImageView closeOptionsIcon;
    public final ImageView headerIcon;
    public final ImageButton measureAreaButton;
    public final ImageView titleIcon;
    public final ImageButton optionsButton;
    public final ImageView infoIcon;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout measureDistanceLayout;
    public final LinearLayout measureAreaLayout;
    public final LinearLayout firstOptionLayout;
    public final LinearLayout secondOptionLayout;
    public final LinearLayout thirdOptionLayout;
    public final LinearLayout fourthOptionLayout;
    public final LinearLayout undoLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout infoPanel;
    public final TextView titleText;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;
    public final TextView valueText13;
    public final TextView valueText14;
    public final TextView valueText15;
    public final TextView valueText16;
    public final TextView valueText17;
    public final TextView valueText18;
    public final TextView valueText19;
    public final ImageButton backButton;
    /**
     * Nested bindings are typed by their abstract bases; OrganizationSelectionBinding extends
     * BaseFilterBinding and FilterListBinding extends BaseListBinding, so these fields can hold
     * such subclasses.
     */
    public final BaseFilterBinding contentBinding;
    public final BaseSearchBinding toolbarBinding;
    public final BaseListBinding listBinding;
    public final ImageButton filterButton;
    /**
     * Not final: it stays null until a subclass assigns it, and readers must handle null, as
     * CheckedChangeListener does.
     */
    public FieldMapViewModel viewModel;
    public final FieldWorkTimeLineView timeLineView;
    public final ListSectionBinding sectionListBinding;

    /**
     * Parameters follow the layout's order rather than the field order; each argument is stored
     * once, unchanged and without null checks.
     */
    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               BottomNavigationView bottomNavigationView, ProgressBar progressBar, CheckBox checkBox,
                               CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5,
                               CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, TextView textView,
                               FieldWorkTimeLineView fieldWorkTimeLineView, FrameLayout frameLayout, ImageButton imageButton,
                               ListSectionBinding listSectionBinding, BaseFilterBinding baseFilterBinding,
                               BaseSearchBinding baseSearchBinding, BaseListBinding baseListBinding,
                               ImageButton imageButton2, ImageView imageView, ImageView imageView2, ImageView imageView3,
                               ImageView imageView4, ImageButton imageButton3, ImageView imageView5, ImageButton imageButton4,
                               ImageView imageView6, LinearLayout linearLayout, ConstraintLayout constraintLayout2,
                               LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
                               LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
                               LinearLayout linearLayout8, ConstraintLayout constraintLayout3, ProgressBar progressBar2,
                               RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4,
                               TextView textView5, TextView textView6, TextView textView7, TextView textView8,
                               TextView textView9, TextView textView10, TextView textView11, TextView textView12,
                               TextView textView13, TextView textView14, TextView textView15, TextView textView16,
                               TextView textView17, TextView textView18, TextView textView19, TextView textView20,
                               ImageButton imageButton5) {
        // 30 sizes the base class's observable-field slots, so a subclass's observer ids must stay
        // below 30.
        super(bindingComponent, root, 30);
        this.bottomNavigation = bottomNavigationView;
        // The first ProgressBar parameter becomes progressBar; the second, passed after
        // constraintLayout3, becomes loadingBar.
        this.progressBar = progressBar;
        // checkBox to checkBox5 become geozoneNamesCheckBox, geozonesCheckBox, inFieldCheckBox,
        // offlineCheckBox and tracksCheckBox; swapping arguments here would make
        // CheckedChangeListener write the wrong flag.
        this.geozoneNamesCheckBox = checkBox;
        this.geozonesCheckBox = checkBox2;
        this.inFieldCheckBox = checkBox3;
        this.offlineCheckBox = checkBox4;
        this.tracksCheckBox = checkBox5;
        this.coordinatorLayout = coordinatorLayout;
        // The ConstraintLayout passed right after the CoordinatorLayout becomes rootLayout, and
        // the third one, passed after linearLayout8, becomes infoPanel.
        this.rootLayout = constraintLayout;
        // The lone TextView passed before the time line view becomes titleText; textView2 to
        // textView20 fill valueText1 to valueText19 below.
        this.titleText = textView;
        this.timeLineView = fieldWorkTimeLineView;
        this.frameContainer = frameLayout;
        this.filterButton = imageButton;
        // The nested bindings arrive as ListSectionBinding, BaseFilterBinding, BaseSearchBinding
        // and BaseListBinding and are stored as sectionListBinding, contentBinding, toolbarBinding
        // and listBinding.
        this.sectionListBinding = listSectionBinding;
        this.contentBinding = baseFilterBinding;
        this.toolbarBinding = baseSearchBinding;
        this.listBinding = baseListBinding;
        this.measureDistanceButton = imageButton2;
        // imageView to imageView4 become imageFirst, refreshIcon, closeOptionsIcon and headerIcon;
        // imageView5 and imageView6, which follow ImageButtons, become titleIcon and infoIcon.
        this.imageFirst = imageView;
        this.refreshIcon = imageView2;
        this.closeOptionsIcon = imageView3;
        this.headerIcon = imageView4;
        this.measureAreaButton = imageButton3;
        this.titleIcon = imageView5;
        this.optionsButton = imageButton4;
        this.infoIcon = imageView6;
        // linearLayout becomes bottomLayout, constraintLayout2 becomes detailsLayout, and
        // linearLayout2 to linearLayout8 fill the two measure layouts, the four option layouts and
        // undoLayout in that order.
        this.bottomLayout = linearLayout;
        this.detailsLayout = constraintLayout2;
        this.measureDistanceLayout = linearLayout2;
        this.measureAreaLayout = linearLayout3;
        this.firstOptionLayout = linearLayout4;
        this.secondOptionLayout = linearLayout5;
        this.thirdOptionLayout = linearLayout6;
        this.fourthOptionLayout = linearLayout7;
        this.undoLayout = linearLayout8;
        this.infoPanel = constraintLayout3;
        this.loadingBar = progressBar2;
        this.recyclerView = recyclerView;
        // Each value text is offset by one from its parameter: valueTextN receives textView(N+1),
        // so textView20 lands in valueText19.
        this.valueText1 = textView2;
        this.valueText2 = textView3;
        this.valueText3 = textView4;
        this.valueText4 = textView5;
        this.valueText5 = textView6;
        this.valueText6 = textView7;
        this.valueText7 = textView8;
        this.valueText8 = textView9;
        this.valueText9 = textView10;
        this.valueText10 = textView11;
        this.valueText11 = textView12;
        this.valueText12 = textView13;
        this.valueText13 = textView14;
        this.valueText14 = textView15;
        this.valueText15 = textView16;
        this.valueText16 = textView17;
        this.valueText17 = textView18;
        this.valueText18 = textView19;
        this.valueText19 = textView20;
        // The last ImageButton becomes backButton; the earlier ones become filterButton,
        // measureDistanceButton, measureAreaButton and optionsButton in that order.
        this.backButton = imageButton5;
    }

    /**
     * Left to subclasses; CheckedChangeListener reads the viewModel field directly, so an
     * implementation must store the model there for checkbox changes to reach it.
     */
    public abstract void setViewModel(FieldMapViewModel viewModel);
}
