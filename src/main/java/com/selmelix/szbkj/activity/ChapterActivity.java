/*
 * Lists the chapters of the subject passed in as discipline_id and opens practice for one of them.
 * Rows always come from the local database: onResume reads them, and so does the ChapterEvent
 * reply to the server request made in initViews. A row click shows the sync dialog and requests
 * that chapter's questions; the matching QuestionEvent dismisses the dialog and starts
 * ExamActivity in mode 1 with the chapter id and name. Both handlers share the list field, so
 * positions carried by events index it.
 */
package com.selmelix.szbkj.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.ChapterAdapter;
import com.selmelix.szbkj.dialog.SynQuestionDialog;
import com.selmelix.szbkj.event.ChapterItemClickEvent;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.ChapterEvent;
import com.leon.base.event.QuestionEvent;
import com.leon.base.model.Chapter;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顺序练习：科目（discipline_id）下的章节，点击章节拉取题目后进入ExamActivity（topic_type 1）
 */
public class ChapterActivity extends BaseActivity {

    private ChapterAdapter adapter;
    private SynQuestionDialog synQuestionDialog;
    private String discipline_id;
    private List<Chapter> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void initDialogs() {
        synQuestionDialog = new SynQuestionDialog(this);
    }

    @Override
    protected void initViews() {
        // Registered before the request below so the reply event has a subscriber; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        discipline_id = getIntent().getStringExtra("discipline_id");
        initTitleBar("顺序练习");
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChapterAdapter(this);
        recycler_view.setAdapter(adapter);
        HttpUtils.getInstance().chapter(discipline_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 返回时刷新已答数量
        list = DBUtils.getInstance().getChapterList(discipline_id);
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chapterEvent(ChapterEvent chapterEvent) {
        if (chapterEvent.isSuccess()) {
            list = DBUtils.getInstance().getChapterList(discipline_id);
            adapter.setList(list);
        } else {
            MyToast.show(this, chapterEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chapterItemClickEvent(ChapterItemClickEvent event) {
        synQuestionDialog.show();
        // The row position goes into the request and comes back in the QuestionEvent, where it
        // indexes list again to find the chapter name.
        HttpUtils.getInstance().questionList(null, list.get(event.getPosition()).getId(), null, 1, event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEvent(QuestionEvent questionEvent) {
        // Replies without a chapter id come from other requests, such as by question type, and
        // must not close this dialog or open an exam.
        if (questionEvent.getChapter_id() == null) {
            return;
        }
        synQuestionDialog.dismiss();
        if (questionEvent.isSuccess()) {
            Intent intent = new Intent(this, ExamActivity.class);
            intent.putExtra("topic_type", 1);
            intent.putExtra("chapter_id", questionEvent.getChapter_id());
            // The title is read by the position the event returns, so list must keep the order it
            // had when the row was tapped.
            intent.putExtra("title", list.get(questionEvent.getPosition()).getName());
            startActivity(intent);
        } else {
            MyToast.show(this, questionEvent.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
