/*
 * Banner that inflates banner_view into itself and shows the XML title attribute in titleText;
 * both constructors inflate first, then read the attribute.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;

import com.mobilaurus.wingstopandroid.R;

import com.mobilaurus.wingstopandroid.databinding.BannerViewBinding;

public class WingstopBannerView extends ConstraintLayout
{
	BannerViewBinding binding;

	public WingstopBannerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initBinding();
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs)
	{
		// Built in code with no attributes, the title stays as the layout left it.
		if (attrs == null) return;
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WingstopBannerView);
		String title = a.getString(R.styleable.WingstopBannerView_title);
		// An absent title yields null, which TextView shows as empty text.
		setText(title);
		a.recycle();
	}

	/**
	 * defStyleAttr goes to super only; readAttributes ignores it, so a theme default style cannot
	 * supply the title.
	 */
	public WingstopBannerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initBinding();
		readAttributes(attrs);
	}

	private void setText(@Nullable String text)
	{
		binding.titleText.setText(text);
	}

	private void initBinding()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		binding = BannerViewBinding.inflate(inflater, this, true);
	}
}
