// Stand-in for the mapper the data-binding compiler generates: each layout that is inflated
// through ViewDataBinding.inflateInternal or included in a bound layout, and its binding.
package androidx.databinding;

import android.view.View;

import app.binding.EmptyTaskItemBinding;
import app.binding.FilterListBinding;
import app.binding.FilterSheetBinding;
import app.binding.ItemGeozoneBinding;
import app.binding.LastPointBinding;
import app.binding.OrganizationProfileBinding;
import app.binding.OrganizationSelectionBinding;
import app.binding.SearchBindingImpl;
import app.binding.TextHeaderBinding;
import app.binding.WorkItemBinding;
import binding.AutoUpdateDialogBinding;
import binding.ItemFieldBinding;
import binding.StatisticBinding;
import farm.soft.field.works.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unlike the mapper the data-binding compiler generates, which checks the root view's
        // layout tag and throws IllegalArgumentException when it does not match, this stub binds
        // any view by layout id alone.
        if (layoutId == 2131492892) return new OrganizationSelectionBinding(view);
        if (layoutId == 2131492895) return new OrganizationProfileBinding(view);
        if (layoutId == 2131492899) return new LastPointBinding(view);
        if (layoutId == 2131492918) return new AutoUpdateDialogBinding(view);
        if (layoutId == 2131492920) return new EmptyTaskItemBinding(view);
        if (layoutId == 2131492929) return new ItemGeozoneBinding(view);
        if (layoutId == 2131492933) return new WorkItemBinding(view);
        if (layoutId == 2131492935) return new ItemFieldBinding(view);
        if (layoutId == 2131492936) return new TextHeaderBinding(view);
        if (layoutId == 2131492993) return new SearchBindingImpl(view);
        if (layoutId == 2131493015) return new FilterListBinding(view);
        if (layoutId == R.layout.filter_sheet) return new FilterSheetBinding(view);
        if (layoutId == R.layout.item_statistic) return new StatisticBinding(view);
        return null;
    }
}
