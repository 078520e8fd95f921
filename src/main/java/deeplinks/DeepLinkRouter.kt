package deeplinks

import analytics.Analytics
import android.app.Activity
import android.content.Context
import com.seltatix.apps.nomnomstock.views.login.LogInActivity
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity
import com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator.WingstopCalculatorActivity
import com.seltatix.apps.nomnomstock.views.store.StoresActivity
import enums.DeliveryMode
import utils.findActivity
import logging.Logger
import navigation.ActivityNavigator

/** Opens the screen an app link names: by its path (content-service banners) or by its type (placements). */
object DeepLinkRouter {

    enum class Type(val path: String) {
        Login("/account/login"),
        SignUp("/account/signup"),
        Order("/order/action"),
        OrderDelivery("/order/action/delivery"),
        WingCalculator("/order/wing-calculator"),
        /**
         * Matches the bare type "store" a placement gives, not a path.
         */
        Stores("store"),
        /**
         * Left out of matching, so Unknown only comes from the fallback.
         */
        Unknown("");

        companion object {
            /** The type a path (or a placement's link type) names; Unknown for anything else. */
            @JvmStatic
            fun fromPath(path: String?): Type = values().firstOrNull { it != Unknown && it.path == path } ?: Unknown
        }
    }

    /** Opens the path from the screen the context belongs to; the label tells analytics where it came from. */
    @JvmStatic
    fun open(context: Context, path: String, label: String) {
        // A context with no activity behind it opens nothing and tracks nothing.
        val activity = context.findActivity() ?: return
        Analytics.getInstance().trackDeepLink(path, label)
        // Links by path carry no start mode, so an order they start uses the fallback mode.
        open(activity, Type.fromPath(path), "")
    }

    /** Opens the screen of the type; startMode is the handoff mode an order starts with, when it starts one. */
    @JvmStatic
    fun open(activity: Activity, deeplinkType: Type, startMode: String) {
        // Unknown, and any type without a screen, only logs a warning.
        when (deeplinkType) {
            // Order chooses a store for ordering (forOrder true), while Stores only lists them; an
            // unknown start mode falls back to Pickup.
            Type.Order, Type.Stores -> StoresActivity.startStoreSelection(activity, deeplinkType == Type.Order,
                DeliveryMode.fromString(startMode).takeIf { it != DeliveryMode.Unknown } ?: DeliveryMode.Pickup)
            Type.Login, Type.SignUp -> ActivityNavigator.start(activity, LogInActivity::class.java)
            Type.OrderDelivery -> SearchDeliveryAddressActivity.start(activity, null, false)
            Type.WingCalculator -> WingstopCalculatorActivity.launch(activity, 0, 0)
            else -> Logger.warn("No screen for the link $deeplinkType ($startMode)")
        }
    }
}
