/*
 * Template fragment: onCreateView inflates getViewId without attaching it to the container. It
 * stores the root so initViews and callers can reach it through getFragmentView, then returns it.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 基础Fragment：创建布局后初始化控件
 */
public abstract class BaseFragment extends Fragment {

    private View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(getViewId(), container, false);
        // initViews runs before the view is returned, so subclasses must find views through
        // getFragmentView; getView is still null at this point.
        initViews();
        return fragmentView;
    }

    protected abstract int getViewId();

    protected abstract void initViews();

    public View getFragmentView() {
        return fragmentView;
    }

    /**
     * 打开页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
