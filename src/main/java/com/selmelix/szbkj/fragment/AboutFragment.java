/*
 * Builds an about screen: it binds its views, shows or hides the rating entry by release channel,
 * fills bei_an_hao_tv and the recommendation switch from stored preferences, and may load a bottom
 * ad. Each click handler passes control to a shared helper, another activity or the app market.
 * The switch handler flips a stored flag and redraws the icon. While resumed, the fragment listens
 * on the default EventBus for ProxyEvent and opens WebActivity with the event's url and title.
 */
package com.selmelix.szbkj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.event.ProxyEvent;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.MarketUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.switch_iv)
    ImageView switch_iv;
    @BindView(R.id.bei_an_hao_tv)
    TextView bei_an_hao_tv;
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.pingjia_tv)
    TextView pingjia_tv;
    @BindView(R.id.pingjia_line)
    View pingjia_line;

    @Override
    protected int getViewId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because every bound field stays null until ButterKnife runs the
        // binding class against the inflated view.
        ButterKnife.bind(this,getFragmentView());
        // Only the exact channel name "rongyao" hides the rating entry and its divider; any other
        // name shows both.
        if (Utils.getInstance().getChannelName(getContext()).equals("rongyao")){
            pingjia_tv.setVisibility(View.GONE);
            pingjia_line.setVisibility(View.GONE);
        }else {
            pingjia_tv.setVisibility(View.VISIBLE);
            pingjia_line.setVisibility(View.VISIBLE);
        }
        bei_an_hao_tv.setText(SPUtils.getInstance(getContext()).getBeiAnHao());
        switchStatus();

        // The bottom ad loads into ad_layout only when the stored flag is true, and it uses the
        // stored ad id.
        if (SPUtils.getInstance(getContext()).getBottomAdShow()){
            AdXinXiLiuUtils.getInstance().showAd(getActivity(), SPUtils
                    .getInstance(getContext()).getBottomAdId(), ad_layout);
        }
    }

    // 隐私政策
    @OnClick(R.id.yszc_tv)
    public void yszcClick(){
        AppUtils.getInstance().yinSiZhengCe(getContext());
    }

    // 用户协议
    @OnClick(R.id.yhxy_tv)
    public void yhxyClick(){
        AppUtils.getInstance().yongHuXieYi(getContext());
    }

    // 第三方SDK列表
    @OnClick(R.id.sdk_tv)
    public void sdkClick(){
        AppUtils.getInstance().sdkList(getContext());
    }

    // 共享清单
    @OnClick(R.id.xinxi_tv)
    public void xinxiClick(){
        AppUtils.getInstance().gongXiangQingDan(getContext());
    }

    // 意见反馈
    @OnClick(R.id.fankui_tv)
    public void fankuiClick(){
        startActivity(FeedbackActivity.class);
    }

    // 应用评价
    @OnClick(R.id.pingjia_tv)
    public void pingjiaClick(){
        MarketUtils.getTools().startMarket(getContext());
    }

    // 备案号
    @OnClick(R.id.bei_an_hao_tv)
    public void beiAnHaoClick(){
        Utils.getInstance().beiAnHaoJump(getContext());
    }

    // 智能推荐开关
    @OnClick(R.id.switch_iv)
    public void switchClick(){
        // The negated value is stored before the redraw, so switchStatus reads the new state: a
        // stored true becomes false and the icon changes to switch_close.
        SPUtils.getInstance(getContext()).setRecommendSwitch(!SPUtils.getInstance(getContext())
                .getRecommendSwitch());
        switchStatus();
    }

    private void switchStatus() {
        // The icon is taken from the stored flag each time, not from the view's own state.
        switch_iv.setImageDrawable(getResources().getDrawable(SPUtils.getInstance(getContext())
                .getRecommendSwitch() ? R.mipmap.switch_open : R.mipmap.switch_close));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering in onResume and unregistering in onPause keeps the subscriber registered at
        // most once, so ProxyEvent arrives only while this fragment is resumed.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; the extra keys "url" and "title" are literals, and any reader of
     * this intent must use the same names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", proxyEvent.getUrl());
        intent.putExtra("title", proxyEvent.getTitle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

}
