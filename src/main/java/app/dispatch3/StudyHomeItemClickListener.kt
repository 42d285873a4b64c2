/*
 * Routes taps on the study home's menu grid and forwards battery progress to the category view.
 * Only a tap on an item's image container counts, and the item's type, 1 to 13, picks the
 * destination. Most branches record a tracking event first. Types 1 and 11 send guests to login.
 * Types 2 and 7 go through a permission check whose StudyHomeActionCallback continues the flow,
 * and the rest open a screen directly.
 */
package app.dispatch3

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.TrackEvent
import app.device.callbacks.BatteryProgressListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.fragment.StudyHomeFragment
import com.pelvelix.newprint.image.LocalFileListActivity
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity
import app.norvanex.NorvaNexLauncher
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.template.TemplateHomeActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.web.StudyWebViewActivity
import com.pelvelix.newprint.web.WebHomeActivity

class StudyHomeItemClickListener(private val fragment: StudyHomeFragment) :
    OnItemChildClickListener, BatteryProgressListener {

    override fun onBatteryProgress(progress: Int) {
        fragment.viewBind.categoryView.setBatteryProgress(progress)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.fl_image_content) {
            val data = fragment.menuAdapter?.getItem(position)
            // A null adapter, a missing item or an unknown type does nothing.
            when (data?.type) {
                1 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_item_print, null)
                    // A guest is sent to login, and this tap opens nothing else.
                    if (AppState.isLogin) {
                        fragment.navigateTo(MistakeNotebookListActivity::class.java)
                    } else {
                        LJLoginActivity.start(fragment.mContext)
                    }
                }

                2 -> {
                    // The IMG_JIGSAW action has no branch of its own in StudyHomeActionCallback,
                    // so its permission callback opens the A4 image template screen.
                    fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    // The tip appears only when a permission is missing; the check itself runs in
                    // both cases.
                    if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) {
                        fragment.showPermissionUsageTip(R.string.permission_img_usage_tip)
                    }
                    fragment.checkPermissions(
                        StudyHomeActionCallback(fragment, StudyHomeActionCallback.IMG_JIGSAW),
                        *permission
                    )
                }

                3 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                    NorvaNexLauncher.start(fragment.mContext)
                }

                4 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_tag_print, null)
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // while the other branches use mContext.
                    FlutterLabelEditorActivity.open(fragment.requireActivity())
                }

                5 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_text_print, null)
                    fragment.navigateTo(TextListActivity::class.java)
                }

                6 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_webpage_print, null)
                    fragment.navigateTo(WebHomeActivity::class.java)
                }

                7 -> {
                    // OCR asks for the same permissions as jigsaw but shows the camera-only tip.
                    // Its OCR callback starts the photo screen, and that screen's result is
                    // cropped and recognized before the editor opens.
                    fragment.recordPageEvent(TrackEvent.clk_home_ocr, null)
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) {
                        fragment.showPermissionUsageTip(R.string.permission_only_camera_usage_tip)
                    }
                    fragment.checkPermissions(
                        StudyHomeActionCallback(fragment, StudyHomeActionCallback.OCR),
                        *permission
                    )
                }

                8 -> {
                    // The scan item logs type "none" and opens the local file list, not a camera.
                    fragment.recordPageEvent(
                        TrackEvent.clk_home_scan, bundleOf("type" to "none")
                    )
                    fragment.navigateTo(LocalFileListActivity::class.java)
                }

                9 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_banner_print, null)
                    fragment.navigateTo(BannerTextListActivity::class.java)
                }

                10 -> {
                    // Types 10 and 11 record no tracking event.
                    TemplateHomeActivity.start(fragment.mContext, 1)
                }

                11 -> {
                    if (AppState.isLogin) {
                        val context = fragment.mContext
                        // For a logged-in user, a null context skips the launch without any
                        // message.
                        if (context != null) {
                            val intent = Intent(context, StudyWebViewActivity::class.java)
                            intent.putExtra("url", "https://h5.app.labelshop.example/labelshop/materials")
                            context.startActivity(intent)
                        }
                    } else {
                        LJLoginActivity.start(fragment.mContext)
                    }
                }

                12 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_doc_print, null)
                    // Inside apply, this is the fragment's context, so the intent is both built
                    // and started from it.
                    fragment.mContext.apply {
                        startActivity(Intent(this, DocumentListActivity::class.java))
                    }
                }

                13 -> {
                    fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                    // Same editor list entry as on the sheet-label home, with both extra arguments
                    // 0.
                    EditortListActivity.start(fragment.mContext, 0, 0)
                }

            }
        }
    }
}
