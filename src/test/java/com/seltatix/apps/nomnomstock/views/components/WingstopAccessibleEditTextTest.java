/*
 * Tests WingstopAccessibleEditText through its public methods and its child views. field builds
 * each instance from a floating label, an input type and the passwordField flag, then makes it the
 * activity's content so it is attached and can take focus. The tests cover four behaviours: a
 * validator showing and clearing the error line, the password icon toggling visibility, the clear
 * icon emptying a focused field, and text surviving a save and restore of view state.
 */
package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import validation.RegexValidator;

@RunWith(RobolectricTestRunner.class)
public class WingstopAccessibleEditTextTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private WingstopAccessibleEditText field(boolean password) {
        // passwordField and inputType are set together, so a password field is a text-password
        // input as well.
        WingstopAccessibleEditText view = new WingstopAccessibleEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.floatingLabel, "Zip code")
                .addAttribute(android.R.attr.inputType, password ? "textPassword" : "text")
                .addAttribute(R.attr.passwordField, String.valueOf(password)).build());
        activity.setContentView(view);
        return view;
    }

    @Test
    public void validatorShowsItsErrorLineAndAValidTextClearsIt() {
        WingstopAccessibleEditText view = field(false);
        // The pattern asks for five digits, and the validator's message becomes the error line
        // text.
        view.setValidator(new RegexValidator("Five digits", "\\d{5}"));
        TextView errorLine = view.findViewById(R.id.errorText);

        // Four digits fail, so validate returns false and shows the error line with the message;
        // the five-digit text later hides it with GONE.
        view.setText("7520");
        assertFalse(view.validate());
        assertEquals(View.VISIBLE, errorLine.getVisibility());
        assertEquals("Five digits", errorLine.getText().toString());

        view.setText("75201");
        assertTrue(view.validate());
        assertEquals(View.GONE, errorLine.getVisibility());
    }

    @Test
    public void passwordIconShowsAndHidesThePassword() {
        WingstopAccessibleEditText view = field(true);
        View icon = view.findViewById(R.id.actionIcon);
        view.setText("secret");
        EditText input = view.getInnerEditText();
        // The icon is visible as soon as the password field holds text, and the characters start
        // out masked.
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        // After one tap the masking is gone and the content description changes to the
        // shown-password string; a second tap masks the text again.
        assertFalse(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(activity.getString(R.string.message_info_accessibility_shown_password_icon), icon.getContentDescription());
        icon.performClick();
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void clearIconEmptiesTheFocusedField() {
        WingstopAccessibleEditText view = field(false);
        View icon = view.findViewById(R.id.actionIcon);
        // Focus is given before text is typed, and the test expects the clear icon to show once
        // the field is focused and holds text.
        view.getInnerEditText().requestFocus();
        view.setText("75201");
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        assertEquals("", view.getInputText());
        // After clearing, the icon becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void textSurvivesSavedState() {
        WingstopAccessibleEditText view = field(false);
        // Android saves view state only for views with an id, so without one nothing would go into
        // the array.
        view.setId(View.generateViewId());
        view.setText("75201");
        SparseArray<Parcelable> state = new SparseArray<>();
        view.saveHierarchyState(state);

        WingstopAccessibleEditText restored = field(false);
        // The restored view must have the same id, because hierarchy state is stored and looked up
        // by view id.
        restored.setId(view.getId());
        restored.restoreHierarchyState(state);
        assertEquals("75201", restored.getInputText());
    }
}
