/*
 * Shown through the companion's show, which sets the listener on the new instance; button taps are
 * passed to that listener, and the dialog then dismisses.
 */
package permission

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mobilaurus.wingstopandroid.R

/** Explains why the app wants the location for tracking the order, and lets the user allow or decline it. */
class DeliveryPermissionDialog : DialogFragment() {

    /**
     * Back or a tap outside dismisses the dialog without calling either method.
     */
    interface Listener {
        fun onRequestLocationPermission()
        fun onLocationPermissionDeclined()
    }

    /**
     * Not saved in the fragment's state, so an instance the system recreates has null here and its
     * buttons only dismiss.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_message)
            .setPositiveButton(R.string.location_permission_allow) { _, _ -> listener?.onRequestLocationPermission() }
            .setNegativeButton(R.string.location_permission_decline) { _, _ -> listener?.onLocationPermissionDeclined() }
            .create()

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: Listener) {
            // Added with no tag, so it can't be found again by tag.
            DeliveryPermissionDialog().also { it.listener = listener }.show(fragmentManager, null)
        }
    }
}
