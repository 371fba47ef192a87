package com.belsarel.poecalculator.utils;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base of the toolbar screens: binds the layout that getLayoutResourceId names and makes the
 * toolbar the action bar, with the up arrow and the title shown as the screen asks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ViewDataBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResourceId());
        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(toolbarHomeEnable());
        actionBar.setDisplayShowTitleEnabled(toolbarTitleEnable());
    }

    protected abstract int getLayoutResourceId();

    protected abstract Toolbar getToolbar();

    protected abstract boolean toolbarHomeEnable();

    protected abstract boolean toolbarTitleEnable();

    protected ViewDataBinding getBindingObject() {
        return mBinding;
    }

    protected String getAppString(int resId) {
        return getString(resId);
    }
}
