/*
 * Binds a profile screen's texts and click listeners to a FieldMapViewModel by tracking which
 * inputs changed with bits in mDirtyFlags. onFieldChange and invalidateAll set those bits.
 * executeBindings takes and clears them under the lock, reads only the view-model values whose
 * masks match, and then pushes the results into the text views and listeners. The constructor maps
 * the inflated views into slots, registers the binding on the root and schedules a first full
 * bind. The two click handlers are created once, cached in fields and pointed at the current view
 * model on each bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import farm.soft.field.works.R;
import farm.soft.field.works.helpers.api.responses.OrganizationData;
import farm.soft.field.works.helpers.api.responses.userinfo.UserInfoStruct;
import app.fieldmap.FieldMapViewModel;

public final class OrganizationProfileBinding extends ListSectionBinding  {

    /**
     * Maps layout view ids to slot indices in the array that mapBindings fills; this table
     * supplies slots 8 to 25.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Kept between binds so the same handler object is reused and only its screen is updated.
     */
    public MapScreenClickHandler logoutListener;
    public MapScreenClickHandler goBackListener;

    static { VIEW_INDEXES = new SparseIntArray(); VIEW_INDEXES.put(R.id.scrollView, 8); VIEW_INDEXES.put(R.id.textView8, 9); VIEW_INDEXES.put(R.id.space9, 10); VIEW_INDEXES.put(R.id.barrier, 11); VIEW_INDEXES.put(R.id.textView9, 12); VIEW_INDEXES.put(R.id.textView10, 13); VIEW_INDEXES.put(R.id.line1, 14); VIEW_INDEXES.put(R.id.greenLineFar, 15); VIEW_INDEXES.put(R.id.textView11, 16); VIEW_INDEXES.put(R.id.line100, 17); VIEW_INDEXES.put(R.id.greenLineLast, 18); VIEW_INDEXES.put(R.id.textView12, 19); VIEW_INDEXES.put(R.id.line2, 20); VIEW_INDEXES.put(R.id.greenLineClose, 21); VIEW_INDEXES.put(R.id.textView13, 22); VIEW_INDEXES.put(R.id.textView14, 23); VIEW_INDEXES.put(R.id.herbicideIcon, 24); VIEW_INDEXES.put(R.id.space8, 25); }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change flagged while this method
        // runs sets fresh bits and causes another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOrganizationDataName = null;
        FieldMapViewModel viewModel = this.viewModel;
        OrganizationData viewModelOrganizationData = null;
        String viewModelUserInfoEmail = null;
        ObservableField viewModelOrganizationData1 = null;
        MapScreenClickHandler logoutHandler = null;
        String viewModelUserInfoOrganizationBranch = null;
        UserInfoStruct viewModelUserInfoValue = null;
        MapScreenClickHandler goBackHandler = null;
        String viewModelUserInfoPosition = null;
        ObservableField viewModelUserInfo = null;
        String viewModelUserInfoFullName = null;

        // 0xf covers all four flags, so any pending bit enters this reading phase.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is flags 0, 2 and 3: organizationData, the view model itself, or a full
            // invalidate. For example, invalidateAll leaves 0x8, and 0x8 & 0xd is 0x8, so this
            // block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.organizationData
                    viewModelOrganizationData1 = viewModel.organizationData;
                }
                // The registration slot must match the localFieldId handled in onFieldChange():
                // slot 0 is organizationData and slot 1 is userInfo. It runs even when the
                // observable is null, so a previously watched observable is replaced rather than
                // left registered.
                updateRegistration(0, viewModelOrganizationData1);


                if (viewModelOrganizationData1 != null) {
                    // read the value held by viewModel.organizationData
                    viewModelOrganizationData = (OrganizationData) viewModelOrganizationData1.get();
                }


                if (viewModelOrganizationData != null) {
                    // read viewModel.organizationData value's name
                    viewModelOrganizationDataName = viewModelOrganizationData.getName();
                }
            }

            // 0xe is flags 1, 2 and 3. A userInfo change alone (0x2) refreshes these four strings,
            // but 0x2 & 0xd is 0, so the organization name is not reread.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                // Slot 1 pairs with case 1 in onFieldChange.
                updateRegistration(1, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read the value held by viewModel.userInfo
                    viewModelUserInfoValue = (UserInfoStruct) viewModelUserInfo.get();
                }


                // If userInfo or its value is null, all four strings stay null and the matching
                // text views are cleared below.
                if (viewModelUserInfoValue != null) {
                    // read viewModel.userInfo value's email
                    viewModelUserInfoEmail = viewModelUserInfoValue.getEmail();
                    // read viewModel.userInfo value's organizationBranch
                    viewModelUserInfoOrganizationBranch = viewModelUserInfoValue.getOrganizationBranch();
                    // read viewModel.userInfo value's fullName
                    viewModelUserInfoFullName = viewModelUserInfoValue.getFullName();
                    // read viewModel.userInfo value's jobPosition
                    viewModelUserInfoPosition = viewModelUserInfoValue.getJobPosition();
                }
            }


            // 0xc is flags 2 and 3 only, so a change in either observable never touches the
            // handlers. With a null view model both handlers stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // cached click handlers, pointed at the current view model
                logoutHandler = logoutListener;
                if (logoutHandler == null) {
                    // Created lazily with a fixed int argument; later binds reuse it and only
                    // reassign its screen.
                    logoutHandler = new MapScreenClickHandler(23);
                    logoutListener = logoutHandler;
                }
                logoutHandler.screen = viewModel;


                goBackHandler = goBackListener;
                if (goBackHandler == null) {
                    goBackHandler = new MapScreenClickHandler(22);
                    goBackListener = goBackHandler;
                }
                goBackHandler.screen = viewModel;
            }
        }

        // This runs even when the view model is null, and in that case it sets both listeners to
        // null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(logoutHandler);
            this.backView.setOnClickListener(goBackHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelUserInfoEmail);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelUserInfoOrganizationBranch);
            TextViewBindingAdapter.setText(this.valueText2, viewModelUserInfoFullName);
            TextViewBindingAdapter.setText(this.valueText3, viewModelUserInfoPosition);
        }
        // Only the organization name depends on organizationData; all other texts come from
        // userInfo.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.valueText1, viewModelOrganizationDataName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, including the 0x8 that invalidateAll leaves
            // before the first bind.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x8 falls inside every mask that
            // executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        // Asks the base to schedule executeBindings instead of binding synchronously here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrganizationData((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrganizationData(ObservableField ViewModelOrganizationData, int fieldId) {
        // fieldId 0 stands for a change of the whole held value, as ObservableField.set reports
        // it. Any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base that the flag was set and a rebind is needed.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField ViewModelUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 matches only the 0xe mask, so only the four user texts are rebound.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Held here, not in the base class, because the base constructor takes no slot for it.
     */
    public View backView;

    public OrganizationProfileBinding(View root) {
        // Collects the inflated views into a 26-slot array, using VIEW_INDEXES for the id-mapped
        // slots.
        this(root, mapBindings(null, root, 26, null, VIEW_INDEXES));
    }

    // Slot 24 (herbicideIcon) is the base's image; the plot list takes no slot and is found by id.
    private OrganizationProfileBinding(View root, Object[] bindings) {
        // Slots 1 and 3 to 7 go to the base; slot 2 is read separately into backView below.
        this(null, root, (ConstraintLayout) bindings[1], (ImageView) bindings[24], (RecyclerView) root.findViewById(R.id.plotList), (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.backView = (View) bindings[2];
        // The tags served only to locate these views; they are cleared once each view is held in a
        // field.
        root.setTag(null);
        this.rootLayout.setTag(null);
        this.backView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Sets 0x8 so the first bind fills every text and both listeners.
        invalidateAll();
    }

    public OrganizationProfileBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ImageView imageView, RecyclerView recyclerView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Passes the resolved views to ListSectionBinding, which exposes them as the fields used
        // in executeBindings.
        super(bindingComponent, root, layout, imageView, recyclerView, textView1, textView2, textView3, textView4, textView5);
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.organizationData
        flag 1 (0x2L): viewModel.userInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null, set by invalidateAll
    flag mapping end*/
}
