package ae.thyab.customer_mobile

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.codec.TextInputHandler
import app.dispatch2.TaggedDispatcher
import app.messenger.Messenger
import app.platform.channels.ChannelHandler
import app.platform.channels.MessageBridge
import channel.ChannelSpec
import io.flutter.plugin.editing.TextInputPlugin
import messaging.JsonMethodCodec

/**
 * The app's start: makes the engine's messenger and builds the platform, text-input, process-text,
 * sensitive-content, spellcheck, scribe and notifications channels on it.
 */
class MainActivity : Activity() {
    lateinit var messenger: Messenger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this)
        // Focusable, as the engine's view is: the text-input channel focuses it before showing the keyboard.
        content.isFocusableInTouchMode = true
        setContentView(content)
        messenger = Messenger()
        // The flutter/platform handler applies SystemChrome calls to the activity in its bridge's payload.
        MessageBridge(messenger, 0).payload = this
        MessageBridge(messenger, 1)
        MessageBridge(messenger, 2)
        // ChannelHandler reads the text-input handler as the bridge's second slot.
        MessageBridge(messenger, 5).payload = TextInputHandler(TextInputPlugin(content))
        MessageBridge(messenger, packageManager)
        ChannelHandler(messenger, 1)
        ChannelHandler(messenger, 2)
        ChannelHandler(messenger, 3)
        ChannelSpec(messenger, NOTIFICATIONS_CHANNEL, JsonMethodCodec.INSTANCE, null, 15).setHandler(TaggedDispatcher(0, this))
    }

    companion object {
        const val NOTIFICATIONS_CHANNEL = "app/notifications"
    }
}
