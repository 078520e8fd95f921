/*
 * Text field made of an inner AnotherMaterialEditText, an action icon and an error line. XML
 * attributes decide whether it is a password field and whether passwordVisible forces the dropdown
 * image. The three listener objects declared here are handed to the inner field in readAttributes;
 * their callbacks swap the icon's image, visibility and accessibility text and show or hide the
 * error line. The icon toggles password visibility on password fields and clears the text on all
 * others. Only the typed text is kept across state saves.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.materialedittext.AnotherMaterialEditText;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import utils.AccessibilityHelper;
import utils.ActivityUtils;
import helpers.DimenUtils;

import com.mobilaurus.wingstopandroid.databinding.AccessibleEditTextBinding;

import validation.TextValidator;

public class WingstopAccessibleEditText extends ConstraintLayout {

    private AccessibleEditTextBinding binding;
    /**
     * Icon drawables; passwordVisible, when set, shows dropdownIcon in place of the others.
     */
    private int passwordVisibleIcon = R.drawable.ic_password_visible;
    private int clearIcon = R.drawable.ic_close_black;
    private int dropdownIcon = R.drawable.ic_arrow_dropdown;
    /**
     * Sizes in dp, turned into pixels by DimenUtils.dpToPx and used only for password fields.
     */
    private final int iconPadding = 8;
    private final int iconSize = 48;
    private final int smallIconSize = 38;

    public WingstopAccessibleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        readAttributes(attrs);
    }

    boolean passwordField;
    boolean passwordVisible;

    private void readAttributes(AttributeSet attrs) {
        // Enabled before the null check, so a view built in code also saves its text; the system
        // saves view state only for views with an id.
        setSaveEnabled(true);

        // With no AttributeSet none of the listeners reach the inner field and the icon gets no
        // click handler.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WingstopAccessibleEditText);
        passwordField = a.getBoolean(R.styleable.WingstopAccessibleEditText_passwordField, false);
        passwordVisible = a.getBoolean(R.styleable.WingstopAccessibleEditText_passwordVisible, false);

        boolean isFieldRequired = a.getBoolean(R.styleable.WingstopAccessibleEditText_isFieldRequired, false);


        binding.editText.setIsPasswordField(passwordField);
        binding.editText.setFieldRequired(isFieldRequired);
        binding.editText.setPasswordButtonListener(passwordButtonListener);

        if (passwordVisible) {
            binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(dropdownIcon, R.color.infoIconTintBlackWhite));
        }

        binding.actionIcon.setOnClickListener(this::onIconClick);

        if (passwordField) {
            // In password mode the icon becomes a 48 dp square with 8 dp padding on each side, and
            // the inner field gets 38 dp on its right, zero top and bottom, keeping its left
            // padding.
            int space = DimenUtils.dpToPx(smallIconSize);
            int size = DimenUtils.dpToPx(iconSize);
            int padding = DimenUtils.dpToPx(iconPadding);

            binding.actionIcon.getLayoutParams().height = size;
            binding.actionIcon.getLayoutParams().width = size;
            binding.actionIcon.setPadding(padding, padding, padding, padding);

            binding.editText.setPaddings(
                    binding.editText.getPaddingLeft(),
                    0,
                    space,
                    0);
        }

        String hint;
        // floatingLabel takes precedence over android:hint. The chosen string becomes both the hint
        // and the floating label.
        if (a.hasValue(R.styleable.WingstopAccessibleEditText_floatingLabel)) {
            hint = a.getString(R.styleable.WingstopAccessibleEditText_floatingLabel);
        } else {
            hint = a.getString(R.styleable.WingstopAccessibleEditText_android_hint);
        }

        binding.editText.setHint(hint);
        binding.editText.setFloatingLabelText(hint);
        // When the attribute is absent the input type falls back to TYPE_NULL.
        binding.editText.setInputType(a.getInt(R.styleable.WingstopAccessibleEditText_android_inputType, InputType.TYPE_NULL));
        // -1 means the attribute was not set, so the inner field keeps its own IME options.
        int imeOptions = a.getInt(R.styleable.WingstopAccessibleEditText_android_imeOptions, -1);
        if (imeOptions != -1) {
            binding.editText.setImeOptions(imeOptions);
        }

        binding.editText.setClearButtonAction(clearButtonAction);
        binding.editText.setErrorTextListener(errorTextListener);
        int maxLength = a.getInt(R.styleable.WingstopAccessibleEditText_android_maxLength, -1);
        binding.editText.setFilters(createFilters(maxLength));
        // The floating label defaults to always shown when the attribute is absent.
        boolean alwaysShown = a.getBoolean(R.styleable.WingstopAccessibleEditText_floatingLabelAlwaysShown, true);
        binding.editText.setFloatingLabelAlwaysShown(alwaysShown);

        binding.errorText.setTypeface(Typeface.DEFAULT_BOLD);


        // Sets the icon's first accessibility text: the hidden-password text for password fields,
        // the clear-button text with the hint for others.
        announce(hint, false);

        a.recycle();
    }

    /**
     * A non-password field clears its text here whatever image the icon shows, dropdown included.
     */
    private void onIconClick(View view) {
        if (passwordField) {
            binding.editText.togglePasswordVisibility();
        }else{
            binding.editText.clearText();
        }
    }

    /**
     * passwordShown only matters for password fields.
     */
    private void announce(String hint, boolean passwordShown) {
        if (passwordField) {
            if(passwordShown){
                AccessibilityHelper.setAccessibilityDescription(binding.actionIcon, getContext().getString(R.string.message_info_accessibility_shown_password_icon));
            } else {
                AccessibilityHelper.setAccessibilityDescription(binding.actionIcon, getContext().getString(R.string.message_info_accessibility_hidden_password_icon));
            }
        } else {
            AccessibilityHelper.setAccessibilityDescription(binding.actionIcon, getContext().getString(R.string.message_info_accessibility_edit_text_clear_button, hint));
        }
    }

    /**
     * A maxLength of 10 gives one LengthFilter(10); -1 gives an empty array; 0 gives
     * LengthFilter(0), which lets no characters in.
     */
    public InputFilter[] createFilters(int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        if (maxLength != -1) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }

        return filters.toArray(new InputFilter[filters.size()]);
    }


    private static class SavedState extends BaseSavedState {
        String text;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }

        //required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        SavedState(Parcelable superState) {
            super(superState);
        }


        /**
         * Reads in the order writeToParcel wrote: the super state first, then the text.
         */
        private SavedState(Parcel in) {
            super(in);
            this.text = in.readString();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type returns before super runs, so no state at all is restored from it.
        if (!(state instanceof WingstopAccessibleEditText.SavedState)) {
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring goes through setText, so text watchers on the inner field fire for the
        // restored text.
        setText(savedState.text);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);
        savedState.text = getInputText();
        return savedState;
    }


    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = AccessibleEditTextBinding.inflate(inflater, this, true);
    }

    public EditText getInnerEditText() {
        return binding.editText;
    }


    public void addTextWatcher(TextWatcher textWatcher) {
        binding.editText.addTextChangedListener(textWatcher);
    }

    public void setValidator(TextValidator validator) {
        binding.editText.addValidator(validator);
    }

    public boolean validate() {
        return binding.editText.validate();
    }

    /**
     * Only the inner field gives up focus; the container's own clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        binding.editText.clearFocus();
    }


    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> sparseArray) {
        super.dispatchRestoreInstanceState(sparseArray);
    }

    public AnotherMaterialEditText getEditText() {
        return binding.editText;
    }

    public int getFocusedViewId() {
        return binding.editText.getId();
    }

    public String getInputText() {
        return binding.editText.getText().toString();
    }

    public Editable getText() {
        return binding.editText.getText();
    }

    public void setError(String error) {
        binding.editText.setError(error);
    }

    public void setFloatingLabelText(String text) {
        binding.editText.setFloatingLabelText(text);
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.editText.setOnEditorActionListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(@Nullable OnFocusChangeListener l) {
        // The listener is set on the inner field, so the View it receives is that field, not this
        // container.
        binding.editText.setOnFocusChangeListener(l);
    }


    public void setText(String text) {
        binding.editText.setText(text);
    }

    /**
     * Icon callbacks for fields that are not password fields; password fields are handled by
     * passwordButtonListener.
     */
    private ClearButtonListener clearButtonAction = new ClearButtonListener() {
        @Override
        public void updateVisibility() {
            // passwordVisible shows the icon; any other non-password field hides it with
            // INVISIBLE, keeping its space; password fields without passwordVisible are left as
            // they are.
            if (passwordVisible) {
                binding.actionIcon.setVisibility(VISIBLE);
            } else if (!passwordField) {
                binding.actionIcon.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void showIcon() {
            if (!passwordField) {
                if (passwordVisible) {
                    binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(dropdownIcon, R.color.infoIconTintBlackWhite));
                }else {
                    binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(clearIcon, R.color.infoIconTintBlackWhite));
                }

                // The icon can take keyboard and accessibility focus but not focus from a touch,
                // so tapping it does not pull focus from the text.
                binding.actionIcon.setFocusable(true);
                binding.actionIcon.setFocusableInTouchMode(false);
                binding.actionIcon.setVisibility(VISIBLE);
            }
        }

        @Override
        public boolean isIconFocused() {
            // The single & evaluates both operands; the result is true only for a non-password
            // field whose icon holds focus.
            return !passwordField & binding.actionIcon.hasFocus();
        }
    };

    public interface ClearButtonListener {
        void updateVisibility();

        void showIcon();

        boolean isIconFocused();
    }

    /**
     * Error line driven by the inner field; leftPadding is applied as given, with the other sides
     * set to 0.
     */
    private ErrorTextListener errorTextListener = new ErrorTextListener() {
        @Override
        public void showError(String error, int leftPadding) {
            binding.errorText.setText(error);
            binding.errorText.setPadding(leftPadding, 0, 0, 0);
            binding.errorText.setVisibility(VISIBLE);
        }

        @Override
        public void clearError() {
            binding.errorText.setText(null);
            // GONE rather than INVISIBLE, so a cleared error takes no space.
            binding.errorText.setVisibility(GONE);
        }
    };


    public interface ErrorTextListener {
        void showError(String error, int leftPadding);
        void clearError();
    }

    /**
     * Password icon callbacks; both show callbacks call toString on the inner field's hint, so
     * that field needs a hint.
     */
    private PasswordButtonListener passwordButtonListener = new PasswordButtonListener() {

        @Override
        public void updatePasswordToggle() {
            if (passwordVisible) {
                binding.actionIcon.setVisibility(VISIBLE);
            }else {
                binding.actionIcon.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onPasswordHidden() {
            announce(binding.editText.getHint().toString(), false);
            if (passwordVisible) {
                binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(dropdownIcon, R.color.infoIconTintBlackWhite));
            }else {
                // passwordVisible keeps the dropdown image; otherwise hidden text shows the
                // crossed-out eye and shown text shows passwordVisibleIcon.
                binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(R.drawable.ic_password_invisible, R.color.infoIconTintBlackWhite));
            }
            binding.actionIcon.setVisibility(VISIBLE);
        }

        @Override
        public void onPasswordShown() {
            announce(binding.editText.getHint().toString(), true);
            if (passwordVisible) {
                binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(dropdownIcon, R.color.infoIconTintBlackWhite));
            }else {
                binding.actionIcon.setImageDrawable(ActivityUtils.getTintedDrawable(passwordVisibleIcon, R.color.infoIconTintBlackWhite));
            }
            binding.actionIcon.setVisibility(VISIBLE);
        }
    };

    public interface PasswordButtonListener {
        void updatePasswordToggle();

        void onPasswordHidden();

        void onPasswordShown();
    }
}
