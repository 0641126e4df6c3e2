/*
 * Wraps the filter dialog's views: inflate creates the layout and bind looks up the close button,
 * search field and list by id, casting each to its type. The root must be a LinearLayout, since
 * bind casts it so.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

/**
 * View binding of fragment_filter, the filter dialog with its search field and list.
 */
public final class FragmentFilterBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final EditText searchField;
    public final RecyclerView recyclerView;

    private FragmentFilterBinding(LinearLayout rootView, ImageView closeButton, EditText searchField,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so layout params come from parent without adding the view;
        // adding it below when asked matches inflating with attach true. parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById gives null for an id absent from the layout, so a field can be null; a view
        // of another type makes its cast throw ClassCastException.
        return bind(root);
    }

    public static FragmentFilterBinding bind(View rootView) {
        return new FragmentFilterBinding((LinearLayout) rootView, (ImageView) rootView.findViewById(R.id.closeButton),
                (EditText) rootView.findViewById(R.id.searchField),
                (RecyclerView) rootView.findViewById(R.id.recyclerView));
    }
}
