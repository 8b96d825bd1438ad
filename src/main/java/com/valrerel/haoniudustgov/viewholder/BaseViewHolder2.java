/*
 * Base holder for VisitableAdapter rows. Subclasses fill their views in bind from the data item,
 * its position, the adapter and the selected positions, and look views up through getView, which
 * caches each id's view per holder.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.valrerel.haoniudustgov.adapter.VisitableAdapter;

import java.util.List;

/**
 * VisitableAdapter 的 ViewHolder 基类，getView 缓存查找过的控件
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; a holder keeps its itemView across rebinds, so cached views stay valid for
     * its whole life.
     */
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public View getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id caches null, so each later call for that id searches again.
            views.put(id, view);
        }
        return view;
    }

    public abstract void bind(T data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions);
}
