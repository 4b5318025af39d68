/*
 * Draws a horizontal step indicator: numbered circles joined by lines, with the current step
 * highlighted and answered steps shown as a check mark. The owner supplies steps with setList,
 * then moves the highlight with setCurrentPosition and marks steps done with setAnsweredPosition.
 * Both change the MultiIndicator objects in place and need setList to have run first and a
 * position inside the list.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.model.MultiIndicator;

import java.util.List;

public class MultiIndicatorAdapter extends RecyclerView.Adapter<MultiIndicatorAdapter.ViewHolder> {
    private List<MultiIndicator> list;
    private Context context;

    public MultiIndicatorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MultiIndicator> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        // Clearing every flag before setting one leaves exactly one current step, and the full
        // refresh redraws both the old and the new current row.
        for (MultiIndicator multiIndicator : list) {
            multiIndicator.setCurrent(false);
        }
        list.get(currentPosition).setCurrent(true);
        notifyDataSetChanged();
    }

    /**
     * Only one row changes, so notifyItemChanged is enough; nothing in this adapter sets the
     * status back from 1.
     */
    public void setAnsweredPosition(int position) {
        list.get(position).setStatus(1);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Status 1 replaces the number with a check mark; otherwise the label is one-based, so
        // position 2 shows "3".
        holder.indicator_tv.setText(list.get(position).getStatus() == 1 ? "✓" : String.valueOf(position + 1));
        // The first step has no left line and the last has no right line, so the chain starts and
        // ends at a circle; a single-step list shows neither line.
        holder.left_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.right_line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.back_view.setVisibility(list.get(position).isCurrent() ? View.VISIBLE : View.INVISIBLE);
        // Current or answered steps draw fully opaque and all others fade to 0.43; for example,
        // with step 2 current, an unanswered step 5 is faded.
        float alpha = (list.get(position).isCurrent() || list.get(position).getStatus() == 1) ? 1f : 0.43f;
        holder.center_layout.setAlpha(alpha);
        holder.left_line.setAlpha(alpha);
        holder.right_line.setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * This holder is an inner class, not static, so each instance keeps a reference to its
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View left_line, right_line, back_view;
        FrameLayout center_layout;
        TextView indicator_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            left_line = itemView.findViewById(R.id.left_line);
            right_line = itemView.findViewById(R.id.right_line);
            back_view = itemView.findViewById(R.id.back_view);
            center_layout = itemView.findViewById(R.id.center_layout);
            indicator_tv = itemView.findViewById(R.id.indicator_tv);
        }
    }
}
