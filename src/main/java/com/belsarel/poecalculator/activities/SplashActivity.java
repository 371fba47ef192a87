/*
 * Shows a full-screen splash layout for two seconds and then replaces itself with the home screen.
 * onCreate posts the delayed jump on a Handler, and onDestroy drops it so it cannot fire after the
 * splash has gone.
 */
package com.belsarel.poecalculator.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.belsarel.poecalculator.R;

public class SplashActivity extends AppCompatActivity {

    private Context mContext;
    private boolean isNewVersionNotAvailable = false;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Window features must be requested before any content is set, so this call and the
        // fullscreen flags have to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mHandler.postDelayed(() -> navigationToNext(), 2000);
    }

    @Override
    protected void onDestroy() {
        // A splash left with back, or recreated, must not open the home screen later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigationToNext() {
        Intent i = new Intent(mContext, HomeActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }
}
