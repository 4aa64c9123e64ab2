/*
 * Base fragment that stores its context, sets the status bar to the light "white" style on
 * creation, and leaves view building and data loading to subclasses. onCreate stores the context
 * and sets the bar colour. onCreateView returns whatever initView builds. onActivityCreated then
 * calls initData. A subclass may call setStatusBarColor again later to override the default.
 */
package com.example.bunnycloudclass.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.StatusBarUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Taken from getContext() in onCreate and cast to Activity in setStatusBarColor, so the host
     * must be an Activity.
     */
    protected Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Runs on every creation, so every subclass starts with the light status bar unless it
        // changes it afterwards.
        setStatusBarColor("white");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored; a null from initView leaves the fragment without
        // a view.
        return initView();
    }

    /**
     * 头部状态栏颜色更改！
     */
    protected void setStatusBarColor(String color) {
        // Only five exact keys match; any other string changes nothing, and null throws at equals.
        // setSystemUiVisibility replaces all flags: "white" and "colorFF" set the light-status-bar
        // flag for dark icons, while the others pass View.VISIBLE, whose value is 0, clearing it
        // again.
        if (color.equals("white")){
            StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colorF7), 0);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (color.equals("colordee853B38")){
            StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colorde853B38), 0);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }
        if (color.equals("colorFF")){
            StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colorFF), 0);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (color.equals("colordeFD6B01")){
            StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colordeFD6B01), 0);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }
        if (color.equals("colorFD0201")){
            StatusBarUtil.setColor((Activity) context, getResources().getColor(R.color.colorFD0201), 0);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }
    }

    public abstract View initView();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after the host activity is created and after onCreateView, so subclasses can use
        // their views in initData.
        initData();
    }

    public void initData(){

    }
}
