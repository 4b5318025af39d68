/*
 * Centered dialog that summarises a test paper: the number of unanswered topics, the total score,
 * the elapsed time, and a circular progress set to the score. Its two buttons hand in the paper or
 * continue answering. Each button reports to the optional listener and then closes the dialog.
 * setData fills views bound in init, so it must be called after init has run.
 */
package com.selmelix.szbkj.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnPaperReportListener;
import com.selmelix.szbkj.widget.PaperCircleProgressView;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.model.Question;
import com.leon.base.model.Topic;

import java.util.List;

public class PaperReportDialog extends BaseCenterDialog {

    @BindView(R.id.unanswer_layout)
    LinearLayout unanswer_layout;

    @BindView(R.id.unanswer_count_tv)
    TextView unanswer_count_tv;

    @BindView(R.id.score_tv)
    TextView score_tv;

    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.paper_circle_pv)
    PaperCircleProgressView paper_circle_pv;

    private OnPaperReportListener onPaperReportListener;

    private List<Topic> list;

    public PaperReportDialog(Context context, OnPaperReportListener onPaperReportListener) {
        super(context);
        this.onPaperReportListener = onPaperReportListener;
    }

    /**
     * A topic counts as unanswered when its answer_status is 0. The score adds the mark of each
     * question whose test paper answer status is 1. A topic with sub-questions marked 2 and 3,
     * where only the second has status 1, adds 3. A topic with an empty or null sub-question list
     * is scored from its single question instead.
     */
    public void setData(List<Topic> list, String time) {
        this.list = list;
        int score = 0;
        int unanswerCount = 0;
        for (Topic e : this.list) {
            if (e.getAnswer_status() == 0) {
                unanswerCount++;
            }

            if (e.getQuestionList() != null && e.getQuestionList().size() > 0) {
                //多小题答题时分数
                for (Question j : e.getQuestionList()) {
                    if (j.getTest_paper_answer_status() == 1) {
                        score += j.getMark();
                    }
                }
            } else {
                //单小题答题分数
                if (e.getQuestion().getTest_paper_answer_status() == 1) {
                    score += e.getQuestion().getMark();
                }
            }
        }

        //未答题数量
        unanswer_count_tv.setText(String.valueOf(unanswerCount));

        //分数
        score_tv.setText(String.valueOf(score));

        //时间
        time_tv.setText(time);

        //环形进度条
        paper_circle_pv.setProgress(score);
    }

    @Override
    protected void init() {
        // Binds the fields and both click handlers; setData relies on this having happened.
        ButterKnife.bind(this);
    }

    /**
     * 提交试卷
     */
    @OnClick(R.id.hand_paper_tv)
    public void handPaperClick() {
        if (onPaperReportListener != null) {
            onPaperReportListener.onHandPaper();
        }
        dismiss();
    }

    /**
     * 继续答题
     */
    @OnClick(R.id.continue_paper_tv)
    public void continuePaperClick() {
        if (onPaperReportListener != null) {
            onPaperReportListener.onContinuePaper();
        }
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_paper_report;
    }
}
