/*
 * Layout that inflates view_anim_info_message into itself, keeps its deliveryInfoMessage child,
 * and starts with a Handler and a shown flag of false.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mobilaurus.wingstopandroid.R;

public class AnimInfoMessage extends LinearLayoutCompat
{

    public interface ActionListener
    {
    }

    View messageView;
    private boolean shown;
    private Handler handler;

    public AnimInfoMessage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
        initState();
    }

    private void initViews()
    {
        // With this view as the root the layout is attached and this view returned, so
        // findViewById searches the new children.
        messageView = View.inflate(getContext(), R.layout.view_anim_info_message, this).findViewById(R.id.deliveryInfoMessage);
    }

    private void initState()
    {
        handler = new Handler();
        shown = false;
    }

    public void setAction(ActionListener action)
    {
    }
}
