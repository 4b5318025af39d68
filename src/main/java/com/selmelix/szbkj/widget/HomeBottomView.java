/*
 * Bottom navigation bar with two tabs. It inflates widget_home_bottom into itself and binds the
 * icon and label views with ButterKnife. When a tab layout is tapped, it posts a
 * HomeBottomViewEvent carrying the tab index (0 or 1) on the default EventBus. menuChange repaints
 * the tabs so only the given index looks selected; the click handlers only post the event and do
 * not change the highlight themselves.
 */
package com.selmelix.szbkj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmelix.szbkj.R;
import com.selmelix.szbkj.event.HomeBottomViewEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeBottomView extends LinearLayout {
    @BindView(R.id.bei_kao_iv)
    ImageView bei_kao_iv;
    @BindView(R.id.bei_kao_tv)
    TextView bei_kao_tv;
    @BindView(R.id.guan_yu_iv)
    ImageView guan_yu_iv;
    @BindView(R.id.guan_yu_tv)
    TextView guan_yu_tv;

    public HomeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the bound ids are found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_home_bottom, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.bei_kao_layout)
    public void beiKaoClick() {
        EventBus.getDefault().post(new HomeBottomViewEvent(0));
    }

    @OnClick(R.id.guan_yu_layout)
    public void guanYuClick() {
        EventBus.getDefault().post(new HomeBottomViewEvent(1));
    }

    /**
     * First resets both tabs to the normal icon and label colour, then highlights the chosen one;
     * any index other than 0 or 1 leaves both unselected.
     */
    public void menuChange(int index) {
        bei_kao_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.bei_kao_normal));
        bei_kao_tv.setTextColor(getContext().getResources().getColor(R.color.color_babdc6));
        guan_yu_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.guan_yu_normal));
        guan_yu_tv.setTextColor(getContext().getResources().getColor(R.color.color_babdc6));
        switch (index) {
            case 0:
                bei_kao_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.bei_kao_selected));
                bei_kao_tv.setTextColor(getContext().getResources().getColor(R.color.color_ec652d));
                break;
            case 1:
                guan_yu_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.guan_yu_selected));
                guan_yu_tv.setTextColor(getContext().getResources().getColor(R.color.color_ec652d));
                break;
        }
    }
}
