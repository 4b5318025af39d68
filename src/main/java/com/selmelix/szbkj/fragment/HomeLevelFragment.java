/*
 * Builds the home screen: a top banner picked by the "position" argument, shortcut images that
 * open practice, paper, collection and tip screens, and a two-tab pager of PDF lists with a line
 * indicator beneath the titles. initViews has to run after the view exists. It binds the views,
 * fills the banner list before initHomeTopImage indexes it, and builds the pages and the tab
 * titles in the same order. The banner and shortcut images start greyed. A pool thread then posts
 * a message to MyHandler after 800 ms, and the handler lifts the grey filter. Each click handler
 * starts an activity, passing a title and a numeric type where the target list needs one.
 */
package com.selmelix.szbkj.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.activity.ChapterActivity;
import com.selmelix.szbkj.activity.CollectListActivity;
import com.selmelix.szbkj.activity.PDFListActivity;
import com.selmelix.szbkj.activity.QuestionTypeActivity;
import com.selmelix.szbkj.activity.TestPaperActivity;
import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseFragment;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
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

/**
 * @describe 主页
 */
public class HomeLevelFragment extends BaseFragment {

    /**
     * Banner at the top; its drawable comes from home_top_image_list at index position.
     */
    @BindView(R.id.home_top_img_iv)
    ImageView home_top_img_iv;
    @BindView(R.id.shunxu_lianxi_iv)
    ImageView shunxu_lianxi_iv;//顺序练习
    @BindView(R.id.tixing_lianxi_iv)
    ImageView tixing_lianxi_iv;//题型练习
    @BindView(R.id.moni_shijuan_iv)
    ImageView moni_shijuan_iv;//模拟试卷
    @BindView(R.id.chongci_shijuan_iv)
    ImageView chongci_shijuan_iv;//冲刺试卷
    @BindView(R.id.shoucang_iv)
    ImageView shoucang_iv;//收藏
    @BindView(R.id.kaoqian_dianti_iv)
    ImageView kaoqian_dianti_iv;//考前点题
    /**
     * Tab strip for the pager; ViewPagerHelper keeps its selection in step with view_pager.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pages of the pager: index 0 loads pdf_type 2 and index 1 pdf_type 3; titleList must keep the
     * same order so tab i names page i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the "position" argument; initHomeTopImage clamps values above 5 to 0.
     */
    private int position;
    /**
     * Banner drawables by position; filled in initViews before any lookup.
     */
    private List<Integer> home_top_image_list = new ArrayList<>();
    /**
     * Grey tint laid over the images until MyHandler clears it.
     */
    private int filter_color;
    private List<String> titleList = new ArrayList<>();
    /**
     * Built with the fragment, so it posts to the looper of the thread that constructed the
     * fragment, and it holds the fragment only weakly.
     */
    private MyHandler myHandler = new MyHandler(HomeLevelFragment.this);

    @Override
    protected int getViewId() {
        return R.layout.fragment_home_level;
    }

