package app.messenger

/**
 * The messenger the app's channels are built on: the engine's messenger under the app's own name,
 * so one instance serves both ChannelHandler and MessageBridge.
 */
class Messenger : engine.DartMessenger()
