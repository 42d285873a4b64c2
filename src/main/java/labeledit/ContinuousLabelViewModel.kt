package labeledit

import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity

/**
 * What the continuous label editor's save tasks work on: the editor whose sticker panel is saved
 * and whose cover is drawn.
 */
class ContinuousLabelViewModel(val activity: ContinuousLabelEditActivity)
