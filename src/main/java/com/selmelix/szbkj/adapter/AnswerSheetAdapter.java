/*
 * Renders a grid of numbered answer-sheet cells, one per Topic, styling each by the topic's answer
 * status and shrinking the number's text as the index grows. The owner supplies topics through
 * setList, which swaps the list reference and redraws every cell, and registers a listener that
 * receives the tapped cell's zero-based position. Answer status is read only at bind time, so a
 * status change shows only once the cell is rebound, for example after setList is called again.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnAnswerSheetAdapterListener;
import com.leon.base.model.Topic;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.ViewHolder> {

    private Context context;
    private List<Topic> list;

    private OnAnswerSheetAdapterListener onAnswerSheetAdapterListener;

    public AnswerSheetAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Topic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Labels are one-based, so position 0 shows "1".
        holder.number_tv.setText(String.valueOf(position + 1));
        // Thresholds test the position, not the label: position 98 (label "99") gets 18, position
        // 99 (label "100") gets 14, and position 1000 (label "1001") gets 10.
        float ts = 0;
        if (position < 99) {
            ts = 18;
        } else if (position <= 999) {
            ts = 14;
        } else if (position <= 9999) {
            ts = 10;
        }
        holder.number_tv.setTextSize(ts);
        // Status 0, 1 and 2 select the normal, correct and error styles; any other value leaves
        // the background and color the recycled holder last had.
        switch (list.get(position).getAnswer_status()) {
            case 0:
                holder.number_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_sheet_normal));
                holder.number_tv.setTextColor(context.getResources().getColor(com.leon.base.R.color.color_999999));
                break;
            case 1:
                holder.number_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_sheet_correct));
                holder.number_tv.setTextColor(context.getResources().getColor(R.color.color_1da86c));
                break;
            case 2:
                holder.number_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_sheet_error));
                holder.number_tv.setTextColor(context.getResources().getColor(R.color.color_cf3838));
                break;
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks, while the position is fixed at bind time.
        holder.number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAnswerSheetAdapterListener != null) {
                    onAnswerSheetAdapterListener.onAnswerSheetItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnAnswerSheetAdapterListener(OnAnswerSheetAdapterListener onAnswerSheetAdapterListener) {
        this.onAnswerSheetAdapterListener = onAnswerSheetAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView number_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            number_tv = itemView.findViewById(R.id.number_tv);
        }
    }
}
