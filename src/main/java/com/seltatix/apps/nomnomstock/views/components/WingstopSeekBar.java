/*
 * A slider between two buttons whose thumb is an image of a text view showing the current number,
 * redrawn on each in-range progress change. The constructor inflates the layout and the thumb
 * view, then reads XML attributes for the range, starting value, progress drawable and paddings,
 * and only then wires up the seek bar and buttons. Values reach the listener in two ways: once a
 * drag ends, and on each button tap. When no attributes are given, the seek bar and buttons are
 * left without range, thumb handling or listeners.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

import java.util.Locale;

import listeners.ValueListener;

import com.mobilaurus.wingstopandroid.databinding.WingstopSeekBarBinding;

public class WingstopSeekBar extends ConstraintLayout {

    /**
     * minValue is enforced by pushing progress back in the change callback, since the seek bar
     * itself starts at zero; maxValue becomes the seek bar's max.
     */
    private int minValue;
    private int maxValue;
    /**
     * Applied only after the change listener is installed, so a change from the current progress
     * draws the numbered thumb.
     */
    private int defaultProgress;

    private WingstopSeekBarBinding binding;
    private NomNomTextView thumbView;
    private ValueListener listener;

    public WingstopSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        readAttributes(attrs);
    }

    /**
     * Sets the number on the offscreen view, measures it at its natural size, lays it out at that
     * size and draws it into an ARGB bitmap of the same width and height, which becomes the thumb
     * drawable. A new bitmap is made on each call.
     */
    private Drawable createThumbDrawable(int progressItem) {

        thumbView.setText(String.format(Locale.getDefault(), "%d", progressItem));
        thumbView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        Bitmap bitmap = Bitmap.createBitmap(
                thumbView.getMeasuredWidth(),
                thumbView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);

        return new BitmapDrawable(getContext().getResources(), bitmap);
    }

    private void initViews() {
        binding = WingstopSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Not attached to this layout; it is only drawn into bitmaps.
        this.thumbView = (NomNomTextView) LayoutInflater.from(getContext())
                .inflate(R.layout.seekbar_flavor_thumb, this, false);
    }

    private void readAttributes(AttributeSet attrs) {

        if (attrs == null) return;

        // The typed array is recycled only after every value has been read from it.
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.WingstopSeekBar);

        // Defaults: min 0, max 100, start 0, no progress drawable and no padding.
        setMinValue(styledAttrs.getInt(R.styleable.WingstopSeekBar_minValue, 0));
        setMaxValue(styledAttrs.getInt(R.styleable.WingstopSeekBar_maxValue, 100));
        this.defaultProgress = styledAttrs.getInt(R.styleable.WingstopSeekBar_defaultValue, 0);
        int progressDrawableRes = styledAttrs.getResourceId(R.styleable.WingstopSeekBar_seekProgressDrawable, 0);

        int leftPadding = (int) styledAttrs.getDimension(R.styleable.WingstopSeekBar_seekPaddingLeft, 0);
        int rightPadding = (int) styledAttrs.getDimension(R.styleable.WingstopSeekBar_seekPaddingRight, 0);
        int topPadding = (int) styledAttrs.getDimension(R.styleable.WingstopSeekBar_seekPaddingTop, 0);
        int bottomPadding = (int) styledAttrs.getDimension(R.styleable.WingstopSeekBar_seekPaddingBottom, 0);

        // Left padding goes to the decrement button and right padding to the increment button; top
        // and bottom go to both buttons and the seek bar container, whose side paddings are kept.
        binding.decrementButton.setPadding(
                leftPadding,
                topPadding,
                binding.decrementButton.getPaddingRight(),
                bottomPadding);

        binding.incrementButton.setPadding(
                binding.incrementButton.getPaddingLeft(),
                topPadding,
                rightPadding,
                bottomPadding
        );
        binding.seekBarContainer.setPadding(
                binding.seekBarContainer.getPaddingLeft(),
                topPadding,
                binding.seekBarContainer.getPaddingRight(),
                bottomPadding
        );

        styledAttrs.recycle();
        setupSeekBar(progressDrawableRes);
    }

    private void setupSeekBar(int progressDrawableRes) {
        // Zero means the attribute was absent, so the layout's own drawable stays.
        if (progressDrawableRes != 0) {
            binding.seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawableRes));
        }
        binding.seekBar.setMax(maxValue);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below minValue is set back to minValue, which runs this callback again
                // with an in-range value and draws the thumb; with min 1, a drag to 0 ends at 1.
                if (progress < minValue) {
                    binding.seekBar.setProgress(minValue);
                } else if (progress > maxValue) {
                    binding.seekBar.setProgress(maxValue);
                } else {
                    binding.seekBar.setThumb(
                            createThumbDrawable(progress)
                    );
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drags report once, on release, rather than on every change.
                if (listener != null) {
                    listener.call(seekBar.getProgress());
                }
            }
        });
        binding.seekBar.setProgress(defaultProgress);
        binding.incrementButton.setOnClickListener(this::onIncrementClick);
        binding.decrementButton.setOnClickListener(this::onDecrementClick);
    }

    private void onIncrementClick(View view) {
        // The step is ignored when it leaves the range; with max 10 and progress 10, the value 11
        // is rejected and nothing is reported.
        int incrementedProgress = getProgress() + 1;
        if (incrementedProgress < minValue || incrementedProgress > maxValue) {
            return;
        }
        // Updates the seek bar, whose callback redraws the thumb, then reports directly because no
        // drag end will follow.
        binding.seekBar.setProgress(incrementedProgress);
        if (listener != null) {
            listener.call(incrementedProgress);
        }
    }

    private void onDecrementClick(View view) {
        int decrementedProgress = getProgress() - 1;
        if (decrementedProgress < minValue || decrementedProgress > maxValue) {
            return;
        }
        binding.seekBar.setProgress(decrementedProgress);
        if (listener != null) {
            listener.call(decrementedProgress);
        }
    }

    private void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    private void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Passes straight to the seek bar; values below minValue are pulled back by the change
     * callback.
     */
    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }
}
