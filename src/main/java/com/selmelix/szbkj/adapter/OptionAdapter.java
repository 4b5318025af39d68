/*
 * Lists the options of one Question in a RecyclerView, styles each row from its status and turns
 * taps into status changes saved through DBUtils. topic_type picks which of four parallel select
 * and answer field pairs on Option and Question are used, and question_type 3 or 5 picks the
 * multi-select paths. setQuestion supplies both the rows and the question whose answer status
 * locks taps, so it must run before any tap. On a single-select tap the option is saved with
 * questionAnswer and the listener is called, but this class does not redraw the row. On a
 * multi-select tap the row is redrawn and then saved with optionUpdate.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnOptionAdapterListener;
import com.leon.base.model.Option;
import com.leon.base.model.Question;
import com.leon.base.utils.DBUtils;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {


    /**
     * Rows being shown, set only by setQuestion. Taps change these Option objects in place.
     */
    private List<Option> list;
    /**
     * Read only in the click handler, to lock taps once the question carries an answer status for
     * the current topic.
     */
    private Question question;
    private Context context;
    /**
     * Chooses the status pair: 1 chapter, 2 question type, 3 test paper, 4 collect. Any other
     * value leaves every read status at 0, and taps change no status field.
     */
    private int topic_type = 0;
    /**
     * 3 and 5 take the multi-select paths in both drawing and tapping; every other value takes the
     * single-select paths.
     */
    private int question_type = 0;
    private OnOptionAdapterListener onOptionAdapterListener;

    public OptionAdapter(Context context, int topic_type, int question_type, OnOptionAdapterListener onOptionAdapterListener) {
        this.context = context;
        this.topic_type = topic_type;
        this.question_type = question_type;
        this.onOptionAdapterListener = onOptionAdapterListener;
    }

    /**
     * Takes the question's option list as the rows and redraws every row with a full refresh.
     */
    public void setQuestion(Question question) {
        this.question = question;
        this.list = question.getOption_list();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_option without attaching it, because RecyclerView adds the row
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.option_tv.setText(list.get(position).getOption());
        holder.content_tv.setText(list.get(position).getContent());


        // Both stay 0 when topic_type is outside 1 to 4, which draws the plain row.
        int select_status = 0;
        int answer_status = 0;

        // topic_type: 1 chapter, 2 question type, 3 test paper, 4 collect
        switch (topic_type) {
            case 1:
                select_status = list.get(position).getChapter_select_status();
                answer_status = list.get(position).getChapter_answer_status();
                break;
            case 2:
                select_status = list.get(position).getQuestion_type_select_status();
                answer_status = list.get(position).getQuestion_type_answer_status();
                break;
            case 3:
                select_status = list.get(position).getTest_paper_select_status();
                answer_status = list.get(position).getTest_paper_answer_status();
                break;
            case 4:
                select_status = list.get(position).getCollect_select_status();
                answer_status = list.get(position).getCollect_answer_status();
                break;
        }
        // question types 3 and 5 let several options be selected before answering
        if (question_type == 3 || question_type == 5) {
            // Multi-select styling: select 0 is plain for answer 0 and red with error_iv for
            // answer 2. Select 1 is orange for answer 0, green with correct_iv for answer 1, and
            // red with error_iv for answer 2.
            switch (select_status) {
                case 0:
                    switch (answer_status) {
                        case 0:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                            holder.option_tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                            holder.option_tv.setVisibility(View.VISIBLE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_cf3838));
                            holder.option_tv.setVisibility(View.GONE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                case 1:
                    switch (answer_status) {
                        case 0:
                            // The option letter turns orange here and back to color_666666 on the
                            // plain row; the other branches change only its visibility.
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_selected));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_ec652d));
                            holder.option_tv.setTextColor(context.getResources().getColor(R.color.color_ec652d));
                            holder.option_tv.setVisibility(View.VISIBLE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_correct));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_1da86c));
                            holder.option_tv.setVisibility(View.GONE);
                            holder.correct_iv.setVisibility(View.VISIBLE);
                            holder.error_iv.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_cf3838));
                            holder.option_tv.setVisibility(View.GONE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        } else {
            // Single-select styling: any unselected row, and a selected row with answer 0, look
            // plain. Only a selected row with answer 1 or 2 shows the green or red look.
            switch (select_status) {
                case 0:
                    holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.option_tv.setVisibility(View.VISIBLE);

                    holder.correct_iv.setVisibility(View.GONE);
                    holder.error_iv.setVisibility(View.GONE);
                    break;
                case 1:
                    switch (answer_status) {
                        case 0:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                            holder.option_tv.setVisibility(View.VISIBLE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_correct));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_1da86c));
                            holder.option_tv.setVisibility(View.GONE);
                            holder.correct_iv.setVisibility(View.VISIBLE);
                            holder.error_iv.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.item_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_cf3838));
                            holder.option_tv.setVisibility(View.GONE);
                            holder.correct_iv.setVisibility(View.GONE);
                            holder.error_iv.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }


        // A new listener is attached on every bind, and it uses the position from that bind.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is the question's own answer status for the topic. Any value above 0
                // makes the tap return without touching the option.
                int answer_status = 0;

                switch (topic_type) {
                    case 1:
                        answer_status = question.getChapter_answer_status();
                        break;
                    case 2:
                        answer_status = question.getQuestion_type_answer_status();
                        break;
                    case 3:
                        answer_status = question.getTest_paper_answer_status();
                        break;
                    case 4:
                        answer_status = question.getCollect_answer_status();
                        break;
                }
                if (answer_status > 0) {
                    return;
                }
                // Single-select path: the tap is handed straight to questionAnswer as the answer.
                if (question_type != 3 && question_type != 5) {
                    switch (topic_type) {
                        case 1:
                            // Toggle rule: 1 becomes 0 and any other value becomes 1. For example,
                            // 0 gives 1, and a stray 2 also gives 1.
                            list.get(position).setChapter_select_status(list.get(position).getChapter_select_status() == 1 ? 0 : 1);
                            break;
                        case 2:
                            list.get(position).setQuestion_type_select_status(list.get(position).getQuestion_type_select_status() == 1 ? 0 : 1);
                            break;
                        case 3:
                            list.get(position).setTest_paper_select_status(list.get(position).getTest_paper_select_status() == 1 ? 0 : 1);
                            break;
                        case 4:
                            list.get(position).setCollect_select_status(list.get(position).getCollect_select_status() == 1 ? 0 : 1);
                            break;
                    }
                    // This branch does not notify the adapter itself. The row keeps its old look
                    // until the adapter is refreshed, for example by a later setQuestion.
                    DBUtils.getInstance().questionAnswer(list.get(position), topic_type);
                    if (onOptionAdapterListener != null) {
                        onOptionAdapterListener.questionAnswerCallback();
                    }
                } else {
                    // Multi-select path: a tap flips the choice and resets this option's answer
                    // status to 0, so the row shows the orange pending look or the plain look
                    // rather than a result.
                    switch (topic_type) {
                        case 1:
                            list.get(position).setChapter_select_status(list.get(position).getChapter_select_status() == 1 ? 0 : 1);
                            list.get(position).setChapter_answer_status(0);
                            break;
                        case 2:
                            list.get(position).setQuestion_type_select_status(list.get(position).getQuestion_type_select_status() == 1 ? 0 : 1);
                            list.get(position).setQuestion_type_answer_status(0);
                            break;
                        case 3:
                            list.get(position).setTest_paper_select_status(list.get(position).getTest_paper_select_status() == 1 ? 0 : 1);
                            list.get(position).setTest_paper_answer_status(0);
                            break;
                        case 4:
                            list.get(position).setCollect_select_status(list.get(position).getCollect_select_status() == 1 ? 0 : 1);
                            list.get(position).setCollect_answer_status(0);
                            break;
                    }

                    // The row is redrawn from the in-memory values before the change is saved with
                    // optionUpdate.
                    notifyItemChanged(position);

                    DBUtils.getInstance().optionUpdate(list.get(position), topic_type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setQuestion has supplied a list, so no row is bound until then.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five row views once, at inflation, so that every bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView option_tv;
        ImageView correct_iv;
        ImageView error_iv;
        TextView content_tv;

        public ViewHolder(View view) {
            super(view);
            this.item_layout = view.findViewById(R.id.item_layout);
            this.option_tv = view.findViewById(R.id.option_tv);
            this.correct_iv = view.findViewById(R.id.correct_iv);
            this.error_iv = view.findViewById(R.id.error_iv);
            this.content_tv = view.findViewById(R.id.content_tv);
        }
    }
}
