/*
 * Lists the bookmarked questions from the local database. The list is set in every onResume rather
 * than once, so changes made on another screen show when the user returns here.
 */
package com.selmelix.szbkj.activity;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.CollectListAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.DBUtils;

/**
 * 我的收藏：收藏的题目与收藏日期，点击进入ExamActivity（topic_type 4）
 */
public class CollectListActivity extends BaseActivity {

    private CollectListAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_collect_list;
    }

    @Override
    protected void initViews() {
        initTitleBar("我的收藏");
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectListAdapter(this);
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 与ExamActivity收藏练习使用同一查询，位置一一对应
        adapter.setList(DBUtils.getInstance().getTopicsByCollect());
    }
}
