package dots

/** Home's event-log reporter; home holds it and sends nothing through it yet. */
class MvpDotUtils
