/*
 * Binds a list of Question objects into a banner pager, one page per question, choosing one of
 * five layouts from each question's type code (1–5). The topic_type given at construction picks
 * which of four field pairs on Question (chapter, question_type, test_paper, collect) every bind
 * reads and every answer handler writes, as an answer status plus a saved answer. Option-based
 * pages hand their options to a nested MultiOptionAdapter. After an answer is recorded, the
 * question is reloaded from DBUtils by id and its status and answer are copied into the in-memory
 * list. The page is then redrawn with notifyItemChanged, and the outer OnMultiAdapterListener is
 * told the position. JianDa pages instead save the text typed in an EditText and pass a true or
 * false flag to questionAnswerMastery.
 */
package com.selmelix.szbkj.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnMultiAdapterListener;
import com.selmelix.szbkj.listener.OnMultiOptionAdapterListener;
import com.leon.base.model.Question;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.GsonUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * View holders are created by view type, but bind methods are chosen by instanceof, so the five
 * holder classes must stay distinct types even where their fields are identical.
 */
public class ExamMultiAdapter extends BannerAdapter<Question, RecyclerView.ViewHolder> {

    /**
     * These codes must match the values Question.getQuestionType() returns, since getItemViewType
     * passes that value straight through as the view type.
     */
    private final int QUESTION_TYPE_PAN_DUAN = 1;
    private final int QUESTION_TYPE_DAN_XUAN = 2;
    private final int QUESTION_TYPE_DUO_XUAN = 3;
    private final int QUESTION_TYPE_JIAN_DA = 4;
    private final int QUESTION_TYPE_BU_DING_XIANG = 5;

    /**
     * Used only to build the layout managers and option adapters for each bind.
     */
    private Context context;
    /**
     * Selects the field set: 1 chapter, 2 question_type, 3 test_paper, 4 collect. Any other value
     * leaves answer_status at 0 in every bind, so answer sections stay hidden, and every switch
     * copies nothing.
     */
    private int topic_type;
    /**
     * May be null; every call site checks it before calling onMultiAnswered.
     */
    private OnMultiAdapterListener onMultiAdapterListener;

