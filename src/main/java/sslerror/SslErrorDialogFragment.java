/*
 * Shows a certificate-error alert whose one Cancel button only closes it. The owner hears of the
 * close through the callback set with setCallback.
 */
package sslerror;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mobilaurus.wingstopandroid.R;

/** Tells the user the page's certificate is not trusted; leaving it (its button or back) cancels the load. */
public class SslErrorDialogFragment extends DialogFragment {

    private SslErrorCallback callback;

    public void setCallback(SslErrorCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ssl_error_title)
                .setMessage(R.string.ssl_error_message)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for the button, back and any other dismissal. The callback is a plain
        // field, so a fragment recreated by the system has none until setCallback is called again.
        if (callback != null) callback.onCancel();
    }
}
