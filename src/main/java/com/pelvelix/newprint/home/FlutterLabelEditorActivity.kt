/*
 * Starts the Flutter editor screen and gives each engine it configures its own
 * FlutterLabelPrintPlugin. configureFlutterEngine creates the plugin, stores the engine in
 * PrintEnvironment and registers the plugin with it. The activity keeps the plugin so that later
 * activity results and permission answers can reach it. Every companion entry point ends in
 * openWithParams, which turns a map into intent extras. openWithFlag, startNotesEditor and
 * openShared only choose which keys go into that map.
 */
package com.pelvelix.newprint.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.flutter.print.PrintEnvironment
import com.pelvelix.newprint.flutter.FlutterLabelPrintPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import java.io.Serializable

/**
 * Hosts the Flutter label, notes and export-image editor. The intent extras are what
 * FlutterLabelPrintPlugin hands to Dart in getInitData.
 */
open class FlutterLabelEditorActivity : FlutterActivity() {

    private var plugin: FlutterLabelPrintPlugin? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val labelPlugin = FlutterLabelPrintPlugin(this)
        plugin = labelPlugin
        // This is overwritten each time an engine is configured, so it holds the most recent one.
        PrintEnvironment.flutterEngine = flutterEngine
        flutterEngine.addPlugin(labelPlugin)
    }

    // The plugin gets no Activity callbacks of its own: login results and the microphone answer
    // are forwarded to it.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // plugin stays null until configureFlutterEngine has run, so any result that arrives
        // before then is dropped.
        plugin?.onActivityResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        plugin?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, params: Map<String, Any?> = emptyMap()) {
            // With the default empty map, the intent carries no extras at all.
            openWithParams(activity, params)
        }

        @JvmStatic
        fun open(activity: Activity) {
            start(activity)
        }

        @JvmStatic
        fun openWithParams(context: Context, params: Map<String, Any?>) {
            val intent = Intent(context, FlutterLabelEditorActivity::class.java)
            for ((key, value) in params) {
                // Branches are tested in order, so strings, ints, longs and booleans use their own
                // putExtra overloads before the Serializable catch-all. A null value or any other
                // type matches no branch and is left out without an error.
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                }
            }
            // A context that is not an Activity, such as the application, has no task to launch
            // into. Without NEW_TASK, startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** The template entry, or the drafts when [draft] is set. */
        @JvmStatic
        fun openWithFlag(context: Context, draft: Boolean) {
            val entryType = if (draft) FlutterLabelPrintPlugin.ENTRY_TYPE_DRAFT else FlutterLabelPrintPlugin.ENTRY_TYPE_TEMPLATE
            openWithParams(context, mapOf(FlutterLabelPrintPlugin.EXTRA_ENTRY_TYPE to entryType))
        }

        /** The notes editor; the A4 homes open it on an A4 page (size in mm). */
        @JvmStatic
        fun startNotesEditor(context: Context, a4: Boolean) {
            val params = mutableMapOf<String, Any?>(FlutterLabelPrintPlugin.EXTRA_ENTRY_TYPE to FlutterLabelPrintPlugin.ENTRY_TYPE_NOTES)
            // When a4 is false, no width or height extras are sent.
            if (a4) {
                params[FlutterLabelPrintPlugin.EXTRA_WIDTH] = 210
                params[FlutterLabelPrintPlugin.EXTRA_HEIGHT] = 297
            }
            openWithParams(context, params)
        }

        /** The shared labels, on [shareTab]; [status] 1 or 2 filters the review list. */
        fun openShared(activity: Activity, shareTab: String, status: Int? = null) {
            val params = mutableMapOf<String, Any?>(
                FlutterLabelPrintPlugin.EXTRA_TARGET to FlutterLabelPrintPlugin.TARGET_SHARED,
                FlutterLabelPrintPlugin.EXTRA_SHARE_TAB to shareTab,
            )
            // A null status leaves the key out. The loop in openWithParams would drop a null value
            // anyway.
            if (status != null) params[FlutterLabelPrintPlugin.EXTRA_SHARE_STATUS] = status
            openWithParams(activity, params)
        }
    }
}
