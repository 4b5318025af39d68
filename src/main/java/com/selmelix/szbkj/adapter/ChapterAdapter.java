/*
 * Lists chapters with their name, question total, answered count and percent, and reports a tapped
 * row by posting a ChapterItemClickEvent on the default EventBus instead of calling a listener. A
 * subscriber gets the zero-based row position and must map it back to the list this adapter was
 * given through setList.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.ChapterItemClickEvent;
import com.leon.base.model.Chapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    private Context context;
    private List<Chapter> list;

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Chapter> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getName());
        // These values go to setText unchanged, so the chapter model must supply them already
        // formatted for display.
        holder.total_count_tv.setText(list.get(position).getNumber());
        holder.answered_count_tv.setText(list.get(position).getAnswered_count());
        holder.percent_tv.setText(list.get(position).getPercent());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus decouples the row from its screen: any subscriber registered on the
                // default bus receives the position, and nothing reacts if none is registered.
                EventBus.getDefault().post(new ChapterItemClickEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList runs the list is null, which gives zero rows, so onBindViewHolder is
        // never reached with a null list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView name_tv, total_count_tv, answered_count_tv, percent_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
            answered_count_tv = itemView.findViewById(R.id.answered_count_tv);
            total_count_tv = itemView.findViewById(R.id.total_count_tv);
            percent_tv = itemView.findViewById(R.id.percent_tv);
        }
    }
}
