package banners

/** The screens that show content-service banners; named in layouts by their lower-case names. */
enum class ScreenType {
    DASHBOARD,
    PDP;

    companion object {
        @JvmStatic
        fun fromString(value: String?): ScreenType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
