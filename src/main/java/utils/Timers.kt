package utils
import android.os.Handler
import android.os.Looper

/** Runs work on the main thread a little later, once what is on screen has settled. */
object Timers {

    private const val DELAY_MILLIS = 500L

    @JvmStatic
    fun runDelayed(block: () -> Unit) {
        // Nothing is returned, so a posted block cannot be removed.
        Handler(Looper.getMainLooper()).postDelayed(block, DELAY_MILLIS)
    }
}
