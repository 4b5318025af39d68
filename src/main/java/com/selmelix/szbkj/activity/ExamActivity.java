/*
 * Shows a swipeable series of topics in one of four modes chosen by the "topic_type" extra,
 * loading them from DBUtils by chapter, question type, test paper id or the collect list.
 * initViews reads the extras and starts a countdown only in mode 3. initTopicData then fills list,
 * and initBanner hands list to ExamAdapter inside the Banner. The page listener and collectChange
 * keep the position counter and collect icon in step with banner_view.getCurrentItem(), which
 * indexes into list. The answer sheet and hand-in buttons re-query the same source for their
 * dialogs. Hand-in pauses the shared CountDownUtils singleton, the report dialog's continue
 * callback unpauses it, and the lifecycle methods resume, pause and stop it.
 */
package com.selmelix.szbkj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.ExamAdapter;
import com.selmelix.szbkj.dialog.AnswerSheetDialog;
import com.selmelix.szbkj.dialog.PaperReportDialog;
import com.selmelix.szbkj.listener.OnAnswerSheetDialogListener;
import com.selmelix.szbkj.listener.OnPaperReportListener;
import com.selmelix.szbkj.utils.CountDownUtils;
import com.selmelix.szbkj.utils.ExamAdUtils;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnCountDownListener;
import com.leon.base.model.Chapter;
import com.leon.base.model.Question;
import com.leon.base.model.QuestionType;
import com.leon.base.model.Topic;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 考卷模块  专项练习 顺序练习  考试 我的收藏 进入ExamActivity
 */
