/*
 * Exposes a stepper built around a SeekBar, with decrement and increment controls and the bar's
 * container. inflate optionally attaches the new tree to parent and calls bind. bind finds the
 * four children under the cast root and passes them to the constructor, which only stores them.
 * Wiring the buttons to change the bar is left to the caller.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/wingstop_seek_bar.xml, written by hand in the form the binding generator gives. */
public final class WingstopSeekBarBinding {

    private final LinearLayout rootView;
    public final SeekBar seekBar;
    /**
     * Both step controls are plain View, so the layout may use any view class for them.
     */
    public final View decrementButton;
    public final View incrementButton;
    public final View seekBarContainer;

    private WingstopSeekBarBinding(LinearLayout rootView, SeekBar seekBar, View decrementButton, View incrementButton, View seekBarContainer) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.seekBarContainer = seekBarContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WingstopSeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params without attaching; if attachToParent is true
        // parent must be non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.wingstop_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WingstopSeekBarBinding bind(View rootView) {
        // Every lookup is made under the cast root before the constructor runs; an id absent from
        // the layout yields a null field.
        return new WingstopSeekBarBinding((LinearLayout) rootView,
                rootView.<SeekBar>findViewById(R.id.seekBar),
                rootView.<View>findViewById(R.id.decrementButton),
                rootView.<View>findViewById(R.id.incrementButton),
                rootView.<View>findViewById(R.id.seekBarContainer));
    }
}
