/*
 * Summarises one test paper before the exam starts. initViews reads the title, paper id and time
 * limit from the launching intent and loads the paper's topics from the local database. It
 * tallies, per question type, how many topics there are and their total marks, then writes each
 * tally and the grand total into the matching TextViews. The start button either shows a rewarded
 * ad first or goes straight to ExamActivity, forwarding the same title, id and time.
 */
package com.selmelix.szbkj.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.model.Question;
import com.leon.base.model.Topic;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;

import java.util.List;

public class TestPaperInfoActivity extends BaseActivity {

    @BindView(R.id.score_tv)
    TextView score_tv;

    /**
     * 答题时长
     */
    private int time;
    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.danxuan_count_tv)
    TextView danxuan_count_tv;
    @BindView(R.id.danxuan_question_count_tv)
    TextView danxuan_question_count_tv;
    @BindView(R.id.danxuan_score_tv)
    TextView danxuan_score_tv;


    @BindView(R.id.duoxuan_count_tv)
    TextView duoxuan_count_tv;
    @BindView(R.id.duoxuan_question_count_tv)
    TextView duoxuan_question_count_tv;
    @BindView(R.id.duoxuan_score_tv)
    TextView duoxuan_score_tv;

    @BindView(R.id.panduan_count_tv)
    TextView panduan_count_tv;
    @BindView(R.id.panduan_question_count_tv)
    TextView panduan_question_count_tv;
    @BindView(R.id.panduan_score_tv)
    TextView panduan_score_tv;

    @BindView(R.id.budingxiang_count_tv)
    TextView budingxiang_count_tv;
    @BindView(R.id.budingxiang_question_count_tv)
    TextView budingxiang_question_count_tv;
    @BindView(R.id.budingxiang_score_tv)
    TextView budingxiang_score_tv;

    @BindView(R.id.multi_count_tv)
    TextView multi_count_tv;
    @BindView(R.id.multi_question_count_tv)
    TextView multi_question_count_tv;
    @BindView(R.id.multi_score_tv)
    TextView multi_score_tv;

    @BindView(R.id.jianda_count_tv)
    TextView jianda_count_tv;
    @BindView(R.id.jianda_question_count_tv)
    TextView jianda_question_count_tv;
    @BindView(R.id.jianda_score_tv)
    TextView jianda_score_tv;

    private String title;
    private String test_paper_id;

    private List<Topic> list;

    /**
     * Count and mark tallies for each question type. They start at zero and are only added to in
     * initViews, so the screen reflects a single pass over the topics.
     */
    private int jianDaCount = 0;
    private int jianDaScore = 0;

    private int danXuanCount = 0;
    private int danXuanScore = 0;

    private int duoXuanCount = 0;
    private int duoXuanScore = 0;

    private int panDuanCount = 0;
    private int panDuanScore = 0;

    private int buDingXiangCount = 0;
    private int buDingXiangScore = 0;

    /**
     * Each topic that carries its own question list is counted here as one group, with
     * multiQuestionCount totalling its sub-questions.
     */
    private int multiCount = 0;
    private int multiQuestionCount = 0;
    private int multiScore = 0;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        test_paper_id = getIntent().getStringExtra("test_paper_id");
        // A missing time extra defaults to 0, which is then shown as is.
        time = getIntent().getIntExtra("time", 0);
        time_tv.setText(time + "");
        ((TextView) findViewById(R.id.title_tv)).setText(title);

        // A null or empty result skips the loop, leaving every tally and the total at 0.
        list = DBUtils.getInstance().getTopicsByTestPaperId(test_paper_id);
        if (list != null && list.size() > 0) {
            for (Topic topic : list) {
                // A topic with no sub-question list is scored by its single question's mark under
                // its type code. A code outside 1 to 5 matches no case, so that topic is neither
                // counted nor added to the total score.
                if (topic.getQuestionList() == null || topic.getQuestionList().size() == 0) {
                    switch (topic.getQuestionType()) {
                        // 判断题
                        case 1:
                            panDuanCount++;
                            // getQuestion() is dereferenced without a null check, so every
                            // single-question topic needs its question set.
                            panDuanScore += topic.getQuestion().getMark();
                            break;
                        // 单选题
                        case 2:
                            danXuanCount++;
                            danXuanScore += topic.getQuestion().getMark();
                            break;
                        // 多选题
                        case 3:
                            duoXuanCount++;
                            duoXuanScore += topic.getQuestion().getMark();
                            break;
                        // 简答题
                        case 4:
                            jianDaCount++;
                            jianDaScore += topic.getQuestion().getMark();
                            break;
                        // 不定项选择题
                        case 5:
                            Log.d("test_paper_info", "不定项选择");
                            buDingXiangCount++;
                            buDingXiangScore += topic.getQuestion().getMark();
                            break;

                    }
                } else {
                    // Example: a topic with three sub-questions marked 5 each adds 1 to
                    // multiCount, 3 to multiQuestionCount and 15 to multiScore.
                    multiCount++;
                    multiQuestionCount += topic.getQuestionList().size();
                    for (Question question : topic.getQuestionList()) {
                        // Sub-question marks are summed one by one; the topic's own getQuestion()
                        // is not read in this branch.
                        multiScore += question.getMark();
                    }
                }
            }
        }

        danxuan_count_tv.setText(String.valueOf(danXuanCount));
        // For single-question types the question count equals the topic count, so the same value
        // fills both views.
        danxuan_question_count_tv.setText(String.valueOf(danXuanCount));
        danxuan_score_tv.setText(String.valueOf(danXuanScore));

        duoxuan_count_tv.setText(String.valueOf(duoXuanCount));
        duoxuan_question_count_tv.setText(String.valueOf(duoXuanCount));
        duoxuan_score_tv.setText(String.valueOf(duoXuanScore));

        panduan_count_tv.setText(String.valueOf(panDuanCount));
        panduan_question_count_tv.setText(String.valueOf(panDuanCount));
        panduan_score_tv.setText(String.valueOf(panDuanScore));

        jianda_count_tv.setText(String.valueOf(jianDaCount));
        jianda_question_count_tv.setText(String.valueOf(jianDaCount));
        jianda_score_tv.setText(String.valueOf(jianDaScore));

        budingxiang_count_tv.setText(String.valueOf(buDingXiangCount));
        budingxiang_question_count_tv.setText(String.valueOf(buDingXiangCount));
        budingxiang_score_tv.setText(String.valueOf(buDingXiangScore));

        multi_count_tv.setText(String.valueOf(multiCount));
        multi_question_count_tv.setText(String.valueOf(multiQuestionCount));
        multi_score_tv.setText(String.valueOf(multiScore));
        // Example: two single-choice topics marked 2 each, plus the three-sub-question group
        // above, give 4 + 15 = 19.
        score_tv.setText(String.valueOf(panDuanScore + danXuanScore + duoXuanScore + jianDaScore + buDingXiangScore + multiScore));
    }

    @OnClick(R.id.start_tv)
    public void startClick() {
        // When the ad flag is set, the exam opens only if the ad reports it was watched to the end
        // or reports an error. Closing it early shows a message and stays on this screen.
        if (SPUtils.getInstance(this).getChapterQuestionTypeChangeAdShow()) {
            IncentiveAdUtils.getInstance().incentiveAd(this,
                    SPUtils.getInstance(this).getChapterQuestionTypeChangeAdId(),
                    new OnIncentiveAdListener() {
                        @Override
                        public void onIncentiveAdClose(boolean isEnd) {
                            if (isEnd) {
                                jumpExamActivity();
                            } else {
                                MyToast.show(TestPaperInfoActivity.this, "观看时间未达标，暂时无法使用该功能");
                            }
                        }

                        @Override
                        public void onError() {
                            // An ad error does not block the exam; it opens just as after a full
                            // view.
                            jumpExamActivity();
                        }
                    });
        } else {
            jumpExamActivity();
        }
    }

    /**
     * Forwards the values read in initViews; topic_type is always 3 from this screen.
     */
    private void jumpExamActivity() {
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("test_paper_id", test_paper_id);
        intent.putExtra("time", time);
        intent.putExtra("topic_type", 3);
        startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_test_paper_info;
    }
}
