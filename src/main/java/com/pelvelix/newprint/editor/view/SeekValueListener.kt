package com.pelvelix.newprint.editor.view

/** Told the value a style panel's seek bar stopped at. */
interface SeekValueListener {
    fun onSeekValue(value: Int)
}
