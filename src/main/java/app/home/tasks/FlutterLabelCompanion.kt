package app.home.tasks

import android.app.Activity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity

/** Static entry points to FlutterLabelEditorActivity for the Java callers. */
object FlutterLabelCompanion {

    @JvmStatic
    fun start(activity: Activity, params: Map<String, Any?>) {
        FlutterLabelEditorActivity.start(activity, params)
    }

    @JvmStatic
    fun launch(activity: Activity, params: Map<String, Any?>) {
        FlutterLabelEditorActivity.start(activity, params)
    }

    /** [mask] marks the arguments left at their defaults (bit 2: status). */
    @JvmStatic
    fun openEditor(companion: FlutterLabelEditorActivity.Companion, activity: Activity, shareTab: String, status: Int?, mask: Int) {
        companion.openShared(activity, shareTab, if (mask and 4 != 0) null else status)
    }
}
