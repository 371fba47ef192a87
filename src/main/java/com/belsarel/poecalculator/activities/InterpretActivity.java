/*
 * Shows the bundled guide for reading calculation results: onCreate takes the base class's binding
 * for the layout named by getLayoutResourceId, and init loads the HTML asset into its WebView.
 * getToolbar puts the page title in the toolbar's own TextView, and navigating up returns with a
 * slide-out animation.
 */
package com.belsarel.poecalculator.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityInterpretBinding;
import com.belsarel.poecalculator.utils.BaseActivity;

/**
 * This is a guide to interpret from calculation result to useful information.
 */

public class InterpretActivity extends BaseActivity {

    private ActivityInterpretBinding mBinding;
    private String fileName = "interpret_file.html";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_interpret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast only holds while getLayoutResourceId returns activity_interpret; any other
        // layout would make it throw ClassCastException.
        mBinding = (ActivityInterpretBinding) getBindingObject();
        init();
    }

    private void init() {
        getAssets();
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.loadUrl("file:///android_asset/" + fileName);
    }

    @Override
    protected Toolbar getToolbar() {
        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView pageTitle = toolbar.findViewById(R.id.toolbar_title);
        pageTitle.setText(getAppString(R.string.title_interpret));
        return toolbar;
    }

    @Override
    protected boolean toolbarHomeEnable() {
        return true;
    }

    @Override
    protected boolean toolbarTitleEnable() {
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed starts closing this screen, so overridePendingTransition then sets the
        // animation for leaving it; returning true marks the up action as handled.
        onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        return true;
    }

}