    @Override
    protected void initViews() {
        // Binding comes first, because every view field used below stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, getFragmentView());

        // Read before initHomeTopImage, which uses it as the banner index.
        position = getArguments().getInt("position");

        // Resolved once and reused by setImageTint for all seven images.
        filter_color = getContext().getResources().getColor(com.leon.base.R.color.color_999999);

        // Six images fill indices 0 to 5, the range initHomeTopImage allows. The lists are cleared
        // first, since initViews runs again each time the view is recreated.
        home_top_image_list.clear();
        home_top_image_list.add(R.mipmap.home_top_img_1);
        home_top_image_list.add(R.mipmap.home_top_img_2);
        home_top_image_list.add(R.mipmap.home_top_img_3);
        home_top_image_list.add(R.mipmap.home_top_img_4);
        home_top_image_list.add(R.mipmap.home_top_img_5);
        home_top_image_list.add(R.mipmap.home_top_img_6);
        initHomeTopImage();
        changeImageTint();

        fragmentList.clear();
        // The pdf_type argument picks which list the page loads: 2 for 历年真题 and 3 for 预测试卷, the
        // same values moreClick sends for tabs 0 and 1.
        PDFFragment pdfFragment_1 = new PDFFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("pdf_type", 2);
        pdfFragment_1.setArguments(bundle1);
        fragmentList.add(pdfFragment_1);

        PDFFragment pdfFragment_2 = new PDFFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("pdf_type", 3);
        pdfFragment_2.setArguments(bundle2);
        fragmentList.add(pdfFragment_2);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(viewPagerAdapter);

        // Cleared for the same reason as the lists above; its order must match fragmentList.
        titleList.clear();
        titleList.add("历年真题");
        titleList.add("预测试卷");

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 16, 14, true);
                simplePagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.color_1a1a1a));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page; index is final, so each
                        // listener keeps its own tab number.
                        view_pager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of following
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getContext().getResources().getDimension(R.dimen.dp_3));
                indicator.setLineWidth(getContext().getResources().getDimension(R.dimen.dp_18));
                indicator.setColors(getContext().getResources().getColor(R.color.color_ec652d));

                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Called after setNavigator, this lets page changes move the indicator line and highlight
        // the matching title.
        ViewPagerHelper.bind(magicIndicator, view_pager);
    }

    /**
     * Greys the images at once, then a pool thread sleeps 800 ms and posts message 1, which
     * MyHandler turns into clearImageTint. The sleep runs off the handler's thread, so that thread
     * is never blocked. If the sleep throws, the trace is printed, no message is sent, and the
     * grey stays.
     */
    private void changeImageTint() {
        setImageTint();
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                    myHandler.obtainMessage(1).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the same grey filter to the banner and all six shortcut images.
     */
    private void setImageTint() {
        home_top_img_iv.setColorFilter(filter_color);
        shunxu_lianxi_iv.setColorFilter(filter_color);
        tixing_lianxi_iv.setColorFilter(filter_color);
        moni_shijuan_iv.setColorFilter(filter_color);
        chongci_shijuan_iv.setColorFilter(filter_color);
        shoucang_iv.setColorFilter(filter_color);
        kaoqian_dianti_iv.setColorFilter(filter_color);
    }

    /**
     * Passing null removes the filter and restores each image's own colours; only MyHandler calls
     * this.
     */
    private void clearImageTint() {
        home_top_img_iv.setColorFilter(null);
        shunxu_lianxi_iv.setColorFilter(null);
        tixing_lianxi_iv.setColorFilter(null);
        moni_shijuan_iv.setColorFilter(null);
        chongci_shijuan_iv.setColorFilter(null);
        shoucang_iv.setColorFilter(null);
        kaoqian_dianti_iv.setColorFilter(null);
    }

    /**
     * Writes the clamped value back into position. Example: position 7 becomes 0 and shows
     * home_top_img_1; position 3 shows home_top_img_4.
     */
    private void initHomeTopImage() {
        position = position > 5 ? 0 : position;
        home_top_img_iv.setImageDrawable(getContext().getDrawable(home_top_image_list.get(position)));
    }

    /**
     * 顺序练习
     */
    @OnClick(R.id.shunxu_lianxi_iv)
    public void shunXuLianXiClick() {
        Intent intent = new Intent(getContext(), ChapterActivity.class);
        // Passes the id of the subject currently selected in DBUtils as discipline_id.
        intent.putExtra("discipline_id", DBUtils.getInstance().getSubjectSelected().getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 查看更多题库
     */
    @OnClick(R.id.more_layout)
    public void moreClick() {
        Intent intent = new Intent(getContext(), PDFListActivity.class);
        // Both extras follow the visible tab. On tab 0 the list opens as 历年真题 with type 2, and on
        // tab 1 as 预测试卷 with type 3, matching the types the two pages load.
        intent.putExtra("title", view_pager.getCurrentItem() == 0 ? "历年真题" : "预测试卷");
        intent.putExtra("type", view_pager.getCurrentItem() == 0 ? 2 : 3);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 题型练习
     */
    @OnClick(R.id.tixing_lianxi_iv)
    public void tiXingLianXiClick() {
        // Uses the base fragment's startActivity helper, which takes only an activity class.
        startActivity(QuestionTypeActivity.class);
    }

    /**
     * 模拟试卷
     */
    @OnClick(R.id.moni_shijuan_layout)
    public void moNiShiJuanClick() {
        startActivity(TestPaperActivity.class);
    }

    /**
     * 冲刺试卷
     */
    @OnClick(R.id.chongci_shijuan_layout)
    public void chongCiShiJuanClick() {
        Intent intent = new Intent(getContext(), PDFListActivity.class);
        intent.putExtra("title", "冲刺试卷");
        // Type 1 is sent only here; the other list screens use types 2, 3 and 4.
        intent.putExtra("type", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 收藏
     */
    @OnClick(R.id.shoucang_layout)
    public void shouCangClick() {
        Intent intent = new Intent(getContext(), CollectListActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * 历年真题
     */
    public void liNianZhenTiClick() {
        // Sends the same title and type that moreClick sends while tab 0 is showing.
        Intent intent = new Intent(getContext(), PDFListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "历年真题");
        intent.putExtra("type", 2);
        getContext().startActivity(intent);
    }

    /**
     * 预测试卷
     */
    public void yuCeShiJuanClick() {
        // Sends the same title and type that moreClick sends while tab 1 is showing.
        Intent intent = new Intent(getContext(), PDFListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "预测试卷");
        intent.putExtra("type", 3);
        getContext().startActivity(intent);
    }

    /**
     * 考前点题
     */
    @OnClick(R.id.kaoqian_dianti_layout)
    public void kaoQianDianTiClick() {
        Intent intent = new Intent(getContext(), PDFListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "考前点题");
        // Type 4 is sent only from this handler.
        intent.putExtra("type", 4);
        getContext().startActivity(intent);
    }

    /**
     * Static, with a weak reference, so queued messages don't keep a destroyed fragment reachable;
     * once the reference is cleared, messages are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<HomeLevelFragment> weakReference;

        public MyHandler(HomeLevelFragment mFragment) {
            weakReference = new WeakReference<HomeLevelFragment>(mFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            HomeLevelFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            // Only what 1 is acted on; any other value is ignored.
            switch (msg.what) {
                case 1:
                    fragment.clearImageTint();
                    break;
            }
        }
    }
}
