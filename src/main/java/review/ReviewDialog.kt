package review

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mobilaurus.wingstopandroid.R
import common.PreferenceStore
import logging.Logger

/**
 * Asks the user to review the app: "Rate" opens the app's page in the store app, "Don't ask again"
 * stops the prompt for good, "Not now" only closes it. The listener hears when it closes.
 */
class ReviewDialog : DialogFragment() {
    /**
     * This is a plain field, so a dialog the system recreates has no listener until one is set
     * again.
     */
    private var listener: PopupDismissListener? = null

    fun setListener(listener: PopupDismissListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_title)
            .setMessage(R.string.review_message)
            .setPositiveButton(R.string.review_rate) { _, _ -> openStorePage() }
            .setNeutralButton(R.string.review_never) { _, _ -> PreferenceStore.putBoolean(KEY_NOT_ASKING_AGAIN, true) }
            .setNegativeButton(R.string.review_not_now, null)
            .create()

    /**
     * This runs for every way out, including each button and back, so the listener hears every
     * close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    private fun openStorePage() {
        val context = requireContext()
        // If no app handles market links, the error is logged and the dialog still closes.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            Logger.e(e)
        }
    }

    companion object {
        /** The confirmation screen reads it to skip the prompt. */
        const val KEY_NOT_ASKING_AGAIN = "Shared_preference_app_review_not_asking_again"
    }
}
