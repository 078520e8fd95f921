/*
 * A titleless dialog with a fixed layout, whose close button dismisses it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.mobilaurus.wingstopandroid.R;

/** Explains the round-up donation; its button closes it. */
public class CharityInfoDialog extends Dialog {

    public CharityInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because the window rejects
        // the request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_charity_info);
        findViewById(R.id.closeButton).setOnClickListener(v -> dismiss());
    }
}
