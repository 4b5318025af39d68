/*
 * Lists test papers and opens the detail screen for a chosen one, driven by EventBus events
 * delivered on the main thread. initViews registers for events, attaches the adapter and requests
 * the paper list. testPaperEvent stores the list and fills the adapter. A TestPaperItemClickEvent
 * requests that paper's questions. questionEvent then reads the paper's topics from the local
 * database and either starts TestPaperInfoActivity or shows a message. The subscription lasts
 * until onDestroy unregisters it.
 */
package com.selmelix.szbkj.activity;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.TestPaperAdapter;
import com.selmelix.szbkj.event.TestPaperItemClickEvent;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.event.QuestionEvent;
import com.leon.base.event.TestPaperEvent;
import com.leon.base.model.TestPaper;
import com.leon.base.model.Topic;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestPaperActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private TestPaperAdapter adapter;

    private LoadingDialog loadingDialog;

    private List<TestPaper> list;

    /**
     * 列表 item 防重复点击标识
     */
    private boolean itemClickable = true;

    @Override
    protected void initDialogs() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new TestPaperAdapter();
        recycler_view.setAdapter(adapter);

        initTestPaperData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重置测试卷下的题目的浏览数据，以防已答题的数据
        DBUtils.getInstance().resetAllTestPaperData();
    }

    private void initTestPaperData() {
        // The dialog stays up until testPaperEvent dismisses it, on success or failure.
        loadingDialog.show();
        HttpUtils.getInstance().testPaper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testPaperEvent(TestPaperEvent testPaperEvent) {
        loadingDialog.dismiss();
        if (testPaperEvent.isSuccess()) {
            // Kept so click and question events can index a paper by position; it stays null until
            // a successful response.
            list = testPaperEvent.getList();
            adapter.setList(list);
        } else {
            MyToast.show(this, testPaperEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testPaperItemClickEvent(TestPaperItemClickEvent testPaperItemClickEvent) {
        if (itemClickable) {
            // The paper id and click position are passed to questionList; questionEvent later
            // indexes list with the event's position to read that paper's name and time.
            itemClickable = false;
            // 拉取问题列表
            HttpUtils.getInstance().questionList(list.get(testPaperItemClickEvent.getPosition()).getId(),
                    null, null, 1, testPaperItemClickEvent.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEvent(QuestionEvent questionEvent) {
        Log.e("test_paper", "问题数据拉取 " + questionEvent.isSuccess() + " , test_paper_id " + questionEvent.getTest_paper_id());
        if (questionEvent.isSuccess()) {
            // 请求数据成功
            List<Topic> topicList = DBUtils.getInstance().getTopicsByTestPaperId(questionEvent.getTest_paper_id());
            Log.d("test_paper", "topicList " + (topicList == null ? 0 : topicList.size()));
            // Null and empty topic lists are treated alike: a message is shown instead of opening
            // an empty paper.
            if (topicList == null || topicList.size() <= 0) {
                MyToast.show(this, "题库正在补充个中...");
            } else {
                Intent intent = new Intent(this, TestPaperInfoActivity.class);
                intent.putExtra("title", list.get(questionEvent.getPosition()).getName());
                intent.putExtra("test_paper_id", questionEvent.getTest_paper_id());
                intent.putExtra("time", list.get(questionEvent.getPosition()).getTime());
                startActivity(intent);
            }
        } else {
            // 请求数据失败
            MyToast.show(this, questionEvent.getMessage());
        }

        // Reset after both success and failure so the list accepts clicks again.
        itemClickable = true;
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_test_paper;
    }
}
