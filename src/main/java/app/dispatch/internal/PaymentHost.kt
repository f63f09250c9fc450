package app.dispatch.internal

// The host a card-recognition success result is handed to.
class PaymentHost
