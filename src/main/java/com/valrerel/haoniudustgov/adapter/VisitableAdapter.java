/*
 * RecyclerView adapter for a mixed list of Visitable items whose row types come from an
 * ItemTypeFactoryImpl. Each item reports its view type through type(typeFactory); that value is
 * also the layout resource to inflate, and the factory turns it into the matching BaseViewHolder2.
 * Each holder then receives the item, its position, this adapter and the selection list in bind.
 */
package com.valrerel.haoniudustgov.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;
import com.valrerel.haoniudustgov.adapter2.ItemTypeFactoryImpl;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.viewholder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class VisitableAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    /**
     * Kept by reference, not copied, so a caller that adds to its own list and calls
     * notifyDataSetChanged updates the rows.
     */
    private List<Visitable> items;
    private Context context;

    private View.OnClickListener clickListener;
    private List<Integer> selectedPositions = new ArrayList<>();

    private ItemTypeFactory typeFactory;

    public VisitableAdapter(List<Visitable> items, Context context) {
        this.items = items;
        this.typeFactory = new ItemTypeFactoryImpl();
        this.context = context;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // Passing the adapter lets holders call its getters for the click listener, selection list
        // and context.
        holder.bind(items.get(position), position, this, selectedPositions);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type doubles as a layout resource id, so every type value an item returns must
        // be an inflatable layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return typeFactory.createHolder(viewType, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference; rows already bound keep the old list until they are bound
     * again.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type(typeFactory);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getLayoutManager();
    }
}
