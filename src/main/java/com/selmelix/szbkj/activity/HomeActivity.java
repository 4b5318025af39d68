/*
 * Hosts a two-page pager holding HomeFragment and AboutFragment, with the bottom bar kept in step
 * in both directions. A page change calls menuChange on the bar, and a tab tap arrives as a
 * HomeBottomViewEvent on the main thread that sets the pager's page. initViews also triggers
 * HttpUtils.shareContent and hands ad_layout to the base class.
 */
package com.selmelix.szbkj.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.HomeBottomViewEvent;
import com.selmelix.szbkj.fragment.AboutFragment;
import com.selmelix.szbkj.fragment.HomeFragment;
import com.selmelix.szbkj.widget.HomeBottomView;
import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseHomeActivity;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseHomeActivity {
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.home_bottom_view)
    HomeBottomView home_bottom_view;
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    /**
     * The order of adds defines the page indices: 0 is HomeFragment and 1 is AboutFragment, which
     * both menuChange and the event index rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        HttpUtils.getInstance().shareContent();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new AboutFragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
//            根据当前页面所在位置或动作来更新底部导航栏的显示状态。
            @Override
            public void onPageSelected(int position) {
                // Passes the pager index to the bar, so the highlighted tab follows the shown
                // page.
                home_bottom_view.menuChange(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
//        设置广告区域的布局
        setAdLayout(ad_layout);
    }

    @Override
    protected void initDialogs() {

    }

    /**
     * Runs on the main thread because it changes the pager; an event index of 1 shows
     * AboutFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeBottomViewEvent(HomeBottomViewEvent event) {  // 底部tab的点击事件
        view_pager.setCurrentItem(event.getIndex());  //底部tab的点击事件 对应 显示的页面位置
    }
}
