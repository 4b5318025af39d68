/*
 * Lists the exam levels and moves on to HomeActivity once one is stored as selected. initViews
 * asks the server for the levels, and the LevelEvent reply fills the adapter from the database.
 * Selection is detected through an adapter data observer: whenever the whole data set changes and
 * the database holds a selected level, HomeActivity starts and this screen finishes.
 */
package com.selmelix.szbkj.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.adapter.ChoiceExaminationLevelAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.LevelEvent;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首次进入选择考试级别：列出服务器的级别，选中后进入首页
 */
public class ChoiceExaminationLevelActivity extends BaseActivity {

    private ChoiceExaminationLevelAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_examination_level;
    }

    @Override
    protected void initViews() {
        // Registered before requesting levels so the LevelEvent reply has a subscriber; balanced
        // by unregister in onDestroy.
        EventBus.getDefault().register(this);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceExaminationLevelAdapter(this);
        // 适配器点击后保存选中的级别并刷新列表，此时进入首页
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (DBUtils.getInstance().getExaminationLevelSelected() != null) {
                    startActivity(HomeActivity.class);
                    finish();
                }
            }
        });
        recycler_view.setAdapter(adapter);
        HttpUtils.getInstance().level();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void levelEvent(LevelEvent levelEvent) {
        if (levelEvent.isSuccess()) {
            adapter.setList(DBUtils.getInstance().getExaminationLevelList());
        } else {
            MyToast.show(this, levelEvent.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
