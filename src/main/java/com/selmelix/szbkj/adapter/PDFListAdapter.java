/*
 * Shows PDF entries by name in a RecyclerView and reports taps on each row's go-to view to the
 * listener given at construction. Data arrives only through setList, which replaces the whole list
 * and refreshes every row. Until setList is called, the adapter shows nothing.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnPDFListAdapterListener;
import com.leon.base.model.PDF;

import java.util.List;

public class PDFListAdapter extends RecyclerView.Adapter<PDFListAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied; null means no rows, since getItemCount then returns 0.
     */
    private List<PDF> list;

    private OnPDFListAdapterListener onPDFListAdapterListener;

    public PDFListAdapter(Context mContext, OnPDFListAdapterListener onPDFListAdapterListener) {
        this.context = mContext;
        this.onPDFListAdapterListener = onPDFListAdapterListener;
    }

    /**
     * Replaces the list and redraws all rows; passing null empties the view.
     */
    public void setList(List<PDF> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_pdf, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.name_tv.setText(list.get(position).getName());

        // Reports the adapter position bound here, so the listener must read the item from the
        // same list passed to setList. With a null listener the tap does nothing.
        viewHolder.go_to_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPDFListAdapterListener != null) {
                    onPDFListAdapterListener.onPDFListSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the name and go-to views of one item_pdf row so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView go_to_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            go_to_tv = itemView.findViewById(R.id.go_to_tv);
        }
    }
}
