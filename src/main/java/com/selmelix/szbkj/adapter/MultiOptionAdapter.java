/*
 * Shows the options of one Question as rows in a RecyclerView and records taps on them. Every
 * status read or written is chosen by topic_type, which routes to one of four parallel pairs of
 * select and answer fields on Option and Question, so one option can carry separate state per
 * topic. onBindViewHolder turns an option's select and answer status into a background, text
 * colours and a choice between the option letter, correct_iv and error_iv. The click handler
 * installed there toggles that status and saves it through DBUtils. setQuestion must run before
 * any tap, because the click handler reads the stored question; updateList swaps only the option
 * list.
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
import com.selmelix.szbkj.listener.OnMultiOptionAdapterListener;
import com.leon.base.model.Option;
import com.leon.base.model.Question;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.GsonUtil;

import java.util.List;

public class MultiOptionAdapter extends RecyclerView.Adapter<MultiOptionAdapter.ViewHolder> {


    /**
     * Rows being shown, taken from the question by setQuestion or replaced by updateList. Click
     * handlers change these Option objects in place before saving them.
     */
    private List<Option> list;
    private Context context;
    /**
     * Chooses which status pair is read and written. With any value outside 1 to 4, every status
     * stays 0, so rows draw as plain and taps change no status field, although the single-select
     * path still calls questionAnswer and the listener.
     */
    private int topic_type = 0;
    /**
     * 3 and 5 select the multi-select drawing and click paths; every other value uses the
     * single-select paths.
     */
    private int question_type = 0;
    private OnMultiOptionAdapterListener onOptionAdapterListener;
    /**
     * Read only by the click handler, to check whether the whole question has already been
     * answered for the current topic.
     */
    private Question question;

    public MultiOptionAdapter(Context context, int topic_type, int question_type, OnMultiOptionAdapterListener onOptionAdapterListener) {
        this.context = context;
        this.topic_type = topic_type;
        this.question_type = question_type;
        this.onOptionAdapterListener = onOptionAdapterListener;
    }

    /**
     * Rebinds the adapter to a question: its option list becomes the rows, and a full refresh
     * redraws every row from the new statuses.
     */
    public void setQuestion(Question question) {
        this.question = question;
        this.list = question.getOption_list();
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, redraws all of them and logs the new list as JSON under the tag
     * exam_multi. The question field is left as it was, so the answered check in the click handler
     * still uses the question given to setQuestion.
     */
    public void updateList(List<Option> list) {
        Log.d("exam_multi", "MultiOptionAdapter updateList " + GsonUtil.objectToString(list));
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_option. attachToRoot is false because RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.option_tv.setText(list.get(position).getOption());
        holder.content_tv.setText(list.get(position).getContent());

        // Both default to 0, so a topic_type outside 1 to 4 draws the unselected, unanswered row.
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
            // Multi-select styling works as follows. Select 0 with answer 0 is the plain grey row,
            // and select 0 with answer 2 is drawn as an error. Select 1 shows orange while answer
            // is 0, green with correct_iv for answer 1, and red with error_iv for answer 2.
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
            // Single-select styling works as follows. An unselected row is plain whatever its
            // answer status, and a selected row stays plain until answer_status becomes 1 (green,
            // correct_iv) or 2 (red, error_iv). So select 1 with answer 0 looks the same as an
            // unselected row.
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


        // A new listener is set on each bind, and it uses the position passed to this bind call.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock reads the question's answer status for the current topic, not the
                // option's. Once that status is above 0, every tap returns at once, so an answered
                // question cannot be changed from this list.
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
                // Single-select path: the toggled option goes straight to questionAnswer, so the
                // tap itself is taken as the answer.
                if (question_type != 3 && question_type != 5) {
                    switch (topic_type) {
                        case 1:
                            // Toggle rule: a status of 1 becomes 0 and any other value becomes 1.
                            // For example, 0 gives 1, 1 gives 0, and a stray 2 also gives 1.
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

                    // The option is written first and then reread by its id, so the row takes
                    // whatever select and answer status questionAnswer stored. If the reread
                    // returns null, the locally toggled select status stays and the answer status
                    // is untouched.
                    DBUtils.getInstance().questionAnswer(list.get(position), topic_type);
                    Option option = DBUtils.getInstance().getOptionById(list.get(position).getOption_id());
                    if (option != null) {
                        switch (topic_type) {
                            case 1:
                                list.get(position).setChapter_select_status(option.getChapter_select_status());
                                list.get(position).setChapter_answer_status(option.getChapter_answer_status());
                                break;
                            case 2:
                                list.get(position).setQuestion_type_select_status(option.getQuestion_type_select_status());
                                list.get(position).setQuestion_type_answer_status(option.getQuestion_type_answer_status());
                                break;
                            case 3:
                                list.get(position).setTest_paper_select_status(option.getTest_paper_select_status());
                                list.get(position).setTest_paper_answer_status(option.getTest_paper_answer_status());
                                break;
                            case 4:
                                list.get(position).setCollect_select_status(option.getCollect_select_status());
                                list.get(position).setCollect_answer_status(option.getCollect_answer_status());
                                break;
                        }
                    }



                    // The row is redrawn only after the reread, so it shows the stored result; the
                    // listener is told afterwards.
                    notifyItemChanged(position);
                    if (onOptionAdapterListener != null) {
                        onOptionAdapterListener.questionAnswerCallback();
                    }
                } else {
                    // Multi-select path: a tap only flips the choice and resets this option's
                    // answer status to 0. The row therefore shows either the orange pending look
                    // or the plain look, and questionAnswer is not called.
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

                    // The row is redrawn from the in-memory values, then the change is saved with
                    // optionUpdate.
                    notifyItemChanged(position);

                    DBUtils.getInstance().optionUpdate(list.get(position), topic_type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setQuestion or updateList supplies a list, so nothing is bound before
        // that.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five row views once, when a row is inflated, so that every later bind reuses
     * them.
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
