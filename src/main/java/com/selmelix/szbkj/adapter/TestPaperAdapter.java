/*
 * Lists test papers by name and posts a TestPaperItemClickEvent with the row position on the
 * default EventBus when a row's go-to view is tapped. Data comes only through setList, which swaps
 * in the new list and refreshes every row; without it the list stays empty.
 */
package com.selmelix.szbkj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.TestPaperItemClickEvent;
import com.leon.base.model.TestPaper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestPaperAdapter extends RecyclerView.Adapter<TestPaperAdapter.ViewHolder> {


    /**
     * Null until setList; getItemCount then reports zero rows.
     */
    private List<TestPaper> list;

    public void setList(List<TestPaper> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_test_paper, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.name_tv.setText(list.get(position).getName());

        viewHolder.go_to_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Subscribers receive only the index, so they must resolve it against the list
                // last passed to setList.
                EventBus.getDefault().post(new TestPaperItemClickEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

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
