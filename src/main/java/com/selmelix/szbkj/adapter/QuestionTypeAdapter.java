/*
 * Lists question types, each row showing a label, an answered count and a total. Taps on a row's
 * go-to view are announced as a QuestionTypeItemClickEvent on the default EventBus rather than
 * through a listener. Any subscriber must map the posted position back onto the list given to
 * setList, which replaces the data and refreshes all rows.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.QuestionTypeItemClickEvent;
import com.leon.base.model.QuestionType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionTypeAdapter extends RecyclerView.Adapter<QuestionTypeAdapter.ViewHolder> {

    private Context context;

    /**
     * Null until setList is called; getItemCount treats null as zero rows.
     */
    private List<QuestionType> list;

    public QuestionTypeAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setList(List<QuestionType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_question_type, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The three texts come from the item's dictionary label, answered count and number fields.
        viewHolder.name_tv.setText(list.get(position).getDictLabel());
        viewHolder.current_tv.setText(list.get(position).getAnswered_count());
        viewHolder.total_tv.setText(list.get(position).getNumber());

        viewHolder.go_to_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the row position travels with the event, not the QuestionType itself.
                EventBus.getDefault().post(new QuestionTypeItemClickEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView current_tv;
        TextView total_tv;
        TextView go_to_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            current_tv = itemView.findViewById(R.id.current_tv);
            total_tv = itemView.findViewById(R.id.total_tv);
            go_to_tv = itemView.findViewById(R.id.go_to_tv);
        }
    }
}