    public ExamMultiAdapter(List<Question> mDatas, Context context, int topic_type, OnMultiAdapterListener onMultiAdapterListener) {
        super(mDatas);
        this.context = context;
        this.topic_type = topic_type;
        this.onMultiAdapterListener = onMultiAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Maps each question type code to its layout file and holder; any other view type falls
        // through to return null.
        if (viewType == QUESTION_TYPE_PAN_DUAN) {
            return new PanDuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_multi_pan_duan));
        } else if (viewType == QUESTION_TYPE_DAN_XUAN) {
            return new DanXuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_multi_dan_xuan));
        } else if (viewType == QUESTION_TYPE_DUO_XUAN) {
            return new DuoXuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_multi_duo_xuan));
        }else if (viewType==QUESTION_TYPE_JIAN_DA){
            return new JianDaViewHolder(BannerUtils.getView(parent,R.layout.item_exam_multi_jian_da));
        }else if (viewType==QUESTION_TYPE_BU_DING_XIANG){
            return new BuDingXiangViewHolder(BannerUtils.getView(parent,R.layout.item_exam_multi_bu_ding_xiang));
        }
        return null;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Question data, int position, int size) {
        // Independent ifs rather than else-if. Each holder created above is an instance of only
        // one of the five classes, so exactly one branch runs.
        if (holder instanceof PanDuanViewHolder) {
            bindPanDuanViewHolder((PanDuanViewHolder) holder, data, position);
        }
        if (holder instanceof DanXuanViewHolder) {
            bindDanXuanViewHolder((DanXuanViewHolder) holder, data, position);
        }
        if (holder instanceof DuoXuanViewHolder) {
            bindDuoXuanViewHolder((DuoXuanViewHolder) holder, data, position);
        }
        if (holder instanceof JianDaViewHolder){
            bindJianDaViewHolder((JianDaViewHolder) holder,data,position);
        }
        if (holder instanceof BuDingXiangViewHolder){
            bindBuDingXiangViewHolder((BuDingXiangViewHolder) holder,data,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The question's type code becomes the view type, so a page's layout follows its Question:
        // a question of type 3 gets the DuoXuan layout and holder.
        return mDatas.get(position).getQuestionType();
    }

    private void bindPanDuanViewHolder(PanDuanViewHolder holder, Question data, int position) {
        // Shows a 1-based counter beside the total: position 4 in a list of 20 shows 5 and 20.
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestionContent());
        // A new layout manager and option adapter are built on every bind, so a recycled holder
        // never keeps options or callbacks from the question it showed before.
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        // The callback captures data and position from this bind. When MultiOptionAdapter invokes
        // it, the question is reloaded from DBUtils by id. Only the status and answer fields for
        // topic_type are copied into the list entry, and the rest of the cached Question is left
        // as it was.
        holder.adapter = new MultiOptionAdapter(context, topic_type, 1, new OnMultiOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {
                //刷新data数据
                Question question = DBUtils.getInstance().getQuestionById(data.getId());
                Log.d("exam_multi", GsonUtil.objectToString(question));
                switch (topic_type) {
                    case 1:
                        mDatas.get(position).setChapter_answer_status(question.getChapter_answer_status());
                        mDatas.get(position).setChapter_exam_answer(question.getChapter_exam_answer());
                        break;
                    case 2:
                        mDatas.get(position).setQuestion_type_answer_status(question.getQuestion_type_answer_status());
                        mDatas.get(position).setQuestion_type_exam_answer(question.getQuestion_type_exam_answer());
                        break;
                    case 3:
                        mDatas.get(position).setTest_paper_answer_status(question.getTest_paper_answer_status());
                        mDatas.get(position).setTest_paper_exam_answer(question.getTest_paper_exam_answer());
                        break;
                    case 4:
                        mDatas.get(position).setCollect_answer_status(question.getCollect_answer_status());
                        mDatas.get(position).setCollect_exam_answer(question.getCollect_exam_answer());
                        break;
                }
                // Rebinding the page rebuilds the option list and shows the answer section if the
                // copied status is above 0; the listener is called afterwards with the changed
                // position.
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data);
        // Zero and null are the values an unrecognised topic_type leaves in place, which keeps the
        // answer section hidden.
        int answer_status = 0;
        String your_answer = null;
        // Reads the status and saved answer for the active topic_type; for example, topic_type 3
        // reads getTest_paper_answer_status and getTest_paper_exam_answer.
        switch (topic_type) {
            case 1:
                answer_status = getData(position).getChapter_answer_status();
                your_answer = getData(position).getChapter_exam_answer();
                break;
            case 2:
                answer_status = getData(position).getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion_type_exam_answer();
                break;
            case 3:
                answer_status = getData(position).getTest_paper_answer_status();
                your_answer = getData(position).getTest_paper_exam_answer();
                break;
            case 4:
                answer_status = getData(position).getCollect_answer_status();
                your_answer = getData(position).getCollect_exam_answer();
                break;
        }
        // A status above 0 counts as answered, and the correct answer, saved answer and analysis
        // are shown. Zero or below hides the section; the else branch is required because a reused
        // holder may still have the section visible.
        if (answer_status > 0) {
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as bindPanDuanViewHolder, except that MultiOptionAdapter gets 2 as its third
     * argument and the callback has one extra step.
     */
    private void bindDanXuanViewHolder(DanXuanViewHolder holder, Question data, int position) {
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        holder.adapter = new MultiOptionAdapter(context, topic_type, 2, new OnMultiOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {
                Question question = DBUtils.getInstance().getQuestionById(data.getId());
                Log.d("exam_multi", GsonUtil.objectToString(question));
                // The option adapter receives the freshly loaded Question before the list entry is
                // updated, so its options reflect the stored answer even before the rebind runs.
                holder.adapter.setQuestion(question);
                switch (topic_type) {
                    case 1:
                        mDatas.get(position).setChapter_answer_status(question.getChapter_answer_status());
                        mDatas.get(position).setChapter_exam_answer(question.getChapter_exam_answer());
                        break;
                    case 2:
                        mDatas.get(position).setQuestion_type_answer_status(question.getQuestion_type_answer_status());
                        mDatas.get(position).setQuestion_type_exam_answer(question.getQuestion_type_exam_answer());
                        break;
                    case 3:
                        mDatas.get(position).setTest_paper_answer_status(question.getTest_paper_answer_status());
                        mDatas.get(position).setTest_paper_exam_answer(question.getTest_paper_exam_answer());
                        break;
                    case 4:
                        mDatas.get(position).setCollect_answer_status(question.getCollect_answer_status());
                        mDatas.get(position).setCollect_exam_answer(question.getCollect_exam_answer());
                        break;
                }
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data);
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:
                answer_status = getData(position).getChapter_answer_status();
                your_answer = getData(position).getChapter_exam_answer();
                break;
            case 2:
                answer_status = getData(position).getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion_type_exam_answer();
                break;
            case 3:
                answer_status = getData(position).getTest_paper_answer_status();
                your_answer = getData(position).getTest_paper_exam_answer();
                break;
            case 4:
                answer_status = getData(position).getCollect_answer_status();
                your_answer = getData(position).getCollect_exam_answer();
                break;
        }
        if (answer_status > 0) {
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Choosing options records nothing on its own. The answer is submitted through DBUtils only
     * when confirm_tv is tapped, and then goes through the same reload, copy and notify steps as
     * the other choice types.
     */
    private void bindDuoXuanViewHolder(DuoXuanViewHolder holder, Question data, int position) {
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        // With an empty callback, picking an option changes neither the list nor the page until
        // confirm_tv is tapped.
        holder.adapter = new MultiOptionAdapter(context, topic_type, 3, new OnMultiOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {

            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data);
        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission must come before the reload so that the reloaded Question already
                // carries the new status and answer copied below.
                DBUtils.getInstance().questionAnswerSubmit(data.getId(), topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getId());
                holder.adapter.setQuestion(question);
                switch (topic_type) {
                    case 1:
                        mDatas.get(position).setChapter_answer_status(question.getChapter_answer_status());
                        mDatas.get(position).setChapter_exam_answer(question.getChapter_exam_answer());
                        break;
                    case 2:
                        mDatas.get(position).setQuestion_type_answer_status(question.getQuestion_type_answer_status());
                        mDatas.get(position).setQuestion_type_exam_answer(question.getQuestion_type_exam_answer());
                        break;
                    case 3:
                        mDatas.get(position).setTest_paper_answer_status(question.getTest_paper_answer_status());
                        mDatas.get(position).setTest_paper_exam_answer(question.getTest_paper_exam_answer());
                        break;
                    case 4:
                        mDatas.get(position).setCollect_answer_status(question.getCollect_answer_status());
                        mDatas.get(position).setCollect_exam_answer(question.getCollect_exam_answer());
                        break;
                }
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:
                answer_status = getData(position).getChapter_answer_status();
                your_answer = getData(position).getChapter_exam_answer();
                break;
            case 2:
                answer_status = getData(position).getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion_type_exam_answer();
                break;
            case 3:
                answer_status = getData(position).getTest_paper_answer_status();
                your_answer = getData(position).getTest_paper_exam_answer();
                break;
            case 4:
                answer_status = getData(position).getCollect_answer_status();
                your_answer = getData(position).getCollect_exam_answer();
                break;
        }
        // Once answered, confirm_tv is removed from the layout so the page offers no second
        // submit. Both views are set in each branch because a recycled holder may arrive in either
        // state.
        if (answer_status > 0) {
            holder.confirm_tv.setVisibility(View.GONE);
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.VISIBLE);
        }
    }

    //简答题
    private void bindJianDaViewHolder(JianDaViewHolder holder, Question data, int position) {
        // JianDa pages have no option list: the answer is typed into answer_et, and the page reads
        // from data directly rather than through getData(position).
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestionContent());
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:
                answer_status = data.getChapter_answer_status();
                your_answer = data.getChapter_exam_answer();
                break;
            case 2:
                answer_status = data.getQuestion_type_answer_status();
                your_answer = data.getQuestion_type_exam_answer();
                break;
            case 3:
                answer_status = data.getTest_paper_answer_status();
                your_answer = data.getTest_paper_exam_answer();
                break;
            case 4:
                answer_status = data.getCollect_answer_status();
                your_answer = data.getCollect_exam_answer();
                break;
        }
        // A status of 0 or below hides the analysis section; a status above 0 shows it.
        holder.answer_layout.setVisibility(answer_status <= 0 ? View.GONE : View.VISIBLE);
        // The box shows this question's own answer, empty when there is none, so a reused holder
        // keeps no text from another question.
        holder.answer_et.setText(your_answer);
        holder.answer_analyze_tv.setText(data.getAnalyzeAnswer());
        // Each tap first writes the current answer_et text into the saved-answer field for
        // topic_type on the bound Question. It then passes that Question to questionAnswerMastery
        // with true; the bu_liao_jie_tv handler does the same with false.
        holder.zhang_wo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (topic_type) {
                    case 1:
                        data.setChapter_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 2:
                        data.setQuestion_type_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 3:
                        data.setTest_paper_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 4:
                        data.setCollect_exam_answer(holder.answer_et.getText().toString());
                        break;
                }
                DBUtils.getInstance().questionAnswerMastery(data, true, topic_type);
                DBUtils.getInstance().getQuestionById(data.getId());
                // The page is rebound from data, so the analysis section's visibility follows
                // whatever status data holds at that point.
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
        // Mirrors the zhang_wo_tv handler except for the false flag passed to
        // questionAnswerMastery.
        holder.bu_liao_jie_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (topic_type) {
                    case 1:
                        data.setChapter_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 2:
                        data.setQuestion_type_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 3:
                        data.setTest_paper_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 4:
                        data.setCollect_exam_answer(holder.answer_et.getText().toString());
                        break;
                }
                DBUtils.getInstance().questionAnswerMastery(data, false, topic_type);
                DBUtils.getInstance().getQuestionById(data.getId());
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
    }


    //不定项选择
    private void bindBuDingXiangViewHolder(BuDingXiangViewHolder holder, Question data, int position) {
        // Uses the same MultiOptionAdapter argument (3) and confirm-button flow as
        // bindDuoXuanViewHolder. In contrast, its confirm handler writes the reloaded status and
        // answer into data instead of mDatas.get(position), and it refreshes the options with
        // updateList instead of setQuestion.
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        holder.adapter = new MultiOptionAdapter(context, topic_type, 3, new OnMultiOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {

            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data);

        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the DuoXuan handler, the submit runs before the reload so the reloaded
                // Question holds the new status and answer.
                DBUtils.getInstance().questionAnswerSubmit(data.getId(), topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getId());
                switch (topic_type) {
                    case 1:
                        data.setChapter_answer_status(question.getChapter_answer_status());
                        data.setChapter_exam_answer(question.getChapter_exam_answer());
                        break;
                    case 2:
                        data.setQuestion_type_answer_status(question.getQuestion_type_answer_status());
                        data.setQuestion_type_exam_answer(question.getQuestion_type_exam_answer());
                        break;
                    case 3:
                        data.setTest_paper_answer_status(question.getTest_paper_answer_status());
                        data.setTest_paper_exam_answer(question.getTest_paper_exam_answer());
                        break;
                    case 4:
                        data.setCollect_answer_status(question.getCollect_answer_status());
                        data.setCollect_exam_answer(question.getCollect_exam_answer());
                        break;
                }
                // The option adapter receives the reloaded option list before the page is rebound.
                holder.adapter.updateList(question.getOption_list());
                notifyItemChanged(position);
                if (onMultiAdapterListener != null) {
                    onMultiAdapterListener.onMultiAnswered(position);
                }
            }
        });
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:
                answer_status = getData(position).getChapter_answer_status();
                your_answer = getData(position).getChapter_exam_answer();
                break;
            case 2:
                answer_status = getData(position).getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion_type_exam_answer();
                break;
            case 3:
                answer_status = getData(position).getTest_paper_answer_status();
                your_answer = getData(position).getTest_paper_exam_answer();
                break;
            case 4:
                answer_status = getData(position).getCollect_answer_status();
                your_answer = getData(position).getCollect_exam_answer();
                break;
        }
        // Answered pages hide confirm_tv and show the answer section; unanswered pages do the
        // reverse, so a reused holder is reset in both directions.
        if (answer_status > 0) {
            holder.confirm_tv.setVisibility(View.GONE);
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views of item_exam_multi_pan_duan. layoutManager and adapter are replaced on every
     * bind, so they only ever belong to the question currently shown.
     */
    static class PanDuanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout;
        TextView current_number_tv;
        TextView total_number_tv;
        TextView question_content_tv;
        RecyclerView option_rv;
        TextView correct_answer_tv;
        TextView your_answer_tv;
        TextView answer_analyze_tv;
        LinearLayout number_layout;

        LinearLayoutManager layoutManager;
        MultiOptionAdapter adapter;

        public PanDuanViewHolder(@NonNull View view) {
            super(view);
            answer_layout = view.findViewById(R.id.answer_layout);
            current_number_tv = view.findViewById(R.id.current_number_tv);
            total_number_tv = view.findViewById(R.id.total_number_tv);
            question_content_tv = view.findViewById(R.id.question_content_tv);
            option_rv = view.findViewById(R.id.option_rv);
            correct_answer_tv = view.findViewById(R.id.correct_answer_tv);
            your_answer_tv = view.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = view.findViewById(R.id.answer_analyze_tv);
            number_layout = view.findViewById(R.id.number_layout);
        }
    }

    /**
     * Has the same fields as PanDuanViewHolder, but must remain a separate class because
     * onBindView picks the bind method by class.
     */
    static class DanXuanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout;
        TextView current_number_tv;
        TextView total_number_tv;
        TextView question_content_tv;
        RecyclerView option_rv;
        TextView correct_answer_tv;
        TextView your_answer_tv;
        TextView answer_analyze_tv;
        LinearLayout number_layout;

        LinearLayoutManager layoutManager;
        MultiOptionAdapter adapter;

        public DanXuanViewHolder(@NonNull View view) {
            super(view);
            answer_layout = view.findViewById(R.id.answer_layout);
            current_number_tv = view.findViewById(R.id.current_number_tv);
            total_number_tv = view.findViewById(R.id.total_number_tv);
            question_content_tv = view.findViewById(R.id.question_content_tv);
            option_rv = view.findViewById(R.id.option_rv);
            correct_answer_tv = view.findViewById(R.id.correct_answer_tv);
            your_answer_tv = view.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = view.findViewById(R.id.answer_analyze_tv);
            number_layout = view.findViewById(R.id.number_layout);
        }
    }

    /**
     * Adds confirm_tv, the only control through which a DuoXuan answer is submitted.
     */
    static class DuoXuanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout;
        TextView current_number_tv;
        TextView total_number_tv;
        TextView question_content_tv;
        RecyclerView option_rv;
        TextView correct_answer_tv;
        TextView your_answer_tv;
        TextView answer_analyze_tv;
        TextView confirm_tv;
        LinearLayout number_layout;

        LinearLayoutManager layoutManager;
        MultiOptionAdapter adapter;

        public DuoXuanViewHolder(@NonNull View view) {
            super(view);
            answer_layout = view.findViewById(R.id.answer_layout);
            current_number_tv = view.findViewById(R.id.current_number_tv);
            total_number_tv = view.findViewById(R.id.total_number_tv);
            question_content_tv = view.findViewById(R.id.question_content_tv);
            option_rv = view.findViewById(R.id.option_rv);
            correct_answer_tv = view.findViewById(R.id.correct_answer_tv);
            your_answer_tv = view.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = view.findViewById(R.id.answer_analyze_tv);
            confirm_tv = view.findViewById(R.id.confirm_tv);
            number_layout = view.findViewById(R.id.number_layout);
        }
    }

    //简答题
    static class JianDaViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout;
        TextView current_number_tv;
        TextView total_number_tv;
        TextView question_content_tv;
        TextView correct_answer_tv;
        TextView your_answer_tv;
        TextView answer_analyze_tv;
        /**
         * zhang_wo_tv and bu_liao_jie_tv send true and false to questionAnswerMastery; answer_et
         * supplies the text that is saved before either call.
         */
        TextView zhang_wo_tv, bu_liao_jie_tv;
        EditText answer_et;
        LinearLayout number_layout;

        public JianDaViewHolder(@NonNull View view) {
            super(view);
            answer_layout = view.findViewById(R.id.answer_layout);
            current_number_tv = view.findViewById(R.id.current_number_tv);
            total_number_tv = view.findViewById(R.id.total_number_tv);
            question_content_tv = view.findViewById(R.id.question_content_tv);
            correct_answer_tv = view.findViewById(R.id.correct_answer_tv);
            your_answer_tv = view.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = view.findViewById(R.id.answer_analyze_tv);
            zhang_wo_tv = view.findViewById(R.id.zhang_wo_tv);
            bu_liao_jie_tv = view.findViewById(R.id.bu_liao_jie_tv);
            answer_et = view.findViewById(R.id.answer_et);
            number_layout = view.findViewById(R.id.number_layout);
        }
    }

    /**
     * Has the same fields as DuoXuanViewHolder, kept as a separate class so instanceof dispatch
     * reaches bindBuDingXiangViewHolder.
     */
    static class BuDingXiangViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout;
        TextView current_number_tv;
        TextView total_number_tv;
        TextView question_content_tv;
        RecyclerView option_rv;
        TextView correct_answer_tv;
        TextView your_answer_tv;
        TextView answer_analyze_tv;
        TextView confirm_tv;
        LinearLayout number_layout;

        LinearLayoutManager layoutManager;
        MultiOptionAdapter adapter;

        public BuDingXiangViewHolder(@NonNull View view) {
            super(view);
            answer_layout = view.findViewById(R.id.answer_layout);
            current_number_tv = view.findViewById(R.id.current_number_tv);
            total_number_tv = view.findViewById(R.id.total_number_tv);
            question_content_tv = view.findViewById(R.id.question_content_tv);
            option_rv = view.findViewById(R.id.option_rv);
            correct_answer_tv = view.findViewById(R.id.correct_answer_tv);
            your_answer_tv = view.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = view.findViewById(R.id.answer_analyze_tv);
            confirm_tv = view.findViewById(R.id.confirm_tv);
            number_layout = view.findViewById(R.id.number_layout);
        }
    }

    /**
     * Returns the adapter's own mDatas list rather than a copy, so callers see the status and
     * answer fields the handlers copy in, and any change they make affects what later binds show.
     */
    public List<Question> getQuestionList() {
        return mDatas;
    }
}