public class ExamActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.collect_iv)
    ImageView collect_iv;
    @BindView(R.id.banner_view)
    Banner banner_view;
    @BindView(R.id.collect_number_layout)
    LinearLayout collect_number_layout;
    @BindView(R.id.current_number_tv)
    TextView current_number_tv;
    @BindView(R.id.total_number_tv)
    TextView total_number_tv;
    @BindView(R.id.hand_paper_tv)
    TextView hand_paper_tv;
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;
    @BindView(R.id.count_down_layout)
    LinearLayout count_down_layout;
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    /**
     * A missing extra gives 0, which matches no case in initTopicData, so list stays null and both
     * counters show 0.
     */
    private int topic_type; // 试卷的类型   1 顺序练习  2 专项练习  3 考试  4 我的收藏
    private ExamAdapter adapter;
    /**
     * Indexed by banner_view.getCurrentItem() in collectClick and collectChange, so it must hold
     * the same topics, in the same order, that the adapter was given. It stays null when the
     * mode's id extra is empty or the mode is unknown.
     */
    private List<Topic> list;//所有数据
    private String chapter_id;  //章节id
    private String question_type;  //问题类型
    private String test_paper_id;  //试卷id
    private String test_paper_time;  //考试的时间
    private String title;  //分类标题
    private int time;  //考试的时间
    private long test_paper_minute;  //倒计时回调返回的时间
    /**
     * Read only in mode 4, where it selects the page the banner opens on.
     */
    private int collect_position;  //从收藏列表传入的位置
    private PaperReportDialog paperReportDialog;  // 交卷
    private AnswerSheetDialog answerSheetDialog;  // 答题板


    @Override
    protected int getViewId() {
        return R.layout.activity_exam;
    }

    /**
     * Both dialogs are built once here and reused on each button press rather than recreated.
     */
    @Override
    protected void initDialogs() {
        /**
         * 答题板 AnswerSheetDialog
         */
        answerSheetDialog = new AnswerSheetDialog(this, new OnAnswerSheetDialogListener() {
            @Override
            public void change(int position) {
                // The index chosen in the sheet goes straight to the banner, so the sheet's topics
                // must keep the order of list; answerSheetClick feeds it from the same query used
                // to fill list.
                banner_view.setCurrentItem(position);
            }
        });

        /**
         * 交卷 PaperReportDialog
         */
        paperReportDialog = new PaperReportDialog(this, new OnPaperReportListener() {
            @Override
            public void onHandPaper() {
                finish(); //关闭当前页面
            }

            @Override
            public void onContinuePaper() {
                // Undoes the setPause(true) from handPaperClick so the exam clock counts again
                // after the report dialog is dismissed this way.
                CountDownUtils.getInstance().setPause(false);  //继续交卷的时候  设置是否暂停为false
            }
        });
    }

    @Override
    protected void initViews() {
        // Must run before any bound view is touched below; it fills those fields through
        // ExamActivity_ViewBinding.
        ButterKnife.bind(this);
        topic_type = getIntent().getIntExtra("topic_type", 0);
        if (topic_type == 3) { // 考试
            // Defaults to 0 when the extra is absent, and is passed unchanged to
            // CountDownUtils.start.
            time = getIntent().getIntExtra("time", 0);
            // Resets the stored countdown so a new exam does not continue from a previously saved
            // count, nor stand paused as a handed-in exam left it.
            SPUtils.getInstance(this).setCountDownTimeCount(0L); //考试 初始化倒计时时间
            CountDownUtils.getInstance().setPause(false);
            // Each callback gives the formatted time text and a numeric value; the text is kept so
            // handPaperClick can read it back from count_down_tv.
            CountDownUtils.getInstance().start(time, new OnCountDownListener() {
                @Override
                public void onCountDownTime(String countDownTime, long minute) {
                    test_paper_time = countDownTime;
                    test_paper_minute = minute;
                    count_down_tv.setText(test_paper_time);
                }
            });
        }
        // The countdown and the hand-in button appear only in mode 3, so handPaperClick is
        // reachable only from an exam.
        count_down_layout.setVisibility(topic_type == 3 ? View.VISIBLE : View.GONE);
        hand_paper_tv.setVisibility(topic_type == 3 ? View.VISIBLE : View.GONE);

        // Set from the extra first; initTopicData may replace it with a chapter name, a question
        // type label or "我的收藏".
        title = getIntent().getStringExtra("title");
        title_tv.setText(title);

        // Runs after the title is set so its mode-specific titles take effect.
        initTopicData();

        // 考试中广告显示
        ExamAdUtils.getInstance().examTimeAd(this);
        // 信息流广告显示
        if (SPUtils.getInstance(this).getExamXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getExamXinXiLiuAdId(), ad_layout);
        }
    }

    /**
     * 进行不同的数据的初始化（ 封装根据类型分类进行初始化数据的方法  ）
     */
    private void initTopicData() {
        // Each case reads its own extra and queries DBUtils; modes 1 and 2 skip the query when
        // their extra is empty, leaving list null.
        switch (topic_type) {
            case 1:  //顺序练习
                chapter_id = getIntent().getStringExtra("chapter_id");
                if (!TextUtils.isEmpty(chapter_id)) {
                    Chapter chapter = DBUtils.getInstance().getChapterById(chapter_id);
                    if (chapter != null) {
                        title_tv.setText(chapter.getName());
                    }
                    list = DBUtils.getInstance().getTopicsByChapterId(chapter_id);//根据章节id查询试卷列表
                }
                // In mode 1 the chapter name set above is replaced here by the title extra, so the
                // extra's title is what stays shown.
                title_tv.setText(title);
                break;
            case 2:  //专项练习
                question_type = getIntent().getStringExtra("question_type");
                if (!TextUtils.isEmpty(question_type)) {
                    QuestionType questionType = DBUtils.getInstance().getQuestionTypeByValue(question_type);
                    if (questionType != null) {
                        title_tv.setText(questionType.getDictLabel());
                    }
                    list = DBUtils.getInstance().getTopicsByQuestionType(question_type);//根据题共类型查询列表
                }
                break;
            case 3: //考试
                test_paper_id = getIntent().getStringExtra("test_paper_id");
                list = DBUtils.getInstance().getTopicsByTestPaperId(test_paper_id);
                Log.d("exam_aty", "试卷" + "topic_list " + (list == null ? 0 : list.size()));
                break;
            case 4: //我的收藏
                title_tv.setText("我的收藏");
                collect_position = getIntent().getIntExtra("collect_position", 0);
                list = DBUtils.getInstance().getTopicsByCollect();
                Log.d("exam_aty", "我的收藏 " + (list == null));
                break;
        }
        // With 12 topics the footer reads "1" and "12"; with a null or empty list both read "0".
        current_number_tv.setText(list == null || list.size() == 0 ? "0" : "1");  // 底部问答当前的位置
        total_number_tv.setText(String.valueOf(list == null || list.size() == 0 ? 0 : list.size()));
        // Called even when list is null, so the banner is always set up with an adapter.
        initBanner();
    }

    /**
     * 加载布局数据  加载列表数据   初始化Banner的数据（ExamAdapter数据适配器  进行传参列表集合 当前类 类型）
     */
    private void initBanner() {
        // The adapter gets the mode so it can lay out each topic for that mode.
        adapter = new ExamAdapter(list, this, topic_type);
        // Auto-loop is off, so pages change only when the user swipes or code calls
        // setCurrentItem.
        banner_view.setAdapter(adapter, false).isAutoLoop(false).addBannerLifecycleObserver(this)
                .setIntercept(false)//外部拦截touch事件
                .addOnPageChangeListener(new OnPageChangeListener() {//滑动页面监听
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is 0-based, so the third page shows "3"; the collect icon is
                        // refreshed for the new page first.
                        collectChange();//底部收藏数据的改变
                        current_number_tv.setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }).setOnBannerListener((data, position) -> {
        });
        // Opens on the topic picked in the collect list; collectChange below then reads the item
        // set here.
        if (topic_type == 4) {
            banner_view.setCurrentItem(collect_position);
        }
        // Refreshes the icon for the page shown at start, before any page change has occurred.
        collectChange();//底部收藏数据的改变
    }


    /**
     * 返回按钮的数据
     */
    @OnClick(R.id.back_iv)
    public void backClick() {
        // Only closes the page; the countdown and ad resources are released in onDestroy.
        finish();
    }

    /**
     * 底部收藏数据的改变
     */
    @OnClick(R.id.collect_layout)
    public void collectClick() {
        // Guards the list.get below, which would fail on an empty list.
        if (list == null || list.size() == 0) {
            MyToast.show(this, "暂无数据收藏");
            return;
        }
        int id = banner_view.getCurrentItem();
        // A topic holds either one Question or a list of them; in the list case every question in
        // it is passed to questionCollect.
        if (list.get(id).getQuestion() != null) {
            DBUtils.getInstance().questionCollect(list.get(id).getQuestion());
        } else {
            for (Question question : list.get(id).getQuestionList()) {
                DBUtils.getInstance().questionCollect(question);
            }
        }
        // Re-reads the collect state from the database so the icon matches what questionCollect
        // stored.
        collectChange();
    }

    /**
     * 底部答题卡弹窗
     */
    @OnClick(R.id.answer_sheet_iv)
    public void answerSheetClick() {
        // Reloads topics from the database instead of reusing list, so the sheet reflects current
        // answers.
        Log.d("exam_aty", "answer_sheet_dialog_show");
        // Stays null for an unknown mode or an empty id, and is handed to the dialog as is.
        List<Topic> topicList = null;
        // Repeats initTopicData's per-mode queries, including the title updates for modes 1 and 2.
        switch (topic_type) {  //根据题共类型查询列表
            case 1: //顺序练习
                if (!TextUtils.isEmpty(chapter_id)) {
                    Chapter chapter = DBUtils.getInstance().getChapterById(chapter_id);
                    if (chapter != null) {
                        title_tv.setText(chapter.getName());
                    }
                    topicList = DBUtils.getInstance().getTopicsByChapterId(chapter_id);//根据章节id查询试卷列表
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(question_type)) {
                    QuestionType questionType = DBUtils.getInstance().getQuestionTypeByValue(question_type);
                    if (questionType != null) {
                        title_tv.setText(questionType.getDictLabel());
                    }
                    topicList = DBUtils.getInstance().getTopicsByQuestionType(question_type);
                }
                break;
            case 3:
                topicList = DBUtils.getInstance().getTopicsByTestPaperId(test_paper_id);
                Log.d("exam_aty", "试卷 答题板 topicList " + (topicList == null ? 0 : topicList.size()));
                break;
            case 4:
                topicList = DBUtils.getInstance().getTopicsByCollect();
                break;
        }
        Log.d("exam_aty", "答题板 topicList " + (topicList == null ? 0 : topicList.size()));
        answerSheetDialog.show();
        // The dialog also gets the banner's current index alongside the reloaded topics.
        answerSheetDialog.setData(topicList, banner_view.getCurrentItem());
    }

    /**
     * 底部收藏数据的改变
     */
    private void collectChange() {
        // With no topics there is nothing to index, so the icon is left unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        int id = banner_view.getCurrentItem();
        boolean isCollect = false;
        // A multi-question topic is judged collected by its first question alone.
        if (list.get(id).getQuestion() != null) {
            isCollect = DBUtils.getInstance().isTopicCollect(list.get(id).getQuestion().getId());//是否存在收藏
        } else {
            isCollect = DBUtils.getInstance().isTopicCollect(list.get(id).getQuestionList().get(0).getId());//是否存在收藏
        }
        // Yellow marks a collected topic, gray one that is not.
        collect_iv.setImageDrawable(getResources().getDrawable(isCollect ? R.mipmap.collect_yellow : R.mipmap.collect_gray));
    }

    /**
     * 交卷
     */
    @OnClick(R.id.hand_paper_tv)
    public void handPaperClick() {
        // Reloads topics per mode the same way answerSheetClick does, so the report uses what the
        // database holds now.
        List<Topic> topicList = null;
        switch (topic_type) { // 试卷的类型   1 顺序练习  2 专项练习  3 考试  4 我的收藏
            case 1: //顺序练习
                if (!TextUtils.isEmpty(chapter_id)) {
                    Chapter chapter = DBUtils.getInstance().getChapterById(chapter_id);
                    if (chapter != null) {
                        title_tv.setText(chapter.getName());
                    }
                    topicList = DBUtils.getInstance().getTopicsByChapterId(chapter_id);//根据章节id查询试卷列表
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(question_type)) {
                    QuestionType questionType = DBUtils.getInstance().getQuestionTypeByValue(question_type);
                    if (questionType != null) {
                        title_tv.setText(questionType.getDictLabel());
                    }
                    topicList = DBUtils.getInstance().getTopicsByQuestionType(question_type);
                }
                break;
            case 3:
                topicList = DBUtils.getInstance().getTopicsByTestPaperId(test_paper_id);
                break;
            case 4:
                topicList = DBUtils.getInstance().getTopicsByCollect();
                break;
        }
        // Pauses the shared countdown while the report dialog is open; onContinuePaper clears it,
        // and onHandPaper finishes the page so onDestroy stops the timer.
        CountDownUtils.getInstance().setPause(true);  //设置是否暂停为true
        paperReportDialog.show();
        // Passes the countdown text exactly as displayed, trimmed, rather than the numeric value
        // from the callback.
        paperReportDialog.setData(topicList, count_down_tv.getText().toString().trim());
    }


    /**
     * 结果码为5050时关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5050 closes the page whatever the requestCode was.
        if (resultCode == 5050) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the countdown singleton with this activity, matched by pause
        // in onPause.
        CountDownUtils.getInstance().resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CountDownUtils.getInstance().pause(this);
    }

    /**
     * 退出当前页面时移除定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the singleton timer so it outlives neither this page nor its views, then releases
        // the exam ad.
        CountDownUtils.getInstance().stop();//移除定时器
        ExamAdUtils.getInstance().destory(); // 销毁广告的资源
    }


}
