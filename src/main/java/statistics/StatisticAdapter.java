/*
 * Binds StatisticItem rows. Each row gets the name, a volume text with its unit and an area text
 * with the R.string.ga unit. isStatisticOpen decides whether the expanded or the collapsed view is
 * shown. The click listener is built from the item and this adapter.
 */
package statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.geozone.ui.MultiClickListener;

import binding.StatisticBinding;

import farm.soft.field.works.R;
import farm.soft.field.works.helpers.api.responses.document.StatisticItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Statistic rows: the work name with its volume; a tap opens or closes the row's details (volume
 * and area).
 */
public final class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.Holder> {
    public final List<StatisticItem> items;

    public StatisticAdapter(List<StatisticItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(StatisticBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        StatisticItem item = this.items.get(position);
        StatisticBinding binding = holder.binding;
        // "0.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 3.456
        // gives "3.46" and 7.0 gives "7".
        DecimalFormat format = new DecimalFormat("0.##");
        Double volume = item.getActualVolume();
        String unit = item.getMeasureUnitValue();
        // A null volume is shown as 0. A null unit leaves an empty text after the space, so volume
        // 12.5 with no unit gives "12.5 ".
        String volumeText = format.format(volume != null ? volume : 0.0) + " " + (unit != null ? unit : "");
        Double area = item.getArea();
        binding.nameText.setText(item.getName());
        binding.collapsedView.setText(volumeText);
        // The collapsed line and the expanded volume line show the same text.
        binding.volumeText.setText(volumeText);
        binding.areaText.setText(format.format(area != null ? area : 0.0) + " " + binding.getRoot().getContext().getString(R.string.ga));
        // Both visibilities are set on every bind because holders are reused. Otherwise a holder
        // that last showed an open row would keep its expanded view for a closed one.
        if (item.isStatisticOpen()) {
            binding.expandedView.setVisibility(View.VISIBLE);
            binding.collapsedView.setVisibility(View.GONE);
        } else {
            binding.expandedView.setVisibility(View.GONE);
            binding.collapsedView.setVisibility(View.VISIBLE);
        }
        // A new listener is made per bind, so it refers to the item now at this position.
        binding.getRoot().setOnClickListener(new MultiClickListener(item, this, 4));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final StatisticBinding binding;

        public Holder(StatisticBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
