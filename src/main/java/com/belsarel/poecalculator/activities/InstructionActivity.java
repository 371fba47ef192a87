/*
 * Shows the bundled instruction page: onCreate takes the binding that the base class built for the
 * layout from getLayoutResourceId, and init then loads the HTML asset into that layout's WebView.
 * getToolbar sets the title in the toolbar's own TextView, and navigating up goes back with a
 * slide-out animation.
 */
package com.belsarel.poecalculator.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.belsarel.poecalculator.R;
import com.belsarel.poecalculator.databinding.ActivityInstructionBinding;
import com.belsarel.poecalculator.utils.BaseActivity;

/**
 * This activity is used to display the instructions about the application.
 */

public class InstructionActivity extends BaseActivity {

    private Context mContext;
    private ActivityInstructionBinding mBinding;
    private String fileName = "instruction_file.html";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_instruction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException unless the base class's binding was made for
        // activity_instruction, so the layout id and this binding type must change together.
        mBinding = (ActivityInstructionBinding) getBindingObject();
        mContext = this;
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
        pageTitle.setText(getAppString(R.string.title_instruction));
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
        onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        return true;
    }

}
