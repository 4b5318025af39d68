/*
 * Shows a list of Topic items as banner pages and picks one of six page layouts from each topic's
 * question type. The field topic_type sets which of four sets of answer and status fields on
 * Question each page reads and writes. getItemViewType passes the question type to onCreateHolder,
 * which builds the matching holder. onBindView then sends that holder to the bind method for its
 * class. After an answer, a confirm or a short-answer mark, the page reloads its Question from
 * DBUtils by id, stores it back into the Topic and calls notifyItemChanged so the page binds again
 * with its answer panel. Shared-stem pages hold a nested ExamMultiAdapter banner with a row of
 * indicators that follows it.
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
import com.selmelix.szbkj.listener.OnOptionAdapterListener;
import com.selmelix.szbkj.model.MultiIndicator;
import com.leon.base.model.Question;
import com.leon.base.model.Topic;
import com.leon.base.utils.DBUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on Topic and the base RecyclerView.ViewHolder so that six holder classes with no shared
 * parent can live in one adapter. The inherited mDatas list and getData(position) hold the pages.
 */
public class ExamAdapter extends BannerAdapter<Topic, RecyclerView.ViewHolder> {
    /**
     * These values are compared with Topic.getQuestionType(), which getItemViewType returns
     * unchanged. A topic whose type is none of these six gets no holder from onCreateHolder.
     */
    private final int QUESTION_TYPE_PAN_DUAN = 1;//判断题
    private final int QUESTION_TYPE_DAN_XUAN = 2;//单选题
    private final int QUESTION_TYPE_DUO_XUAN = 3;//多选题
    private final int QUESTION_TYPE_JIAN_DA = 4;//简答题
    private final int QUESTION_TYPE_BU_DING_XIANG = 5;//不定项题
    private final int QUESTION_TYPE_MULTI = 6;//共享题干(含多个小题)

    /**
     * Builds the layout managers and the nested option, multi and indicator adapters on every
     * bind.
     */
    private Context context;
    // 题目类型,1章节练习,2题型练习,3智能组卷,4收藏试题
    private int topic_type;

