/*
 * Shows the subjects of the selected examination level as pages with a tab strip, and lets the
 * user switch level from a drop-down popup. Subject data comes from DBUtils. When none is stored,
 * it is requested through HttpUtils, and the SubjectEvent that follows, received only while the
 * fragment is resumed, rebuilds the pages. Choosing a level in the popup reloads subject data.
 * Once the page listener is set, a page change stores that subject through DBUtils and triggers
 * SubjectChangeAdUtils. levelClick shows the popup and the dimming cover view together, and
 * dismissing the popup hides them together.
 */
package com.selmelix.szbkj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.listener.OnLevelPopupListener;
import com.selmelix.szbkj.listener.OnSubjectChangeListener;
import com.selmelix.szbkj.popupwindow.LevelPopupWindow;
import com.selmelix.szbkj.utils.SubjectChangeAdUtils;
import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseFragment;
import com.leon.base.event.SubjectEvent;
import com.leon.base.model.ExaminationLevel;
import com.leon.base.model.Subject;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnSubjectChangeListener {

    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.level_iv)
    ImageView level_iv;
    @BindView(R.id.level_layout)
    LinearLayout level_layout;
    @BindView(R.id.cover_view)
    View cover_view;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * This is reloaded from DBUtils before every rebuild; the page listener and the tab adapter
     * read this field, so they see the latest list.
     */
    private List<Subject> subjectList;
    private ViewPagerAdapter viewPagerAdapter;
    private LevelPopupWindow levelPopupWindow;
    /**
     * Reused across rebuilds: initViewPager clears it and refills it with one HomeLevelFragment
     * per subject.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        level_tv.setText(DBUtils.getInstance().getExaminationLevelSelected().getName());
        // The popup is created here because levelClick shows it without a null check.
        initPopupWindow();
        initSubjectData();

    }

    private void initPopupWindow() {
        // Picking a level in the popup reloads subject data for the newly selected level.
        levelPopupWindow = new LevelPopupWindow(getContext(), new OnLevelPopupListener() {
            @Override
            public void onLevelSelected() {
                initSubjectData();
            }
        });
        // Any dismissal hides the cover and turns the arrow back down, which undoes what
        // levelClick set.
        levelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cover_view.setVisibility(View.GONE);
                level_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_sanjiao_xia));
            }
        });
    }

    public void initSubjectData(){
        ExaminationLevel levelSelected = DBUtils.getInstance().getExaminationLevelSelected();
        level_tv.setText(levelSelected.getName());
        subjectList = DBUtils.getInstance().getSubjectList();
        // Stored subjects build the pages at once. A null or empty list instead requests the
        // selected level's subjects, and subjectEvent builds the pages later.
        if (subjectList != null && subjectList.size() >0){
            initViewPager();
        }else {
            if (levelSelected != null)
                HttpUtils.getInstance().getSubject(levelSelected.getId());
        }

    }

    /**
     * 科目列表更新
     * @param subjectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subjectEvent(SubjectEvent subjectEvent) {
        // The event's contents are not used; the list is read again from DBUtils and the pages are
        // rebuilt.
        subjectList = DBUtils.getInstance().getSubjectList();
        initViewPager();

    }

    private void initViewPager() {
        Subject subjectSelected = DBUtils.getInstance().getSubjectSelected();
        Log.d("home_frg", "subject " + (subjectSelected == null));
        // Clearing before refilling keeps one fragment per subject on each rebuild instead of
        // appending duplicates.
        fragmentList.clear();
        int currentPosition = 0;
            for (int i = 0; i < subjectList.size(); i++) {

                HomeLevelFragment homeFragment = new HomeLevelFragment();
                Bundle bundle = new Bundle();
                // Each page receives only its index under the key "position", not the subject
                // itself.
                bundle.putInt("position",i);
                homeFragment.setArguments(bundle);


                fragmentList.add(homeFragment);
            }

            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
            view_pager.setAdapter(viewPagerAdapter);

            // The first subject whose selected flag equals 1 becomes the starting page. With flags
            // 0,0,1,1 that is index 2; with no flag set it stays 0.
            for (int i = 0; i < subjectList.size(); i++) {
                if (subjectList.get(i).getSelected() == 1) {
                    currentPosition = i;
                    break;
                }
            }
            view_pager.setCurrentItem(currentPosition);

        // The listener is set after the initial setCurrentItem, so on the first build that jump
        // does not store a selection or trigger an ad.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the shown subject through DBUtils, then runs the subject-change ad.
                DBUtils.getInstance().setSubjectSelected(subjectList.get(position));
                SubjectChangeAdUtils.getInstance().subjectAd(getActivity());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives no tabs rather than an exception.
                return subjectList ==null?0:subjectList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context,16,14,true);
                simplePagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                simplePagerTitleView.setText(subjectList.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager, which fires onPageSelected when the page
                        // actually changes.
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width set below rather than the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(getContext().getResources().getDimension(R.dimen.dp_3));
                linePagerIndicator.setLineWidth(getContext().getResources().getDimension(R.dimen.dp_18));
                linePagerIndicator.setColors(getContext().getResources().getColor(R.color.color_ec652d));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The starting tab is highlighted directly, because ViewPagerHelper.bind only forwards
        // pager callbacks that happen after it.
        magicIndicator.onPageSelected(currentPosition);

        ViewPagerHelper.bind(magicIndicator, view_pager);
    }

    @Override
    public void onSubjectChange(int position) {
        // Lets another component move the pager to a subject index, then runs the ad call.
        view_pager.setCurrentItem(position);
        SubjectChangeAdUtils.getInstance().subjectAd(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPause, so the fragment is registered once and receives SubjectEvent only
        // while resumed.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.level_layout)
    public void levelClick(){
        level_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_sanjiao_shang));
        cover_view.setVisibility(View.VISIBLE);
        // The popup drops below level_layout, shifted 20 px right and 8 px up; the cover stays
        // visible until onDismiss hides it.
        levelPopupWindow.showAsDropDown(level_layout,20, -8);
    }

    private void backgroundAlpha(float alpha) {

        //设置屏幕透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        // The new alpha applies to the whole activity window only once the changed params are
        // passed back through setAttributes.
        getActivity().getWindow().setAttributes(lp);
    }
}
