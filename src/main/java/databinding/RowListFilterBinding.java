/*
 * Wraps one row of the filter list: inflate creates row_list_filter and hands it to bind, which
 * takes the root as both rootView and itemRow and finds the title by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import farm.soft.field.works.R;

/**
 * View binding of row_list_filter, one row of the filter dialog's list.
 */
public final class RowListFilterBinding {
    private final LinearLayout rootView;
    public final LinearLayout itemRow;
    public final TextView titleText;

    private RowListFilterBinding(LinearLayout rootView, LinearLayout itemRow, TextView titleText) {
        this.rootView = rootView;
        this.itemRow = itemRow;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RowListFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach false here and addView below keep parent's layout params while leaving the choice
        // to attach to the caller.
        View root = inflater.inflate(R.layout.row_list_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowListFilterBinding bind(View rootView) {
        // The row's root is itself the item row, so both fields refer to the same LinearLayout; a
        // root of another type fails this cast.
        LinearLayout itemRow = (LinearLayout) rootView;
        return new RowListFilterBinding(itemRow, itemRow, (TextView) rootView.findViewById(R.id.titleText));
    }
}
