package banners

import androidx.annotation.LayoutRes

/** A banner ready to show: its layout, texts and colours, images, tap action and two calls to action. */
data class Banner(
    val isEnabled: Boolean,
    val backgroundUrl: String?,
    val topImageUrl: String?,
    @LayoutRes val layoutRes: Int,
    val title: String,
    val titleColor: Int,
    val subtitle: String,
    val subtitleColor: Int,
    val action: String,
    val leftCta: CtaAction?,
    val rightCta: CtaAction?
)

/**
 * A call to action is a button, an image, or none; EmptyCta is the slot with nothing in it.
 */
sealed class CtaAction {
    data class ButtonCta(val model: ButtonCtaModel) : CtaAction()
    data class ImageCta(val model: ImageCtaModel) : CtaAction()
    object EmptyCta : CtaAction()
}

data class ButtonCtaModel(val text: String, val textColor: Int, val backgroundColor: Int, val action: String)

data class ImageCtaModel(val url: String?, val action: String)
