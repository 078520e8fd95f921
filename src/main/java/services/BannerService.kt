/*
 * Serves content-service banners by screen and login state through one shared BehaviorSubject of
 * LoginState. getBanner seeds that subject on the first subscription, then maps each state it
 * emits to a banner. Every emission fetches and parses the whole banner list again on the io
 * scheduler. refresh recomputes the state off the main thread and pushes it only when it differs
 * from the caller's, which makes every open getBanner stream look up its banner again.
 */
package services
import android.graphics.Color
import com.google.gson.Gson
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.model.cms.secretmenu.BannerContent
import com.seltatix.apps.nomnomstock.model.cms.secretmenu.SecretMenuBannerListResponse
import backend.OrderingBackend
import banners.LoginState
import banners.ScreenType
import banners.Banner
import banners.ButtonCtaModel
import banners.CtaAction
import banners.ImageCtaModel
import managers.OrderManager
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import logging.Logger

/**
 * The content service's banner for a screen and the viewer's login state. Each subscriber gets
 * the banner for the current state, and again whenever refresh finds that the state has changed.
 */
object BannerService {

    /**
     * Shared by every screen; as a BehaviorSubject it replays the latest state, so a new
     * subscriber gets a banner at once.
     */
    private val states = BehaviorSubject.create<LoginState>()

    @JvmStatic
    fun getBanner(screen: ScreenType): Observable<Pair<LoginState?, Banner?>> =
        Observable.defer {
            // Deferred so seeding happens at subscribe time; later subscribers see the latest
            // state, possibly one pushed by refresh.
            if (!states.hasValue()) states.onNext(currentState())
            states.asObservable()
        }
            .map { state -> Pair<LoginState?, Banner?>(state, bannerFor(screen, state)) }
            .subscribeOn(Schedulers.io())

    /** Works out the login state again and republishes it when it differs from the one shown. */
    @JvmStatic
    fun refresh(shown: LoginState?) {
        // Runs on io because currentState reads the session and recent orders; failures are only
        // logged.
        Observable.fromCallable { currentState() }
            .subscribeOn(Schedulers.io())
            .subscribe({ state -> if (state != shown) states.onNext(state) }, { Logger.e(it) })
    }

    /**
     * Checked in order: signed out is GUEST, signed in with no recent orders is FIRST_TIME,
     * anything else is RETURNING.
     */
    private fun currentState(): LoginState = when {
        !AddressService.getInstance().isLoggedIn() -> LoginState.GUEST
        OrderManager.getInstance().getRecentOrders().isEmpty() -> LoginState.FIRST_TIME
        else -> LoginState.RETURNING
    }

    private fun bannerFor(screen: ScreenType, state: LoginState): Banner? {
        val list = Gson().fromJson(OrderingBackend.get().getContent("banners"), SecretMenuBannerListResponse::class.java)
        // Takes the first active entry whose ref matches the screen's enum name and whose classes
        // matches the state's name, ignoring case; with no content or no match the banner is null,
        // but the state is still emitted.
        val content = list.content?.firstOrNull {
            it.isActive == true && screen.name.equals(it.ref, true) && state.name.equals(it.classes, true)
        } ?: return null
        return toBanner(content)
    }

    /**
     * Missing texts become empty, and only a type of exactly "vertical" picks the vertical layout.
     */
    private fun toBanner(content: BannerContent) = Banner(
        isEnabled = content.isActive == true,
        backgroundUrl = content.backgroundUrl,
        topImageUrl = content.topImageUrl,
        layoutRes = if (content.type == "vertical") R.layout.secret_menu_banner_vertical else R.layout.secret_menu_banner_horizontal,
        title = content.title ?: "",
        titleColor = color(content.titleColor),
        subtitle = content.subtitle ?: "",
        subtitleColor = color(content.subtitleColor),
        action = content.bannerLink ?: "",
        leftCta = cta(content.ctaTypeLeft, content.buttonStyleLeftText, content.buttonStyleLeftTextColor,
            content.buttonStyleLeftBackgroundColor, content.buttonStyleLeftLink, content.imageStyleLeftImageUrl,
            content.imageStyleLeftLink),
        rightCta = cta(content.ctaTypeRight, content.buttonStyleRightText, content.buttonStyleRightTextColor,
            content.buttonStyleRightBackgroundColor, content.buttonStyleRightLink, content.imageStyleRightImageUrl,
            content.imageStyleRightLink)
    )

    /**
     * The type match is case-sensitive; null or any other value gives EmptyCta.
     */
    private fun cta(type: String?, text: String?, textColor: String?, background: String?, buttonLink: String?,
                    imageUrl: String?, imageLink: String?): CtaAction = when (type) {
        "button" -> CtaAction.ButtonCta(ButtonCtaModel(text ?: "", color(textColor), color(background), buttonLink ?: ""))
        "image" -> CtaAction.ImageCta(ImageCtaModel(imageUrl, imageLink ?: ""))
        else -> CtaAction.EmptyCta
    }

    /**
     * Color.parseColor throws on a missing or malformed value such as "12345", and such values
     * fall back to black.
     */
    private fun color(hex: String?): Int = try {
        Color.parseColor(hex)
    } catch (e: Exception) {
        Color.BLACK
    }
}
