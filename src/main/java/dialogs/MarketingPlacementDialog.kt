/*
 * Builds the dialog from a MarketingPlacementViewData and a cancelable flag, both of which
 * newInstance stores in the fragment's arguments so they come back when the system recreates the
 * fragment. onViewCreated reads them, fills in the texts, loads the image when a URL is given and
 * wires the buttons. The action button prefers the web link over the store list and dismisses the
 * dialog in every case.
 */
package dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mobilaurus.wingstopandroid.R
import com.squareup.picasso.Picasso
import deeplinks.DeepLinkRouter
import logging.Logger

/**
 * A marketing placement as a dialog: title, subtitle, image and an action button that opens the
 * placement's link (its web address, or the store list); the close button (and Back, when cancelable) dismisses it.
 */
class MarketingPlacementDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_marketing_placement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the fragment was not created through newInstance.
        val data = requireArguments().getSerializable(KEY_VIEW_DATA) as MarketingPlacementViewData
        // Cancelable governs Back and taps outside the dialog; the close button dismisses it
        // regardless.
        isCancelable = requireArguments().getBoolean(KEY_CANCELABLE)
        view.findViewById<TextView>(R.id.titleTextView).text = data.title
        view.findViewById<TextView>(R.id.subtitleTextView).text = data.subtitle
        // An empty URL skips loading, so the layout's own image stays in place.
        if (data.imageUrl.isNotEmpty()) {
            Picasso.with(requireContext()).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.imageView))
        }
        val action = view.findViewById<Button>(R.id.actionButton)
        // Empty action text hides the button entirely.
        action.visibility = if (data.actionText.isEmpty()) View.GONE else View.VISIBLE
        action.text = data.actionText
        // A null colour keeps the layout's styling.
        data.actionTextColor?.let { action.setTextColor(it) }
        data.actionBackgroundColor?.let { action.setBackgroundColor(it) }
        action.setOnClickListener {
            // A non-empty URL wins, so with both a URL and actionOpensStores set, only the link
            // opens. With neither set, the button only dismisses.
            if (data.actionUrl.isNotEmpty()) openLink(data.actionUrl)
            else if (data.actionOpensStores) DeepLinkRouter.open(requireActivity(), DeepLinkRouter.Type.Stores, "")
            // dismiss runs after the link or the store list has been started.
            dismiss()
        }
        view.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
    }

    private fun openLink(url: String) {
        try {
            // When no app can view the URL, the failure is logged and the dialog still closes.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Logger.e(e)
        }
    }

    companion object {
        private const val KEY_VIEW_DATA = "MarketingPlacementDialog.viewData"
        private const val KEY_CANCELABLE = "MarketingPlacementDialog.cancelable"

        /**
         * Values go into arguments, not constructor parameters, because the framework recreates
         * fragments through their empty constructor.
         */
        fun newInstance(viewData: MarketingPlacementViewData, cancelable: Boolean): MarketingPlacementDialog =
            MarketingPlacementDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_VIEW_DATA, viewData)
                    putBoolean(KEY_CANCELABLE, cancelable)
                }
            }
    }
}
