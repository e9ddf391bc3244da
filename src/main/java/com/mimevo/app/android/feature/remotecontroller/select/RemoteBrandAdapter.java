/*
 * Keeps allList, a private copy of the brands given, and showList, the rows on screen, which both
 * setList and the Filter build from allList through filterList. The query last published is stored
 * in lastQuery, so replaceData filters new data the same way instead of showing it all. The Filter
 * computes a match list on its worker thread and swaps it into showList on the main thread, then
 * redraws every row.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.irgateway.RemoteBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the brands of one remote category, one name a row; getFilter() narrows the rows to the
 * brands whose name contains the typed text (an empty text shows all), and a tap hands the
 * brand's id to the ItemClickListener.
 */
public class RemoteBrandAdapter extends BaseYwAdapter<RemoteBrandAdapter.DataViewHolder> implements Filterable {
    private List<RemoteBrand> allList = new ArrayList<>();
    private List<RemoteBrand> showList = new ArrayList<>();
    private ItemClickListener clickListener;
    /**
     * Starts empty, so the constructor's setList shows every brand.
     */
    private CharSequence lastQuery = "";

    public interface ItemClickListener {
        void onBrandClick(String brandId);
    }

    public RemoteBrandAdapter(List<RemoteBrand> list, ItemClickListener clickListener) {
        this.clickListener = clickListener;
        setList(list);
    }

    private void setList(List<RemoteBrand> list) {
        // Copied, so later changes to the caller's list do not change the rows; null gives an
        // empty list.
        allList = list == null ? new ArrayList<RemoteBrand>() : new ArrayList<>(list);
        showList = filterList(lastQuery);
    }

    /**
     * Shows a new brand list, keeping the filter text last applied.
     */
    public void replaceData(List<RemoteBrand> list) {
        setList(list);
        notifyDataSetChanged();
    }

    private List<RemoteBrand> filterList(CharSequence query) {
        // Trimmed and lowercased with Locale.ROOT, so case and surrounding spaces do not matter: "
        // AL " becomes "al", matching Alpha and Royal but not Beta.
        String q = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        // Null, empty and all-space queries show every brand, as a fresh copy of allList.
        if (q.isEmpty()) {
            return new ArrayList<>(allList);
        }
        List<RemoteBrand> result = new ArrayList<>();
        for (RemoteBrand brand : allList) {
            String name = brand.getBrand_name();
            // A brand with no name never matches a non-empty query, but still shows when the query
            // is empty.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(q)) {
                result.add(brand);
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<RemoteBrand> list = filterList(constraint);
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Set only when results publish, so replaceData reapplies the last finished query,
                // not one still being filtered.
                lastQuery = constraint == null ? "" : constraint;
                showList = (List<RemoteBrand>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_brand, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // The brand is captured at bind time; rebinding a reused holder replaces the listener, so
        // a tap reports the brand now shown.
        final RemoteBrand brand = showList.get(position);
        holder.tvBrand.setText(brand.getBrand_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing.
                if (clickListener != null) {
                    clickListener.onBrandClick(brand.getBrand_id());
                }
            }
        });
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBrand;

        public DataViewHolder(View view) {
            super(view);
            tvBrand = view.findViewById(R.id.tv_brand);
        }
    }
}
