/*
 * Shows subjects as tabs, underlining and darkening the one whose selected flag is 1, and keeps
 * that choice in step with the rest of the app. Selection changes are written to the database
 * through DBUtils and broadcast as a SubjectSelectedEvent carrying the subject id. A tap also
 * calls the optional OnSubjectChangeListener with the position. setList both loads the data and
 * announces the current subject, so subscribers hear of a subject before any tap.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.SubjectSelectedEvent;
import com.selmelix.szbkj.listener.OnSubjectChangeListener;
import com.leon.base.model.Subject;
import com.leon.base.utils.DBUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    private Context context;

    private List<Subject> list;

    public SubjectAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setList(List<Subject> list) {
        this.list = list;

        //初始化选中的subject id
        if (list != null && list.size() > 0) {
            // Scans in order and posts the id of the first subject already flagged 1; any later
            // flagged ones are left unchanged.
            boolean isExist = false;
            for (Subject e : this.list) {
                if (e.getSelected() == 1) {
                    isExist = true;
                    EventBus.getDefault().post(new SubjectSelectedEvent(e.getId()));
                    break;
                }
            }
            // With no flagged subject, the first one becomes the default: it is marked, saved and
            // announced. For a list [A, B] with no flags, A's id is posted.
            if (!isExist) {
                this.list.get(0).setSelected(1);
                DBUtils.getInstance().setSubjectSelected(this.list.get(0));

                EventBus.getDefault().post(new SubjectSelectedEvent(this.list.get(0).getId()));
            }
        }

        // An empty or null list posts no event but still refreshes, leaving zero rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_subject, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.name_tv.setText(list.get(position).getName());
        viewHolder.bottom_line_iv.setVisibility(list.get(position).getSelected() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Selected items use color_1a1a1a, unselected ones color_999999.
        viewHolder.name_tv.setTextColor(context.getResources().getColor(list.get(position).getSelected() == 1 ? R.color.color_1a1a1a : com.leon.base.R.color.color_999999));
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag before setting the tapped one, so only one row draws as
                // selected after the refresh.
                for (Subject e : list) {
                    e.setSelected(0);
                }
                list.get(position).setSelected(1);

                // The event goes out before the database write and before the listener call, so
                // subscribers react before the selection is saved.
                EventBus.getDefault().post(new SubjectSelectedEvent(list.get(position).getId()));
                notifyDataSetChanged();

                Log.d("subject_selected", " " + list.get(position).getId());

                DBUtils.getInstance().setSubjectSelected(list.get(position));

                if (onSubjectChangeListener != null) {
                    onSubjectChangeListener.onSubjectChange(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        ImageView bottom_line_iv;
        LinearLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            bottom_line_iv = itemView.findViewById(R.id.bottom_line_iv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Optional; when null, taps still select, save and post but notify no listener.
     */
    private OnSubjectChangeListener onSubjectChangeListener;

    public void setOnSubjectChangeListener(OnSubjectChangeListener onSubjectChangeListener) {
        this.onSubjectChangeListener = onSubjectChangeListener;
    }
}
