/*
 * Shows examination levels as selectable chips and highlights the selected one with accent text
 * and a filled background. A tap clears the selected flag on every level in the list, sets it on
 * the tapped one, persists that level through DBUtils and then redraws all rows, so after any tap
 * at most one chip is highlighted.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.leon.base.model.ExaminationLevel;
import com.leon.base.utils.DBUtils;

import java.util.List;

public class ChoiceExaminationLevelAdapter extends RecyclerView.Adapter<ChoiceExaminationLevelAdapter.ViewHolder> {
    private Context context;
    private List<ExaminationLevel> list;

    public ChoiceExaminationLevelAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ExaminationLevel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_examination_level, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.level_tv.setText(list.get(position).getName());
        // A level counts as selected only when getSelected() returns 1; any other value draws the
        // unselected text color and stroked background.
        holder.level_tv.setTextColor(context.getResources().getColor(list.get(position).getSelected() == 1 ? R.color.color_ec652d : R.color.color_1a1a1a));
        holder.level_tv.setBackground(context.getResources().getDrawable(list.get(position).getSelected() == 1 ? R.drawable.shape_corner_6_solid_e2ebff : R.drawable.shape_corner_6_stroke_e8e8e8));
        holder.level_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are changed on the same list objects the caller passed to setList, so
                // the caller sees the new selection without a copy being returned.
                for (ExaminationLevel examinationLevel : list) {
                    examinationLevel.setSelected(0);
                }
                list.get(position).setSelected(1);
                // Storage happens after the in-memory flags are updated, so the level passed here
                // already carries selected = 1.
                DBUtils.getInstance().setExaminationLevelSelected(list.get(position));
                // A full refresh is needed because the previously selected row, at any position,
                // must lose its highlight as well.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView level_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            level_tv = itemView.findViewById(R.id.level_tv);
        }
    }
}