    /**
     * The mode value is stored once and read by every bind and click handler. Any value outside 1
     * to 4 makes every switch fall to default, so answer_status stays 0 and answer panels stay
     * hidden.
     */
    public ExamAdapter(List<Topic> topicList, Context context, int topic_type) {
        super(topicList);
        this.context = context;
        this.topic_type = topic_type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == QUESTION_TYPE_PAN_DUAN) {
            return new PanDuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_pan_duan));
        } else if (viewType == QUESTION_TYPE_DAN_XUAN) {
            return new DanXuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_dan_xuan));
        } else if (viewType == QUESTION_TYPE_DUO_XUAN) {
            return new DuoXuanViewHolder(BannerUtils.getView(parent, R.layout.item_exam_duo_xuan));
        } else if (viewType == QUESTION_TYPE_JIAN_DA) {
            return new JianDaViewHolder(BannerUtils.getView(parent, R.layout.item_exam_jian_da));
        } else if (viewType == QUESTION_TYPE_BU_DING_XIANG) {
            return new BuDingXiangViewHolder(BannerUtils.getView(parent, R.layout.item_exam_bu_ding_xiang));
        } else if (viewType == QUESTION_TYPE_MULTI) {
            return new MultiViewHolder(BannerUtils.getView(parent, R.layout.item_exam_multi));
        }
        return null;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Topic data, int position, int size) {
        if (holder instanceof PanDuanViewHolder) {
            bindPanDuanViewHolder((PanDuanViewHolder) holder, data, position);
        }
        if (holder instanceof DanXuanViewHolder) {
            bindDanXuanViewHolder((DanXuanViewHolder) holder, data, position);
        }
        if (holder instanceof DuoXuanViewHolder) {
            bindDuoXuanViewHolder((DuoXuanViewHolder) holder, data, position);
        }
        if (holder instanceof JianDaViewHolder) {
            bindJianDaViewHolder((JianDaViewHolder) holder, data, position);
        }
        if (holder instanceof BuDingXiangViewHolder) {
            bindBuDingXiangViewHolder((BuDingXiangViewHolder) holder, data, position);
        }
        if (holder instanceof MultiViewHolder) {
            bindMultiViewHolder((MultiViewHolder) holder, data, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The question type becomes the RecyclerView view type, so holders are only reused between
        // pages of the same type. For example, a topic with type 3 always gets a DuoXuanViewHolder
        // and item_exam_duo_xuan.
        return getData(position).getQuestionType();
    }

    /*绑定判断题*/
    private void bindPanDuanViewHolder(PanDuanViewHolder holder, Topic data, int position) {
        // In favourites mode (4) the page counter is hidden but keeps its space. Elsewhere it
        // shows the 1-based position over the list size, so position 0 of a 20-item list reads 1
        // and 20.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestion().getQuestionContent());
        // A new layout manager and OptionAdapter are made on every bind. A reused holder therefore
        // drops the option list and callback of the page it showed before.
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        // Option type 1 goes to the option list. When the option adapter reports an answer, the
        // question is reloaded by id and given to both the Topic and the option list.
        // notifyItemChanged(position) then runs this method again with the stored status, so the
        // answer panel can appear.
        holder.adapter = new OptionAdapter(context, topic_type, 1, new OnOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                data.setQuestion(question);
                holder.adapter.setQuestion(question);
                notifyItemChanged(position);
            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data.getQuestion());
        /*是否显示答案解析*/
        int answer_status = 0;
        String your_answer = null;
        // One Question keeps a separate status and answer for each mode, and this switch reads the
        // pair for topic_type. For example, in chapter practice (1) a chapter status of 2 shows
        // the panel with getChapter_exam_answer(), whatever the other modes store.
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                answer_status = getData(position).getQuestion().getChapter_answer_status();
                your_answer = getData(position).getQuestion().getChapter_exam_answer();
                break;
            case 2:// 题目类型,2题型练习
                answer_status = getData(position).getQuestion().getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion().getQuestion_type_exam_answer();
                break;
            case 3:// 题目类型,3智能组卷
                answer_status = getData(position).getQuestion().getTest_paper_answer_status();
                your_answer = getData(position).getQuestion().getTest_paper_exam_answer();
                break;
            case 4:// 题目类型,4收藏试题
                answer_status = getData(position).getQuestion().getCollect_answer_status();
                your_answer = getData(position).getQuestion().getCollect_exam_answer();
                break;
            default:
                break;
        }
        // GONE is set in the else branch too, because a reused holder may still show the panel of
        // an answered page.
        if (answer_status > 0) {
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getQuestion().getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getQuestion().getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
        }
    }

    /*绑定单选题*/
    private void bindDanXuanViewHolder(DanXuanViewHolder holder, Topic data, int position) {
        // Same steps as bindPanDuanViewHolder. The one difference is option type 2 passed to
        // OptionAdapter below.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestion().getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        // As on the other choice page, an answer from the option list reloads the question by id
        // and rebinds this position, so the status switch below sees the new state.
        holder.adapter = new OptionAdapter(context, topic_type, 2, new OnOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                data.setQuestion(question);
                holder.adapter.setQuestion(question);
                notifyItemChanged(position);
            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data.getQuestion());
        /*是否显示答案解析*/
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                answer_status = getData(position).getQuestion().getChapter_answer_status();
                your_answer = getData(position).getQuestion().getChapter_exam_answer();
                break;
            case 2:// 题目类型,2题型练习
                answer_status = getData(position).getQuestion().getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion().getQuestion_type_exam_answer();
                break;
            case 3:// 题目类型,3智能组卷
                answer_status = getData(position).getQuestion().getTest_paper_answer_status();
                your_answer = getData(position).getQuestion().getTest_paper_exam_answer();
                break;
            case 4:// 题目类型,4收藏试题
                answer_status = getData(position).getQuestion().getCollect_answer_status();
                your_answer = getData(position).getQuestion().getCollect_exam_answer();
                break;
            default:
                break;
        }
        // A status above 0 in the current mode shows the correct answer, the stored answer and the
        // analysis. Otherwise the panel is hidden so a reused holder shows nothing from another
        // page.
        if (answer_status > 0) {
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getQuestion().getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getQuestion().getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
        }
    }

    /*绑定多选题*/
    private void bindDuoXuanViewHolder(DuoXuanViewHolder holder, Topic data, int position) {
        // Multiple-choice pages do not save when an option is tapped. The option callback below
        // does nothing, and the answer is only sent when confirm_tv is pressed.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestion().getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        // Option type 3 lets the option list take more than one selection before confirm.
        holder.adapter = new OptionAdapter(context, topic_type, 3, new OnOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {

            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data.getQuestion());
        // Confirm sends this question id and mode to questionAnswerSubmit, then reloads the
        // question. The Topic, the option list and the rebind from notifyItemChanged then show
        // whatever status the submit stored.
        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBUtils.getInstance().questionAnswerSubmit(data.getQuestion().getId(), topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                data.setQuestion(question);
                holder.adapter.setQuestion(question);
                notifyItemChanged(position);
            }
        });
        /*是否显示答案解析*/
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                answer_status = getData(position).getQuestion().getChapter_answer_status();
                your_answer = getData(position).getQuestion().getChapter_exam_answer();
                break;
            case 2:// 题目类型,2题型练习
                answer_status = getData(position).getQuestion().getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion().getQuestion_type_exam_answer();
                break;
            case 3:// 题目类型,3智能组卷
                answer_status = getData(position).getQuestion().getTest_paper_answer_status();
                your_answer = getData(position).getQuestion().getTest_paper_exam_answer();
                break;
            case 4:// 题目类型,4收藏试题
                answer_status = getData(position).getQuestion().getCollect_answer_status();
                your_answer = getData(position).getQuestion().getCollect_exam_answer();
                break;
            default:
                break;
        }
        // Confirm and the answer panel never show together. Once the mode's status is above 0,
        // confirm is removed so this page offers no second submit. Both visibilities are set in
        // each branch to reset a reused holder.
        if (answer_status > 0) {
            holder.confirm_tv.setVisibility(View.GONE);
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getQuestion().getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getQuestion().getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.VISIBLE);
        }
    }

    /*绑定简答题*/
    private void bindJianDaViewHolder(JianDaViewHolder holder, Topic data, int position) {
        // Short-answer pages have no option list. The user types into answer_et and marks the
        // question with one of two buttons, and the analysis appears once the mode's status is
        // above 0.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestion().getQuestionContent());
        /*是否显示答案解析*/
        int answer_status = 0;
        // Only the status is read here. The stored typed answer goes back into answer_et below,
        // not into your_answer_tv.
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                answer_status = getData(position).getQuestion().getChapter_answer_status();
                break;
            case 2:// 题目类型,2题型练习
                answer_status = getData(position).getQuestion().getQuestion_type_answer_status();
                break;
            case 3:// 题目类型,3智能组卷
                answer_status = getData(position).getQuestion().getTest_paper_answer_status();
                break;
            case 4:// 题目类型,4收藏试题
                answer_status = getData(position).getQuestion().getCollect_answer_status();
                break;
            default:
                break;
        }
        // This sets the panel's visibility only. Its analysis text is filled after the edit box is
        // prepared.
        holder.answer_layout.setVisibility(answer_status > 0 ? View.VISIBLE : View.GONE);
        // The box is emptied first and, while unanswered, made editable again, which undoes the
        // text and disabled state a reused holder may carry from another page.
        holder.answer_et.setText("");
        // Status 0 in the current mode unlocks the box for typing. Any other status puts back the
        // answer saved for that mode and disables the box. For example, chapter mode with status 1
        // shows getChapter_exam_answer() read-only.
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                if (data.getQuestion().getChapter_answer_status() == 0) {
                    holder.answer_et.setEnabled(true);
                    holder.answer_et.setFocusable(true);
                    holder.answer_et.setFocusableInTouchMode(true);
                } else {
                    holder.answer_et.setText(data.getQuestion().getChapter_exam_answer());
                    holder.answer_et.setEnabled(false);
                }
                break;
            case 2:// 题目类型,2题型练习
                if (data.getQuestion().getQuestion_type_answer_status() == 0) {
                    holder.answer_et.setEnabled(true);
                    holder.answer_et.setFocusable(true);
                    holder.answer_et.setFocusableInTouchMode(true);
                } else {
                    holder.answer_et.setText(data.getQuestion().getQuestion_type_exam_answer());
                    holder.answer_et.setEnabled(false);
                }
                break;
            case 3:// 题目类型,3智能组卷
                if (data.getQuestion().getTest_paper_answer_status() == 0) {
                    holder.answer_et.setEnabled(true);
                    holder.answer_et.setFocusable(true);
                    holder.answer_et.setFocusableInTouchMode(true);
                } else {
                    holder.answer_et.setText(data.getQuestion().getTest_paper_exam_answer());
                    holder.answer_et.setEnabled(false);
                }
                break;
            case 4:// 题目类型,4收藏试题
                if (data.getQuestion().getCollect_answer_status() == 0) {
                    holder.answer_et.setEnabled(true);
                    holder.answer_et.setFocusable(true);
                    holder.answer_et.setFocusableInTouchMode(true);
                } else {
                    holder.answer_et.setText(data.getQuestion().getCollect_exam_answer());
                    holder.answer_et.setEnabled(false);
                }
                break;
            default:
                break;
        }
        // The analysis is set on every bind, even while answer_layout is GONE, so it is already in
        // place when a rebind shows the panel.
        holder.answer_analyze_tv.setText(data.getQuestion().getAnalyzeAnswer());
        // Both buttons first copy the typed text into the answer field of the current mode,
        // because questionAnswerMastery saves from the Question object it is given.
        holder.zhang_wo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the typed text into the current mode's answer field on the Topic's
                // Question. With a mode outside 1 to 4 nothing is copied, and the stored answer
                // stays as it was.
                switch (topic_type) {
                    case 1:// 题目类型,1章节练习
                        data.getQuestion().setChapter_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 2:// 题目类型,2题型练习
                        data.getQuestion().setQuestion_type_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 3:// 题目类型,3智能组卷
                        data.getQuestion().setTest_paper_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 4:// 题目类型,4收藏试题
                        data.getQuestion().setCollect_exam_answer(holder.answer_et.getText().toString());
                        break;
                    default:
                        break;
                }
                // Passes true for this mode, then reloads the saved question by id. It is put into
                // the list entry at position, so the rebind reads the new status and locks the
                // box.
                DBUtils.getInstance().questionAnswerMastery(data.getQuestion(), true, topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                getData(position).setQuestion(question);
                notifyItemChanged(position);
            }
        });
        holder.bu_liao_jie_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same copy step as the other button, so the typed text is saved whichever mark
                // the user picks.
                switch (topic_type) {
                    case 1:// 题目类型,1章节练习
                        data.getQuestion().setChapter_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 2:// 题目类型,2题型练习
                        data.getQuestion().setQuestion_type_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 3:// 题目类型,3智能组卷
                        data.getQuestion().setTest_paper_exam_answer(holder.answer_et.getText().toString());
                        break;
                    case 4:// 题目类型,4收藏试题
                        data.getQuestion().setCollect_exam_answer(holder.answer_et.getText().toString());
                        break;
                    default:
                        break;
                }
                // Same as the other button but passes false. The reloaded question again replaces
                // the Topic's copy before the rebind.
                DBUtils.getInstance().questionAnswerMastery(data.getQuestion(), false, topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                data.setQuestion(question);
                notifyItemChanged(position);
            }
        });
    }

    /*绑定不定项选择题*/
    private void bindBuDingXiangViewHolder(BuDingXiangViewHolder holder, Topic data, int position) {
        // Follows the multiple-choice page. It uses option type 3 and an option callback that does
        // nothing, and it saves the answer through confirm_tv.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getQuestion().getQuestionContent());
        holder.layoutManager = new LinearLayoutManager(context);
        holder.layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.option_rv.setLayoutManager(holder.layoutManager);
        holder.adapter = new OptionAdapter(context, topic_type, 3, new OnOptionAdapterListener() {
            @Override
            public void questionAnswerCallback() {

            }
        });
        holder.option_rv.setAdapter(holder.adapter);
        holder.adapter.setQuestion(data.getQuestion());
        // Logs the bound position, then submits, reloads and rebinds in the same order as the
        // multiple-choice confirm handler.
        holder.confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("exam_adapter", "position " + position);
                DBUtils.getInstance().questionAnswerSubmit(data.getQuestion().getId(), topic_type);
                Question question = DBUtils.getInstance().getQuestionById(data.getQuestion().getId());
                data.setQuestion(question);
                holder.adapter.setQuestion(question);
                notifyItemChanged(position);
            }
        });

        /*是否显示答案解析*/
        int answer_status = 0;
        String your_answer = null;
        switch (topic_type) {
            case 1:// 题目类型,1章节练习
                answer_status = getData(position).getQuestion().getChapter_answer_status();
                your_answer = getData(position).getQuestion().getChapter_exam_answer();
                break;
            case 2:// 题目类型,2题型练习
                answer_status = getData(position).getQuestion().getQuestion_type_answer_status();
                your_answer = getData(position).getQuestion().getQuestion_type_exam_answer();
                break;
            case 3:// 题目类型,3智能组卷
                answer_status = getData(position).getQuestion().getTest_paper_answer_status();
                your_answer = getData(position).getQuestion().getTest_paper_exam_answer();
                break;
            case 4:// 题目类型,4收藏试题
                answer_status = getData(position).getQuestion().getCollect_answer_status();
                your_answer = getData(position).getQuestion().getCollect_exam_answer();
                break;
            default:
                break;
        }
        // The mode's status chooses between the confirm button and the answer panel, exactly as on
        // the multiple-choice page.
        if (answer_status > 0) {
            holder.confirm_tv.setVisibility(View.GONE);
            holder.answer_layout.setVisibility(View.VISIBLE);
            holder.correct_answer_tv.setText(getData(position).getQuestion().getAnswer());
            holder.your_answer_tv.setText(your_answer);
            holder.answer_analyze_tv.setText(getData(position).getQuestion().getAnalyzeAnswer());
        } else {
            holder.answer_layout.setVisibility(View.GONE);
            holder.confirm_tv.setVisibility(View.VISIBLE);
        }
    }

    /*绑定共享题干题(含多个小题)*/
    private void bindMultiViewHolder(MultiViewHolder holder, Topic data, int position) {
        // Shared-stem pages show the shared content as the question text and page through their
        // sub-questions in a nested banner. With a null or empty question list, nothing below the
        // header is bound.
        holder.number_layout.setVisibility(topic_type == 4 ? View.INVISIBLE : View.VISIBLE);
        holder.current_number_tv.setText(String.valueOf(position + 1));
        holder.total_number_tv.setText(String.valueOf(mDatas.size()));
        holder.question_content_tv.setText(data.getShareContent().getContent());
        if (data.getQuestionList() != null && data.getQuestionList().size() > 0) {
            // onMultiAnswered receives a sub-question index from ExamMultiAdapter and marks that
            // indicator as answered. The callback reads holder.indicatorAdapter when it is called,
            // and that field is assigned further down in this method.
            holder.adapter = new ExamMultiAdapter(data.getQuestionList(), context, topic_type, new OnMultiAdapterListener() {
                @Override
                public void onMultiAnswered(int position) {
                    holder.indicatorAdapter.setAnsweredPosition(position);
                }
            });
            // false turns off infinite looping in the nested banner. Page indices then run 0 to
            // n-1 and match sub-question and indicator indices.
            holder.banner_view.setAdapter(holder.adapter, false);
            // Only onPageSelected acts. It moves the current marker in the indicator row to the
            // selected sub-question index, e.g. swiping to the third sub-question calls
            // setCurrentPosition(2).
            holder.banner_view.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("multi_banner", "position " + position);
                    holder.indicatorAdapter.setCurrentPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The indicators run horizontally, one cell per sub-question, under the nested banner.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.indicator_rv.setLayoutManager(layoutManager);
            holder.indicatorAdapter = new MultiIndicatorAdapter(context);
            holder.indicator_rv.setAdapter(holder.indicatorAdapter);
            // Builds one indicator per sub-question, indexed 0 to n-1, all unanswered. Index 0 is
            // flagged current because the nested banner starts on its first page. get(0) cannot
            // fail because the size was checked to be above 0.
            holder.indicatorList = new ArrayList<>();
            for (int i = 0; i < data.getQuestionList().size(); i++) {
                holder.indicatorList.add(new MultiIndicator(i, false));
            }
            holder.indicatorList.get(0).setCurrent(true);
            holder.indicatorAdapter.setList(holder.indicatorList);
        }
    }

    /**
     * Returns the adapter's own data list, not a copy. Callers see the Questions that the answer
     * handlers replaced on each Topic.
     */
    public List<Topic> getTopicList() {
        return mDatas;
    }

    /**
     * Holds the nested banner and the indicator row. adapter, indicatorAdapter and indicatorList
     * are filled in by bindMultiViewHolder, not by this constructor.
     */
    static class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView current_number_tv, total_number_tv, question_content_tv;
        Banner banner_view;
        LinearLayout number_layout;
        ExamMultiAdapter adapter;
        MultiIndicatorAdapter indicatorAdapter;
        List<MultiIndicator> indicatorList;
        RecyclerView indicator_rv;

        public MultiViewHolder(@NonNull View itemView) {
            super(itemView);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            banner_view = itemView.findViewById(R.id.banner_view);
            number_layout = itemView.findViewById(R.id.number_layout);
            indicator_rv = itemView.findViewById(R.id.indicator_rv);
        }
    }

    /*不定项选择题*/
    static class BuDingXiangViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same fields as DuoXuanViewHolder. layoutManager and adapter are replaced on every bind,
         * while the view fields are looked up once in the constructor.
         */
        LinearLayout answer_layout, number_layout;
        TextView current_number_tv, total_number_tv, question_content_tv;
        RecyclerView option_rv;
        LinearLayoutManager layoutManager;
        OptionAdapter adapter;
        TextView correct_answer_tv, your_answer_tv, answer_analyze_tv, confirm_tv;

        public BuDingXiangViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            option_rv = itemView.findViewById(R.id.option_rv);
            correct_answer_tv = itemView.findViewById(R.id.correct_answer_tv);
            your_answer_tv = itemView.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = itemView.findViewById(R.id.answer_analyze_tv);
            confirm_tv = itemView.findViewById(R.id.confirm_tv);
            number_layout = itemView.findViewById(R.id.number_layout);
        }
    }

    /*简答题*/
    static class JianDaViewHolder extends RecyclerView.ViewHolder {
        /**
         * The edit box and the two marking buttons take the place of the option list and confirm
         * button of the choice pages.
         */
        LinearLayout answer_layout, number_layout;
        TextView current_number_tv, total_number_tv, question_content_tv;
        TextView correct_answer_tv, your_answer_tv, answer_analyze_tv, zhang_wo_tv, bu_liao_jie_tv;
        EditText answer_et;

        public JianDaViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            correct_answer_tv = itemView.findViewById(R.id.correct_answer_tv);
            your_answer_tv = itemView.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = itemView.findViewById(R.id.answer_analyze_tv);
            zhang_wo_tv = itemView.findViewById(R.id.zhang_wo_tv);
            bu_liao_jie_tv = itemView.findViewById(R.id.bu_liao_jie_tv);
            answer_et = itemView.findViewById(R.id.answer_et);
            number_layout = itemView.findViewById(R.id.number_layout);
        }
    }

    /*多选题*/
    static class DuoXuanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Adds confirm_tv to the single-choice fields because this page saves its answer through a
         * button, not from the option callback.
         */
        LinearLayout answer_layout, number_layout;
        TextView current_number_tv, total_number_tv, question_content_tv;
        RecyclerView option_rv;
        LinearLayoutManager layoutManager;
        OptionAdapter adapter;
        TextView correct_answer_tv, your_answer_tv, answer_analyze_tv, confirm_tv;

        public DuoXuanViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            option_rv = itemView.findViewById(R.id.option_rv);
            correct_answer_tv = itemView.findViewById(R.id.correct_answer_tv);
            your_answer_tv = itemView.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = itemView.findViewById(R.id.answer_analyze_tv);
            confirm_tv = itemView.findViewById(R.id.confirm_tv);
            number_layout = itemView.findViewById(R.id.number_layout);
        }
    }

    /*单选题*/
    static class DanXuanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Single-choice pages take the answer from the option list alone, so this holder has no
         * confirm button.
         */
        LinearLayout answer_layout, number_layout;
        TextView current_number_tv, total_number_tv, question_content_tv;
        RecyclerView option_rv;
        LinearLayoutManager layoutManager;
        OptionAdapter adapter;
        TextView correct_answer_tv, your_answer_tv, answer_analyze_tv;

        public DanXuanViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            option_rv = itemView.findViewById(R.id.option_rv);
            correct_answer_tv = itemView.findViewById(R.id.correct_answer_tv);
            your_answer_tv = itemView.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = itemView.findViewById(R.id.answer_analyze_tv);
            number_layout = itemView.findViewById(R.id.number_layout);
        }
    }

    /**
     * Its fields match DanXuanViewHolder. It is still a separate class because onBindView
     * dispatches by holder class.
     */
    static class PanDuanViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answer_layout, number_layout;
        TextView current_number_tv, total_number_tv, question_content_tv;
        RecyclerView option_rv;
        LinearLayoutManager layoutManager;
        OptionAdapter adapter;
        TextView correct_answer_tv, your_answer_tv, answer_analyze_tv;

        /**
         * Views are looked up once per holder. Any id missing from item_exam_pan_duan leaves its
         * field null, and the bind method will then fail on that field.
         */
        public PanDuanViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            current_number_tv = itemView.findViewById(R.id.current_number_tv);
            total_number_tv = itemView.findViewById(R.id.total_number_tv);
            question_content_tv = itemView.findViewById(R.id.question_content_tv);
            option_rv = itemView.findViewById(R.id.option_rv);
            correct_answer_tv = itemView.findViewById(R.id.correct_answer_tv);
            your_answer_tv = itemView.findViewById(R.id.your_answer_tv);
            answer_analyze_tv = itemView.findViewById(R.id.answer_analyze_tv);
            number_layout = itemView.findViewById(R.id.number_layout);
        }
    }
}
