/*
 * Fills a popup list with examination level names separated by divider lines and reports a tap to
 * a registered listener as the zero-based position. Unlike the level chips it keeps no selection
 * state and stores nothing; the listener decides what the choice means.
 */
package com.selmelix.szbkj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnLevelPopupAdapterListener;
import com.leon.base.model.ExaminationLevel;

import java.util.List;

public class LevelPopupAdapter extends RecyclerView.Adapter<LevelPopupAdapter.ViewHolder> {
    private List<ExaminationLevel> list;
    private OnLevelPopupAdapterListener onLevelPopupAdapterListener;

    public void setList(List<ExaminationLevel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No Context is held, so inflation uses the parent's context.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getName());
        // The last row hides its divider so no line sits under the final entry; INVISIBLE rather
        // than GONE keeps the divider's space, so every row keeps the same height.
        holder.bottom_line_view.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (onLevelPopupAdapterListener != null) {
                    onLevelPopupAdapterListener.onLevelPopupSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnLevelPopupAdapterListener(OnLevelPopupAdapterListener onLevelPopupAdapterListener) {
        this.onLevelPopupAdapterListener = onLevelPopupAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        View bottom_line_view;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            bottom_line_view = itemView.findViewById(R.id.bottom_line_view);
        }
    }
}
