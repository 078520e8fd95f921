package messaging

import com.google.firebase.messaging.RemoteMessage
import logging.Logger

/** Takes each push message that reaches the app and runs the app's handling of it. */
object MessageProcessor {

    /**
     * Logs the message id and sender, then runs the handling on the calling thread.
     */
    fun process(message: RemoteMessage, handle: () -> Unit) {
        Logger.d("MessageProcessor - message ${message.messageId} from ${message.from}")
        handle()
    }
}
