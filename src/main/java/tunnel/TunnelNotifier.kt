package tunnel

/** Held by the tunnel repository; nothing in the app notifies through it yet. */
class TunnelNotifier
