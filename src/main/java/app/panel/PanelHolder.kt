package app.panel

/** A style panel that reports its seek bar's value to whoever listens to it. */
interface PanelHolder {
    val listener: Any?
}
