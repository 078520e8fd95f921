package disposables

import rx.subscriptions.CompositeSubscription

/** Work a screen started and stops together; clear() stops it all and the bag stays usable. */
class DisposableBag {
    private val subscriptions = CompositeSubscription()

    fun clear() {
        // Unlike unsubscribe, clear leaves the composite able to take new subscriptions.
        subscriptions.clear()
    }
}
