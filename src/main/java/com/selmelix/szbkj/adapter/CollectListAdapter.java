/*
 * Lists collected topics, each showing its question text or, when it has no question, its shared
 * content, together with the date it was collected. Tapping a row starts ExamActivity with
 * topic_type 4 and the row's position; that index only identifies the right topic if the activity
 * sees the collection in the same order as this list.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.activity.ExamActivity;
import com.leon.base.model.Topic;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.ViewHolder> {
    private Context context;
    private List<Topic> list;

    public CollectListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Topic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A topic with no question falls back to getShareContent(), which must then be non-null
        // for binding to succeed.
        if (list.get(position).getQuestion() != null) {
            holder.content_tv.setText(list.get(position).getQuestion().getQuestionContent());
        } else {
            holder.content_tv.setText(list.get(position).getShareContent().getContent());
        }

        holder.date_tv.setText(list.get(position).getCollect_date());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamActivity.class);
                // The extras are topic_type 4 and the zero-based position captured when the row
                // was bound.
                intent.putExtra("topic_type", 4);
                intent.putExtra("collect_position", position);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored context
                // is not an Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView content_tv, date_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            content_tv = itemView.findViewById(R.id.content_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
        }
    }
}
