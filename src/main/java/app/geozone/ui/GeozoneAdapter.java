/*
 * Serves two RecyclerView lists, chosen by mode. In mode 0, items holds GeozoneChild values shown
 * in item_geozone rows through BindingViewHolder, and a row click passes the child's LatLng to
 * callback. In other modes, items holds FieldDetails shown as field rows or section headers. A
 * field click passes the FieldDetails to callback, but only when its iconVisible is true. The
 * items list is kept as given, so callers that change it must notify the adapter.
 */
package app.geozone.ui;

import farm.soft.field.works.helpers.AppContextHolder;

import app.binding.BaseTextBinding;
import binding.ItemFieldBinding;
import app.binding.ItemGeozoneBinding;
import binding.TrackRefreshTask;

import farm.soft.field.works.helpers.ActivityProvider;

import androidx.core.content.ContextCompat;

import fields.FieldDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import viewholders.FieldViewHolder;
import viewholders.SectionViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;
import farm.soft.field.works.screens.main.view.MainActivity;

import java.util.ArrayList;

public final class GeozoneAdapter extends RecyclerView.Adapter {
    // 0: geozone children, otherwise: field list with section headers
    public final int mode;

    public final ArrayList items;

    /**
     * Receives a LatLng in mode 0 and a FieldDetails in other modes, so its argument type depends
     * on mode.
     */
    public final Function1 callback;

    public GeozoneAdapter(ArrayList items, Function1 callback, int mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Mode 0 uses the position as the id and other modes use FieldDetails.id; RecyclerView
        // uses these only when stable ids are turned on.
        switch (this.mode) {
            case 0:
                return i;
            default:
                return ((FieldDetails) this.items.get(i)).id;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only mode 1 separates headers from fields. Every other mode falls to the base method,
        // which returns 0, so in mode 2 every row would be built as a field row.
        switch (this.mode) {
            case 1:
                return ((FieldDetails) this.items.get(i)).header ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0: {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
                GeozoneChild geozoneChild = (GeozoneChild) this.items.get(i);
                ItemGeozoneBinding itemGeozoneBinding = (ItemGeozoneBinding) bindingViewHolder.binding;
                itemGeozoneBinding.setItem(geozoneChild);
                // Key 0 takes the adapter first and the child second, and hands the child's
                // location to callback.
                bindingViewHolder.binding.itemLayout.setOnClickListener(new MultiClickListener(this, geozoneChild, 0));
                // Applies the new item to the views at once instead of on the next frame.
                bindingViewHolder.binding.executePendingBindings();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                FieldDetails fieldDetails = (FieldDetails) this.items.get(i);
                ActivityProvider provider = AppContextHolder.provider;
                // If provider has not been set yet, binding throws
                // UninitializedPropertyAccessException; the throw null line is never reached.
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                // The view type chosen in onCreateViewHolder decides which holder class this
                // holder can be cast to.
                if (viewHolder.getItemViewType() == 0) {
                    FieldViewHolder fieldViewHolder = (FieldViewHolder) viewHolder;
                    ItemFieldBinding itemFieldBinding = fieldViewHolder.binding;
                    itemFieldBinding.nameText.setText(fieldDetails.name);
                    itemFieldBinding.descriptionText.setText(fieldDetails.description);
                    TextView firstBadge = itemFieldBinding.firstBadgeView;
                    firstBadge.setText(fieldDetails.firstBadgeText);
                    TextView secondBadge = itemFieldBinding.secondBadgeView;
                    secondBadge.setText(fieldDetails.secondBadgeText);
                    // Key 3 takes the FieldDetails first and the adapter second, the reverse of
                    // key 0.
                    fieldViewHolder.itemView.setOnClickListener(new MultiClickListener(fieldDetails, this, 3));
                    ImageView iconView = itemFieldBinding.iconView;
                    // GONE, unlike INVISIBLE, also frees the space the icon would take.
                    if (fieldDetails.iconVisible) {
                        iconView.setVisibility(View.VISIBLE);
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                    // Badge backgrounds and text colours are resource ids; a null value leaves
                    // that view's current background or colour unchanged.
                    Integer firstBackground = fieldDetails.firstBadgeBackground;
                    // Drawables and colours are resolved against the MainActivity held by the
                    // provider, not the row's own context.
                    MainActivity activity = (MainActivity) provider.activity;
                    if (firstBackground != null) {
                        firstBadge.setBackground(ContextCompat.getDrawable(activity, firstBackground));
                    }
                    Integer secondBackground = fieldDetails.secondBadgeBackground;
                    if (secondBackground != null) {
                        secondBadge.setBackground(ContextCompat.getDrawable(activity, secondBackground));
                    }
                    Integer firstTextColor = fieldDetails.firstBadgeTextColor;
                    if (firstTextColor != null) {
                        firstBadge.setTextColor(ContextCompat.getColor(activity, firstTextColor.intValue()));
                    }
                    Integer secondTextColor = fieldDetails.secondBadgeTextColor;
                    if (secondTextColor != null) {
                        secondBadge.setTextColor(ContextCompat.getColor(activity, secondTextColor.intValue()));
                    }
                } else {
                    ((SectionViewHolder) viewHolder).binding.textView.setText(fieldDetails.name);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                TrackRefreshTask trackRefreshTask = (TrackRefreshTask) ViewDataBinding.inflateInternal(from, R.layout.item_geozone, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(trackRefreshTask, "inflate(inflater,parent,false)");
                return new BindingViewHolder(trackRefreshTask);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                RecyclerView.ViewHolder viewHolder;
                // View type 0 builds a field row; any other type builds a section header.
                if (i == 0) {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    ItemFieldBinding itemFieldBinding = (ItemFieldBinding) ViewDataBinding.inflateInternal(from, R.layout.item_field, viewGroup, false, null);
                    Intrinsics.checkNotNullExpressionValue(itemFieldBinding, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
                    viewHolder = new FieldViewHolder(itemFieldBinding);
                } else {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    BaseTextBinding baseTextBinding = (BaseTextBinding) ViewDataBinding.inflateInternal(from, R.layout.item_section_header, viewGroup, false, null);
                    Intrinsics.checkNotNullExpressionValue(baseTextBinding, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
                    viewHolder = new SectionViewHolder(baseTextBinding);
                }
                return viewHolder;
            }
        }
    }
}
