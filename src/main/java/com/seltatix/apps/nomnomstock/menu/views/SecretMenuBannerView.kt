/*
 * Shows a remotely supplied banner for one screen type, which is read from a styled attribute.
 * When attached to a window, the view subscribes to BannerService for that screen. Each emitted
 * pair of login state and banner either inflates the banner's layout into this view or clears it.
 * Image loads report to one shared Picasso callback that counts outstanding loads, so the view
 * turns visible and logs an impression only after every image has loaded. Taps open deep links and
 * record analytics by screen and login state. A lifecycle resume refreshes the service once a
 * banner has been shown.
 */
package com.seltatix.apps.nomnomstock.menu.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mobilaurus.wingstopandroid.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import deeplinks.DeepLinkRouter
import banners.LoginState
import banners.ScreenType
import banners.Banner
import banners.ButtonCtaModel
import banners.CtaAction
import banners.CtaAction.ButtonCta
import banners.CtaAction.EmptyCta
import banners.CtaAction.ImageCta
import banners.ImageCtaModel
import services.BannerService
import utils.Timers
import utils.ViewLifecycleOwners
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import analytics.Analytics
import rx.subjects.BehaviorSubject

class SecretMenuBannerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val analytics: Analytics = Analytics.getInstance()
    // Images still loading; the banner is shown once all of them have loaded.
    private var pendingCount = 0
    /**
     * Set to true when a banner first finishes loading and never set back to false here. It gates
     * the refresh in onActivityResume, even after the banner is cleared or dismissed.
     */
    private var viewLoaded = false
    /**
     * Seeded with false, so a new subscriber gets the current state at once. It emits true each
     * time a banner finishes loading.
     */
    private val subject = BehaviorSubject.create(viewLoaded)
    /**
     * Stays null when the attribute is missing; onAttachedToWindow then never subscribes and
     * nothing is shown.
     */
    private var screen: ScreenType? = null
    private var subscription: Subscription? = null
    /**
     * Replaced by each emission; analytics, tracking labels and the resume refresh read the latest
     * value.
     */
    private var loginState: LoginState? = null
    /**
     * Once true, renderBanner returns right after clearing and onSuccess no longer shows the view;
     * nothing in this class resets it.
     */
    private var dismissed = false

    /**
     * Two-argument form used by XML inflation; it passes zero as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads the screen type from the screenType attribute; an absent attribute leaves screen
     * null.
     */
    init {
        // The TypedArray from obtainStyledAttributes is recycled after the single string read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SecretMenuBannerView)
        attributes.getString(R.styleable.SecretMenuBannerView_screenType)?.also {
            screen = ScreenType.fromString(it)
        }
        attributes.recycle()
        // Registers for lifecycle events so ON_RESUME reaches onActivityResume; with no owner
        // found, resume refreshes never happen.
        ViewLifecycleOwners[this]?.addObserver(this)
    }

    /**
     * Shared by every image load of the current render; pendingCount holds its progress.
     */
    private val listener = object : Callback {
        override fun onSuccess() {
            // Each successful load decrements the count set in renderBanner (a counted image whose
            // view the layout lacks counts as loaded); the banner becomes visible only when the
            // last image finishes, so no partial banner is shown. If no valid image URL exists the
            // count stays at zero and onSuccess never runs, leaving the view GONE.
            pendingCount--
            if (pendingCount == 0 && !dismissed) {
                visibility = View.VISIBLE
                viewLoaded = true
                subject.onNext(viewLoaded)
                // The deferred block reads screen and loginState when it runs, not when it is
                // scheduled. Only dashboard guest or first-time users and PDP guests log an
                // impression.
                Timers.runDelayed {
                    if (screen == ScreenType.DASHBOARD) {
                        if (loginState == LoginState.GUEST) {
                            analytics.trackDashboardGuestBanner()
                        } else if (loginState == LoginState.FIRST_TIME) {
                            analytics.trackDashboardFirstTimeBanner()
                        }
                    } else if (screen == ScreenType.PDP) {
                        if (loginState == LoginState.GUEST) {
                            analytics.trackPdpGuestBanner()
                        }
                    }
                }
            }
        }

        // Hides the view without decrementing. With 3 pending, one error and two successes leave
        // the count at 1, so this render stays hidden.
        override fun onError() {
            visibility = View.GONE
        }
    }

    /**
     * Hides the banner at once and also blocks later renders and any loads still in flight.
     */
    fun dismiss() {
        dismissed = true;
        visibility = View.GONE;
    }

    /**
     * Requires an enabled banner with a valid background URL on a view that has not been
     * dismissed; otherwise the view stays empty and GONE.
     */
    private fun renderBanner(banner: Banner) {
        clearBanner()
        if (!banner.isEnabled || !URLUtil.isValidUrl(banner.backgroundUrl) || dismissed) {
            return
        }
        // Must equal the number of onSuccess calls below: one for each Picasso load started with
        // this listener (background, top image and each image CTA with a valid URL), or one at once
        // for such an image whose view this layout lacks. A mismatch means the banner never appears
        // or appears early.
        pendingCount = countValidUrls(banner)

        // With attachToRoot true, inflate returns this view itself, so the lookups and the click
        // listener below act on the whole banner. clearBanner has already removed the previous
        // children.
        val layout = LayoutInflater.from(context).inflate(
            banner.layoutRes, this, true)
        // Every lookup is nullable because banner layouts differ; absent views are skipped through
        // safe calls.
        val textViewTitle: TextView? = layout.findViewById(R.id.text_view_title)
        val textViewSubtitle: TextView? = layout.findViewById(R.id.text_view_subtitle)
        val imageViewBackground: ImageView? = layout.findViewById(R.id.background_image_view)
        val ctaRightLayout: LinearLayout? = layout.findViewById(R.id.layout_cta_group_right)
        val ctaRightButton: Button? = layout.findViewById(R.id.button_cta_right)
        val ctaRightImageView: ImageView? = layout.findViewById(R.id.image_cta_right)
        val ctaLeftLayout: LinearLayout? = layout.findViewById(R.id.layout_cta_group_left)
        val ctaLeftButton: Button? = layout.findViewById(R.id.button_cta_left)
        val ctaLeftImageView: ImageView? = layout.findViewById(R.id.image_cta_left)
        val middleImageView: ImageView? = layout.findViewById(R.id.image_view_top)

        textViewTitle?.text = banner.title;
        textViewTitle?.setTextColor(banner.titleColor)
        // An empty subtitle leaves the text view at its layout-defined visibility.
        if (banner.subtitle.isNotEmpty()) {
            textViewSubtitle?.visibility = View.VISIBLE;
            textViewSubtitle?.text = banner.subtitle
            textViewSubtitle?.setTextColor(banner.subtitleColor)
        }
        
        // A valid top URL is counted in pendingCount, so with no image view in this layout it is
        // taken as loaded.
        if (URLUtil.isValidUrl(banner.topImageUrl) && middleImageView != null) {
            middleImageView?.visibility = View.VISIBLE
            Picasso.with(context).load(banner.topImageUrl).into(middleImageView, listener)
        } else if (URLUtil.isValidUrl(banner.topImageUrl)) listener.onSuccess()
        
        // The PDP scale applies to this whole view, not just the background image.
        if (imageViewBackground != null) {
            if (screen == ScreenType.PDP) {
                scaleY = 1.02f;
                scaleX = 1.01f;
            }
            Picasso.with(context).load(banner.backgroundUrl).into(imageViewBackground, listener)
        } else listener.onSuccess()
        // The banner is clickable as a whole only when it has a non-empty action.
        if (banner.action.isNotEmpty()) {
            layout.setOnClickListener { view -> onBannerClicked(banner, view) }
        }
        bindCtaButton(banner.leftCta, ctaLeftLayout, ctaLeftButton, ctaLeftImageView)
        bindCtaButton(banner.rightCta, ctaRightLayout,  ctaRightButton, ctaRightImageView)
    }

    /**
     * Tracks before opening the link, while the CTA handlers open first and then track.
     */
    private fun onBannerClicked(banner: Banner, view: View) {
        trackAction(banner.action)
        DeepLinkRouter.open(context, banner.action, getTrackingLabel(banner.action))
    }

    /**
     * A ButtonCta needs text and an ImageCta needs a valid URL, or the group is hidden. A null cta
     * matches no branch and leaves the group's visibility as the layout set it.
     */
    private fun bindCtaButton(cta: CtaAction?, ctaLayout: View?,
                              ctaButton: Button?, ctaImageView: ImageView?) {
        if (cta is ButtonCta) {
            val model = cta.model
            if (model.text.isNotEmpty()){
                ctaLayout?.visibility = View.VISIBLE
                ctaButton?.setTextColor(model.textColor)
                ctaButton?.let { ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(model.backgroundColor)) }
                ctaButton?.text = model.text
                ctaButton?.visibility = View.VISIBLE
                if (model.action.isNotEmpty()) {
                    ctaButton?.contentDescription = getContentDescription(model.action)
                    ctaButton?.setOnClickListener { onButtonCtaClicked(model, it) }
                }
            } else {
                ctaLayout?.visibility = View.GONE
            }
        } else if (cta is ImageCta) {
            val model = cta.model
            if (URLUtil.isValidUrl(model.url)){
                ctaLayout?.visibility = View.VISIBLE
                ctaImageView?.visibility = View.VISIBLE
                // Keeps pendingCount balanced: a counted image CTA whose view is missing counts as
                // loaded at once.
                ctaImageView?.let { Picasso.with(context).load(model.url).into(it, listener) } ?: listener.onSuccess()
                if (model.action.isNotEmpty()) {
                    ctaImageView?.contentDescription = getContentDescription(model.action)
                    ctaImageView?.setOnClickListener { onImageCtaClicked(model, it) }
                }
            } else {
                ctaLayout?.visibility = View.GONE
            }
        } else if (cta is EmptyCta) {
            ctaLayout?.visibility = View.GONE
        }
    }

    private fun onImageCtaClicked(model: ImageCtaModel, view: View) {
        DeepLinkRouter.open(context, model.action, getTrackingLabel(model.action))
        trackAction(model.action)
    }

    private fun onButtonCtaClicked(model: ButtonCtaModel, view: View) {
        DeepLinkRouter.open(context, model.action,  getTrackingLabel(model.action))
        trackAction(model.action)
    }

    /**
     * Only a guest signing up on PDP or the dashboard, or logging in on the dashboard, gets a
     * label; every other case returns an empty string.
     */
    private fun getTrackingLabel(action: String): String {
        if (action == "/account/signup" && loginState == LoginState.GUEST) {
            if (screen == ScreenType.PDP) {
                return "PDP Secret Menu Pencil Banner"
            } else if (screen == ScreenType.DASHBOARD) {
                return "Homepage Secret Menu Pencil Banner"
            }
        }
        if (action == "/account/login" &&
            loginState == LoginState.GUEST &&
            screen == ScreenType.DASHBOARD) {
               return "Homepage Secret Menu Pencil Banner"
        }
        return ""
    }

    /**
     * Maps known deep-link paths to accessibility strings; any other path gets the unknown-action
     * text.
     */
    private fun getContentDescription(action: String): String {
        return when(action) {
            "/account/login" -> context.getString(R.string.content_desc_button_login)
            "/account/signup" -> context.getString(R.string.content_desc_button_sign_up)
            "/order/action" -> context.getString(R.string.content_desc_button_order_carryout)
            "/order/action/delivery" -> context.getString(R.string.content_desc_button_order_delivery)
            "/order/wing-calculator" -> context.getString(R.string.content_desc_button_wings_calculator)
            else -> context.getString(R.string.content_desc_button_unknown_action)
        }
    }

    /**
     * Mirrors the loads started in renderBanner and bindCtaButton. For example, a valid
     * background, a valid top image, a left ImageCta with a valid URL and a right ButtonCta give
     * 3.
     */
    private fun countValidUrls(banner: Banner): Int {
        var count = 0;
        if (URLUtil.isValidUrl(banner.backgroundUrl)) {
            ++count
        }
        if (URLUtil.isValidUrl(banner.topImageUrl)) {
            ++count
        }
        if (banner.leftCta is ImageCta) {
            if (URLUtil.isValidUrl(banner.leftCta.model.url)) {
                ++count
            }
        }
        if (banner.rightCta is ImageCta) {
            if (URLUtil.isValidUrl(banner.rightCta.model.url)) {
                ++count
            }
        }
        return count;
    }

    /**
     * Stores the login state before rendering so the analytics triggered by this render see it. A
     * null banner clears the view.
     */
    private fun onBannerLoaded(pair: Pair<LoginState?, Banner?>) {
        loginState = pair.first
        val banner = pair.second
        if (banner != null) {
            renderBanner(banner)
        } else {
            clearBanner()
        }
    }

    /**
     * Removing the children stops repeated renders from stacking layouts; hiding the view waits
     * for the new images to load.
     */
    private fun clearBanner() {
        removeAllViews()
        visibility = View.GONE
    }

    /**
     * On PDP, only guest or first-time taps are logged. On the dashboard, guests are logged for
     * any action and others only for the delivery action.
     */
    private fun trackAction(action: String) {
        if (screen == ScreenType.PDP) {
            if (loginState == LoginState.GUEST) {
                analytics.trackPdpGuestTap()
            } else if (loginState == LoginState.FIRST_TIME) {
                analytics.trackPdpFirstTimeTap()
            }
        } else if (screen == ScreenType.DASHBOARD) {
            if (loginState == LoginState.GUEST) {
                analytics.trackDashboardGuestTap()
            } else if (action == "/order/action/delivery") {
                analytics.trackDashboardDeliveryTap()
            }
        }
    }

    /**
     * Subscribes only when screen is known, and observes on the main thread because onBannerLoaded
     * changes views. Each attach creates a new subscription.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        screen?.also {
            subscription = BannerService.getBanner(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pair -> onBannerLoaded(pair) }
        }
    }

    /**
     * Unsubscribing stops further emissions from rendering into a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
    }

    /**
     * Exposed as an Observable, so callers can listen but cannot emit.
     */
    fun getLifecycleSubject(): Observable<Boolean> = subject

    /**
     * Refreshes only after a banner has been shown, passing the last login state received, which
     * may be null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        if (viewLoaded) {
            BannerService.refresh(loginState)
        }
    }

}
