/*
 * Shows a bottom-sheet dialog that lists taxes and fees items and has a close button. newInstance
 * wraps the list in Arguments via Parceler and stores it in the fragment's arguments bundle. In
 * onViewCreated, the bundle is unwrapped once, lazily, and its list is given to TaxesFeesAdapter.
 * onViewCreated also expands the sheet, places it at the bottom at full width with a transparent
 * window background, and sets the peek height after layout. The binding is created in
 * onCreateView, so onViewCreated relies on onCreateView running first.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobilaurus.wingstopandroid.R
import com.mobilaurus.wingstopandroid.databinding.BackdropTaxesFeesBinding
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.adapters.TaxesFeesAdapter
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem

import org.parceler.Parcels

class BackdropTaxesFeesFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BackdropTaxesFeesBinding

    /**
     * The bundle is unwrapped only on first access, in onViewCreated, and later reads reuse the
     * same Arguments.
     */
    private val argumentsLazy: Lazy<Arguments> = lazy { parseArguments() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BackdropTaxesFeesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast skips all sheet and window setup when the dialog is absent or is not a
        // BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        bottomSheetDialog?.apply {
            // Peek height set to the measured content height, once it is laid out, so the sheet
            // opens showing all of it.
            view.post { behavior.peekHeight = view.measuredHeight }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                setDrawable(it)
            }
        }

        binding.apply {
            recyclerView.layoutManager = object : LinearLayoutManager(context) {
                // Returning false turns off the RecyclerView's own vertical scrolling.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recyclerView.addItemDecoration(dividerItemDecoration)

            // A null list in the arguments is shown as an empty list.
            recyclerView.adapter = TaxesFeesAdapter(getTaxesFeesArguments().taxesAndFeesList ?: emptyList())

            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun getTaxesFeesArguments(): Arguments {
        return argumentsLazy.value
    }

    private fun parseArguments(): Arguments {
        // requireArguments throws when no bundle was set, and the !! throws when the unwrapped
        // value is null; newInstance sets up exactly what this expects.
        return Parcels.unwrap<Arguments>(requireArguments().getParcelable<Parcelable>(BUNDLE_KEY))!!
    }

    companion object {
        private const val BUNDLE_KEY: String = "backdrop_taxes_fees_fragment.intent_key"

        /**
         * The list is wrapped as a Parcelable Arguments under BUNDLE_KEY, which parseArguments
         * later reads back.
         */
        fun newInstance(taxesAndFeesList: List<TaxesFeesItem>): BackdropTaxesFeesFragment {
            return BackdropTaxesFeesFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY, Parcels.wrap(Arguments(taxesAndFeesList)))
                }
            }
        }
    }

    private val cachedViews: MutableMap<Int, View> = mutableMapOf<Int, View>()

    fun clearCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
