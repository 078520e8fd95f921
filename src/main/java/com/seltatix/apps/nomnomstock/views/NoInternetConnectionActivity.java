/*
 * Offline screen that closes itself once it can: each onResume finishes it if
 * ConnectivityUtils.isConnected reports a connection, and a broadcast with action
 * NoInternetConnectionActivity.Finish_Activity finishes it while it is started. Its visibility is
 * reported to NomNomApplication as shown on an offline resume and hidden on every pause. The retry
 * button only plays a spin.
 */
package com.seltatix.apps.nomnomstock.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.NomNomApplication;

import base.BaseActivity;

import utils.ConnectivityUtils;

import com.mobilaurus.wingstopandroid.databinding.NoInternetConnectionBinding;

public class NoInternetConnectionActivity extends BaseActivity
{
    private NoInternetConnectionBinding binding;
    private RotateAnimation spinAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = NoInternetConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));

        binding.retryButton.setOnClickListener(this::onRetryClick);
    }

    private void startSpinAnimation()
    {
        binding.retryButton.clearAnimation();
        // The pivot is half the button's own width and height, so it turns about its centre; a 500
        // ms turn repeated once gives two turns, 1000 ms in all.
        spinAnimation = new RotateAnimation(0,360, RotateAnimation.RELATIVE_TO_SELF, .5f,
                                            RotateAnimation.RELATIVE_TO_SELF, .5f);
        spinAnimation.setDuration( 500);
        spinAnimation.setRepeatCount(1);
        binding.retryButton.setAnimation(spinAnimation);
    }

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    };

    @Override
    protected void onPause()
    {
        super.onPause();
        NomNomApplication.markNoInternetHidden();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Connectivity is rechecked on every resume, so the screen is marked shown only while
        // still offline.
        if (ConnectivityUtils.isConnected(this))
        {
            finish();
        }
        else
        {
            NomNomApplication.markNoInternetShown();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Registered in onStart and removed in onStop, so the finish broadcast acts only while the
        // activity is started; the pair must stay balanced, since unregistering a receiver that is
        // not registered throws.
        registerReceiver(finishReceiver, new IntentFilter("NoInternetConnectionActivity.Finish_Activity"));
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        unregisterReceiver(finishReceiver);
    }

    @Override
    public void onBackPressed()
    {
        // Back sends the whole task to the background instead of finishing, so back never leaves
        // this screen for the one beneath it.
        moveTaskToBack(true);
    }

    /**
     * Retry plays the spin only; leaving still waits on onResume or the finish broadcast.
     */
    void onRetryClick(View view)
    {
        startSpinAnimation();
    }
}
