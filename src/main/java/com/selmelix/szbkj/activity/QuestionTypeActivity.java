/*
 * Lists the question types of the selected subject and opens practice for one of them. Rows come
 * from the local database for the subject id read at startup: onResume reads them, and so does the
 * QuestionTypeEvent reply to the request made in initViews. A row click shows the sync dialog and
 * requests questions by that type's dict value; the QuestionEvent reply dismisses the dialog and
 * starts ExamActivity in mode 2 with the type and its label. Event positions index the shared list
 * field.
 */
package com.selmelix.szbkj.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.QuestionTypeAdapter;
import com.selmelix.szbkj.dialog.SynQuestionDialog;
import com.selmelix.szbkj.event.QuestionTypeItemClickEvent;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.QuestionTypeEvent;
import com.leon.base.event.QuestionEvent;
import com.leon.base.model.QuestionType;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题型练习：当前科目的题型，点击题型拉取题目后进入ExamActivity（topic_type 2）
 */
public class QuestionTypeActivity extends BaseActivity {

    private QuestionTypeAdapter adapter;
    private SynQuestionDialog synQuestionDialog;
    private String subject_id;
    private List<QuestionType> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_question_type;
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
        // The selected subject is read once, so choosing another subject later does not change
        // this screen.
        subject_id = DBUtils.getInstance().getSubjectSelected().getId();
        initTitleBar("题型练习");
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionTypeAdapter(this);
        recycler_view.setAdapter(adapter);
        HttpUtils.getInstance().questionType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 返回时刷新已答数量
        list = DBUtils.getInstance().getQuestionTypeList(subject_id);
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionTypeEvent(QuestionTypeEvent questionTypeEvent) {
        if (questionTypeEvent.isSuccess()) {
            list = DBUtils.getInstance().getQuestionTypeList(subject_id);
            adapter.setList(list);
        } else {
            MyToast.show(this, questionTypeEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionTypeItemClickEvent(QuestionTypeItemClickEvent event) {
        synQuestionDialog.show();
        // The type's dict value is the third argument, and the row position comes back in the
        // reply to look up the title.
        HttpUtils.getInstance().questionList(null, null, list.get(event.getPosition()).getDictValue(), 1, event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEvent(QuestionEvent questionEvent) {
        // Replies without a question type come from other requests, such as by chapter, and are
        // left alone here.
        if (questionEvent.getQuestion_type() == null) {
            return;
        }
        synQuestionDialog.dismiss();
        if (questionEvent.isSuccess()) {
            Intent intent = new Intent(this, ExamActivity.class);
            intent.putExtra("topic_type", 2);
            intent.putExtra("question_type", questionEvent.getQuestion_type());
            // The label is read by the returned position, so list must keep its order until the
            // reply arrives.
            intent.putExtra("title", list.get(questionEvent.getPosition()).getDictLabel());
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
