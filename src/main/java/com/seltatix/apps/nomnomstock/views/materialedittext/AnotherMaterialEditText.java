/*
 * An EditText that draws its own floating label in the top padding, runs a list of validators, and
 * keeps a host-owned action icon in step with its text, focus and password visibility. The
 * constructor reserves room for the label through setPaddings and hooks a text watcher. Each text
 * edit, focus change, listener change and password toggle calls updateActionIcon, which drives
 * either the password button or the clear button. Errors from validate go through the overridden
 * setError, which hands them to the host's error listener when one is set.
 */
package com.seltatix.apps.nomnomstock.views.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText.ClearButtonListener;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText.ErrorTextListener;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText.PasswordButtonListener;

import java.util.ArrayList;
import java.util.List;

import validation.TextValidator;

/**
 * Edit text with a floating label drawn above the text, validators, a password mode that can be
 * shown or hidden, and callbacks that let its host draw the action icon and the error line.
 */
public class AnotherMaterialEditText extends AppCompatEditText {

    private final List<TextValidator> validators = new ArrayList<>();
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Extra top padding for the label, 1.5 times the label text size. 12sp at a scale of 2 is
     * 24px, which gives 36px.
     */
    private final int labelSpacing;

    private String floatingLabelText;
    /**
     * Defaults to true, so the label is drawn even over empty text until
     * setFloatingLabelAlwaysShown(false) is called.
     */
    private boolean floatingLabelAlwaysShown = true;
    private boolean passwordField;
    private boolean fieldRequired;

    private ClearButtonListener clearButtonAction;
    private ErrorTextListener errorTextListener;
    private PasswordButtonListener passwordButtonListener;

    public AnotherMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        labelSpacing = (int) (labelPaint.getTextSize() * 1.5f);
        // Re-applies the XML paddings so the label space is added on top of them from the start.
        setPaddings(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change re-evaluates the icon, because the password toggle and the
                // clear button both depend on whether there is text.
                updateActionIcon();
            }
        });
    }

    /** Paddings of the text itself; room for the floating label is added above. */
    public void setPaddings(int left, int top, int right, int bottom) {
        // Callers pass the text's own paddings. Passing getPaddingTop() back in would add
        // labelSpacing twice.
        setPadding(left, top + labelSpacing, right, bottom);
    }

    public void setFloatingLabelText(String text) {
        floatingLabelText = text;
        invalidate();
    }

    /** False shows the label only once there is text (the hint stands in for it before). */
    public void setFloatingLabelAlwaysShown(boolean alwaysShown) {
        floatingLabelAlwaysShown = alwaysShown;
        invalidate();
    }

    public void setIsPasswordField(boolean passwordField) {
        this.passwordField = passwordField;
        if (passwordField) {
            // Turning the flag off leaves the current transformation in place.
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /** A required field checks its validators on empty text too; others only once there is text. */
    public void setFieldRequired(boolean fieldRequired) {
        this.fieldRequired = fieldRequired;
    }

    public void setPasswordButtonListener(PasswordButtonListener listener) {
        passwordButtonListener = listener;
        updateActionIcon();
    }

    public void setClearButtonAction(ClearButtonListener listener) {
        clearButtonAction = listener;
        updateActionIcon();
    }

    public void setErrorTextListener(ErrorTextListener listener) {
        errorTextListener = listener;
    }

    public void togglePasswordVisibility() {
        // The cursor position is saved before the swap so it can be put back. A value of -1 means
        // there is no selection and is skipped.
        int selection = getSelectionEnd();
        // Masked text is shown by the swap, and text under any other method is masked.
        boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
        setTransformationMethod(hidden
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        updateActionIcon();
    }

    public void clearText() {
        setText("");
    }

    public void addValidator(TextValidator validator) {
        validators.add(validator);
    }

    /** Runs the validators in order; the first that fails shows its message, all passing clear it. */
    public boolean validate() {
        Editable text = getText();
        boolean isEmpty = text == null || text.length() == 0;
        // Empty text on a field that is not required skips every validator and clears the error,
        // so blank optional fields pass.
        if (!isEmpty || fieldRequired) {
            for (TextValidator validator : validators) {
                // Validators get an empty string for null text, plus the emptiness flag, so each
                // one can decide how to treat blank input.
                if (!validator.isValid(text == null ? "" : text, isEmpty)) {
                    setError(validator.getErrorMessage());
                    return false;
                }
            }
        }
        setError(null);
        return true;
    }

    /** With a host listening, the error goes to its error line instead of the framework's popup. */
    @Override
    public void setError(CharSequence error) {
        // With no listener, the error falls back to the framework's popup.
        if (errorTextListener == null) {
            super.setError(error);
        } else if (TextUtils.isEmpty(error)) {
            errorTextListener.clearError();
        } else {
            // The left padding lets the host line up its error line with the text.
            errorTextListener.showError(error.toString(), getPaddingLeft());
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateActionIcon();
    }

    private void updateActionIcon() {
        // A password field never drives the clear button, even when one is set.
        if (passwordField) {
            if (passwordButtonListener == null) {
                return;
            }
            // Empty text asks the host to refresh the toggle itself. Otherwise the icon follows
            // whether the text is currently masked.
            if (length() == 0) {
                passwordButtonListener.updatePasswordToggle();
            } else if (getTransformationMethod() instanceof PasswordTransformationMethod) {
                passwordButtonListener.onPasswordHidden();
            } else {
                passwordButtonListener.onPasswordShown();
            }
        } else if (clearButtonAction != null) {
            // The clear icon shows only while the field has focus and text. Otherwise the host
            // re-evaluates its visibility, unless the icon itself holds focus.
            if (hasFocus() && length() > 0) {
                clearButtonAction.showIcon();
            } else if (!clearButtonAction.isIconFocused()) {
                clearButtonAction.updateVisibility();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the text so the label sits on top. With alwaysShown false, it appears only
        // once there is text.
        if (floatingLabelText != null && (floatingLabelAlwaysShown || length() > 0)) {
            labelPaint.setColor(getCurrentHintTextColor());
            // A baseline one text size down from the top places the label inside labelSpacing.
            // getScrollX keeps the label fixed while the text scrolls sideways.
            canvas.drawText(floatingLabelText, getScrollX() + getPaddingLeft(), labelPaint.getTextSize(), labelPaint);
        }
    }
}
