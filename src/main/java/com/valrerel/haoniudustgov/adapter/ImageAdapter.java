/*
 * RecyclerView adapter that shows one item_img row per drawable id in imageResources and reports
 * row clicks to an optional OnImageClickListener. The array starts empty, so the adapter shows no
 * rows.
 */
package com.valrerel.haoniudustgov.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrerel.haoniudustgov.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private int[] imageResources = {};

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.imageView.setImageResource(imageResources[position]);
        // The tag records the bound position for code that holds only the ImageView.
        holder.imageView.setTag(position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // adding it to the parent early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new ImageViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return imageResources.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener also works after rows
                    // exist; with none set, clicks are ignored.
                    if (getOuter().listener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the row is being
                        // removed, and it is passed on unchecked.
                        getOuter().listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        final ImageAdapter getOuter() {
            return ImageAdapter.this;
        }
    }


    public interface OnImageClickListener {
        void onItemClick(View view, int position);
    }

    public OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

}
