package com.pelvelix.newprint.editor.view

/** A text-spacing panel whose seek bar value goes to [listener]. */
interface TextSpacingPanel {
    val listener: ValueListener2?
}
