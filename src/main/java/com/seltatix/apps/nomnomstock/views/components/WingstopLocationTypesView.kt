package com.seltatix.apps.nomnomstock.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomUISDK.Views.NomNomTextView
import com.mobilaurus.wingstopandroid.R.id as ViewIds
import java.util.LinkedHashMap

/**
 * A reusable view that allows the user to toggle between **List** and **Map** views
 * for Wingstop store locations.
 *
 * This component displays:
 * - A button labeled either **"List View"** or **"Map View"**
 * - An icon matching the currently inactive view option
 *
 * The selected type is held in memory using [LocationType] while the view is active,
 * but resets on re-instantiation.
 *
 * @param context The Context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource.
 */
class WingstopLocationTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * UNKNOWN is never assigned in this class, and refreshView leaves the UI unchanged for it.
     */
    enum class LocationType { LIST, MAP, UNKNOWN }

    interface LocationTypeListener {
        fun onLocationTypeSelected(locationType: LocationType)
    }

    // Child views already looked up, keyed by id
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Starting as LIST means the first render offers the Map option, because the button always
     * shows the view that is not active.
     */
    private var locationType: LocationType = LocationType.LIST
    private var locationTypeListener: LocationTypeListener? = null

    /**
     * The layout must be inflated before refreshView, or the cached lookups would find no children
     * and the casts would fail on null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_locations_type, this, true)
        refreshView()
    }

    /**
     * Updates the visual state of the component based on the current [locationType].
     *
     * - If [locationType] is [LocationType.LIST], delegates to [bindMapMode]
     *   so the user can switch into Map view.
     * - If [locationType] is [LocationType.MAP], delegates to [bindListMode]
     *   so the user can switch into List view.
     *
     * This method is called internally after selection changes to ensure
     * the UI is always in sync with the underlying state.
     */
    private fun refreshView() {
        // The mapping is inverted on purpose: the button switches to the other mode, so LIST binds
        // the Map option and MAP binds the List option.
        when (locationType) {
            LocationType.LIST -> bindMapMode()
            LocationType.MAP  -> bindListMode()
            else -> {}
        }
    }

    /**
     * Shows the **List View** option.
     *
     * This binds the "List View" button and icon, and attaches a click listener
     * that triggers [onListClicked].
     */
    private fun bindListMode() {
        (findCachedView(ViewIds.locationTypeButton) as ConstraintLayout).setOnClickListener { onListClicked() }
        (findCachedView(ViewIds.locationTypeIcon) as AppCompatImageView)
            .setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_list_green)
            )
        (findCachedView(ViewIds.locationTypeText) as NomNomTextView)
            .setText(context.getString(R.string.action_location_type_list_view))
        (findCachedView(ViewIds.locationTypeText) as NomNomTextView)
            .contentDescription =
            context.getString(R.string.action_location_type_list_view_content_description)
    }

    /**
     * Called when the user selects the **List View** button.
     *
     * Sets the internal [locationType] to [LocationType.LIST],
     * notifies the [LocationTypeListener] (if set), and refreshes the UI via [refreshView].
     */
    private fun onListClicked() {
        // State is set before the listener runs, so the listener sees the new type. Refreshing
        // after the callback rebinds the button to the opposite option.
        locationType = LocationType.LIST
        locationTypeListener?.onLocationTypeSelected(locationType)
        refreshView()
    }

    /**
     * Shows the **Map View** option.
     *
     * This binds the "Map View" button and icon, and attaches a click listener
     * that triggers [onMapClicked].
     */
    private fun bindMapMode() {
        (findCachedView(ViewIds.locationTypeButton) as ConstraintLayout).setOnClickListener { onMapClicked() }
        (findCachedView(ViewIds.locationTypeIcon) as AppCompatImageView)
            .setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_map_green)
            )
        (findCachedView(ViewIds.locationTypeText) as NomNomTextView)
            .setText(context.getString(R.string.action_location_type_map_view))
        (findCachedView(ViewIds.locationTypeText) as NomNomTextView)
            .contentDescription =
            context.getString(R.string.action_location_type_map_view_content_description)
    }

    /**
     * Called when the user selects the **Map View** button.
     *
     * Sets the internal [locationType] to [LocationType.MAP],
     * notifies the [LocationTypeListener] (if set), and refreshes the UI via [refreshView].
     */
    private fun onMapClicked() {
        // The order here matches onListClicked: set the state, notify the listener, then rebind
        // the button to show the List option.
        locationType = LocationType.MAP
        locationTypeListener?.onLocationTypeSelected(locationType)
        refreshView()
    }

    /**
     * Register a listener to be called when the location type changes.
     *
     * @param locationTypeListener Listener instance.
     */
    fun setLocationTypeListener(locationTypeListener: LocationTypeListener) {
        // This replaces any earlier listener, because only one is held. Changes made before a
        // listener is registered are not reported later.
        this.locationTypeListener = locationTypeListener
    }

    /**
     * Finds a child view by id, caching the result for later lookups.
     */
    fun findCachedView(id: Int): View? {
        // Only hits that are not null are cached, so a missing id is looked up again on every
        // call. A cached view stays cached even if it is later removed from the hierarchy.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }
}
