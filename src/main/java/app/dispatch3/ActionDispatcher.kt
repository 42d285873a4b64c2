/*
 * Routes taps on home-screen menu rows to screens, pickers and permission requests, and also lets
 * one object act as several commons-io functional interfaces. The constructor fixes kind, first
 * and second for good, and each method casts the two fields to whatever its role or kind needs, so
 * a dispatcher serves one role. On the click path, kind chooses the fragment and the menu item's
 * type chooses the action, which usually records an analytics event and then starts an activity,
 * asks for login, or hands a numbered callback to the fragment's picker or permission check. On
 * the IO path, get() and both apply overloads feed first's result into second, while each accept
 * overload calls first and then second with the same arguments. Click kinds and get() kinds share
 * one number space, so a dispatcher with kind 3 to 6 or 8 that is used as a click listener lands
 * in the last branch.
 */
package app.dispatch3

import app.analytics.TrackEvent
import android.Manifest
import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.adapter.C50PaperMenuAdapter
import com.pelvelix.newprint.home.adapter.TattooMenuAdapter
import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment
import com.pelvelix.newprint.home.paper.C50CustomizedRollFragment
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment
import com.pelvelix.newprint.home.paper.C50TattooFragment
import com.pelvelix.newprint.home.paper.C50TattooRollFragment
import com.pelvelix.newprint.home.paper.C50LannoRexFragment
import com.pelvelix.newprint.home.paper.SYZAI50HomeFragment
import com.pelvelix.newprint.image.LocalFileListActivity
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity
import app.norvanex.NorvaNexLauncher
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooDraftFolderActivity
import com.pelvelix.newprint.tattoo.TattooMenuActivity
import com.pelvelix.newprint.template.PdfAssetsActivity
import com.pelvelix.newprint.template.TemplateHomeActivity
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.text.TextListActivity
import com.pelvelix.newprint.title.TitleListActivity
import com.pelvelix.newprint.web.WebHomeActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.pelvelix.newprint.wifi.WifiPrintHistoryActivity
import com.dorvivia.api.Api

import app.model.MenuItemData

import java.io.File
import java.io.IOException
import java.nio.file.Path
import java.time.chrono.ChronoZonedDateTime
import java.util.function.BiConsumer
import java.util.function.BooleanSupplier
import java.util.function.Consumer
import java.util.function.IntConsumer
import java.util.function.Supplier

import org.apache.commons.io.FileUtils
import org.apache.commons.io.filefilter.AgeFileFilter
import org.apache.commons.io.filefilter.EmptyFileFilter
import org.apache.commons.io.filefilter.HiddenFileFilter
import org.apache.commons.io.filefilter.SizeFileFilter
import org.apache.commons.io.function.IOBiConsumer
import org.apache.commons.io.function.IOBooleanSupplier
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOIntConsumer
import org.apache.commons.io.function.IOQuadFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.function.IOTriFunction

import app.home.callbacks.RollFragmentPermissionHandler
import app.home.callbacks.RollImageCallback
import app.home.callbacks.TattooFilePickHandler
import app.home.callbacks.TattooPickCallback
import app.home.callbacks.LannoRexPermissionHandler

import app.generated.Helpers

/* Shared click listener and IO function adapter; [kind] selects the behaviour of each call. */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    OnItemChildClickListener, IOBooleanSupplier, IOSupplier<Any?>, IOBiConsumer<Any?, Any?>, IOIntConsumer,
    IOTriConsumer<Any?, Any?, Any?>, IOTriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Handles a child click on a menu row. kind picks the screen: 0 C50XPocketHomeFragment, 1
     * NewA4HomeFragment, 14 C50CustomizedRollFragment, 15 C50CustomizedTattooFragment, 16
     * C50TattooFragment, 17 C50TattooRollFragment, 18 C50LannoRexFragment, and every other
     * kind falls to the last branch. first must be that screen's fragment and second its menu
     * source, or the casts throw ClassCastException. Null items and unlisted item types do
     * nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // No branch returns a value, and each kind keeps its own map from item type to action, so
        // one type number means different things in different kinds: type 2 opens the picture
        // picker under kind 0 but starts NorvaNexLauncher under kind 17.
        when (kind) {
            0 -> {
                // Only taps on the icon view act, and the casts of first and second sit inside
                // this check, so a dispatcher built with the wrong objects fails only when the
                // icon itself is tapped.
                if (view.id == R.id.tattoo_icon_img) {
                    // The item is read from the adapter held in second, not from the adapter
                    // argument, so second must be the adapter that drew this row or position will
                    // pick the wrong entry.
                    val item = (second as TattooMenuAdapter).getItem(position)
                    val fragment = first as C50XPocketHomeFragment
                    if (item != null) {
                        when (item.type) {
                            1 -> {
                                // The event is recorded before the screen starts, so it is already
                                // logged even if the start call below throws.
                                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                                EditortListActivity.start(fragment.mContext, 0, 0)
                            }
                            2 -> {
                                // Configures the picker with 1, false, false and hands it a
                                // callback with code 0. The same callback class is used with 3, 4
                                // and 5 below, and only that number differs between the four uses.
                                // This type records no event.
                                val selector = fragment.pictureSelectionModel
                                selector.configure(1, false, false)
                                selector.pick(C50XPocketHomeCallback(fragment, 0))
                            }
                            3 -> {
                                // The portrait-anime event followed by NorvaNexLauncher recurs as
                                // kind 1 type 10, kind 14 type 5, and type 2 in kinds 17 and 18.
                                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                                NorvaNexLauncher.start(fragment.mContext)
                            }
                            4 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_tag_print, null)
                                // requireActivity() throws IllegalStateException when the fragment
                                // is not attached to an activity, while most other branches here
                                // use mContext instead.
                                FlutterLabelEditorActivity.start(fragment.requireActivity())
                            }
                            5 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_text_print, null)
                                fragment.navigateTo(TextListActivity::class.java)
                            }
                            6 -> {
                                // The scan event carries a bundle with type set to "none"; kind 14
                                // type 2 sends the same bundle before opening the same list.
                                fragment.recordPageEvent(TrackEvent.clk_home_scan, bundleOf("type" to "none"))
                                fragment.navigateTo(LocalFileListActivity::class.java)
                            }
                            7 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_banner_print, null)
                                fragment.navigateTo(BannerTextListActivity::class.java)
                            }
                            8 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_item_print, null)
                                // Kotlin == on the literal is null-safe, so a null or non-"zh"
                                // language goes straight to TitleListActivity. The event above is
                                // recorded on every path, before the language and login checks.
                                if ("zh" == Api.getLanguage()) {
                                    // Logged-in users get MistakeNotebookListActivity; otherwise
                                    // only the login screen starts, and this code does not open
                                    // the notebook afterwards.
                                    if (AppState.isLogin) {
                                        fragment.navigateTo(MistakeNotebookListActivity::class.java)
                                    } else LJLoginActivity.start(fragment.mContext)
                                } else fragment.navigateTo(TitleListActivity::class.java)
                            }
                            9 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ocr, null)
                                // On API 33 (TIRAMISU) and above only CAMERA is requested; below
                                // it READ_EXTERNAL_STORAGE is added, so a device on API 32 asks
                                // for two permissions and one on API 34 for one.
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                // The usage tip appears only when hasPermissions returns false,
                                // and it is shown before the request starts. checkPermissions
                                // below runs in both cases, so the callback path is the same
                                // whether or not the tip appeared.
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_permission_apply_usage)
                                // Code 3 marks this OCR request. Types 11 and 12 pass 4 and 5 with
                                // the same permission list, so the code is the only
                                // checkPermissions argument that differs among the three.
                                fragment.checkPermissions(C50XPocketHomeCallback(fragment, 3), *permissions)
                            }
                            11 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                // Types 11 and 12 share the text_image_apply_usage tip, while type
                                // 9 above uses text_permission_apply_usage.
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(C50XPocketHomeCallback(fragment, 4), *permissions)
                            }
                            12 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(C50XPocketHomeCallback(fragment, 5), *permissions)
                            }
                            // Types 13 and 10 start their screens without recording any event.
                            13 -> FlutterLabelEditorActivity.startNotesEditor(fragment.mContext, false)
                            10 -> TemplateHomeActivity.start(fragment.mContext, 1)
                        }
                    }
                }
            }
            1 -> {
                // Unlike in the other kinds, this cast runs before the view check, so a wrong
                // first throws ClassCastException on a tap of any child view, not only
                // clayout_content.
                val fragment = first as NewA4HomeFragment
                // This kind listens on clayout_content; every other kind listens on
                // tattoo_icon_img.
                if (view.id == R.id.clayout_content) {
                    // Here second is a list, not an adapter. A position outside the list throws
                    // IndexOutOfBoundsException, and a non-null element that is not MenuItemData
                    // throws ClassCastException. A null element passes the nullable cast and is
                    // then skipped.
                    val item = (second as ArrayList<*>)[position] as MenuItemData?

                    if (item != null) {
                        when (item.type) {
                            // Type 2 opens EditortListActivity with no event, whereas kind 0
                            // records clk_home_edit_scrip before opening the same screen.
                            2 -> EditortListActivity.start(fragment.mContext, 0, 0)
                            6 -> {
                                val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                )

                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) fragment.showPermissionUsageTip(R.string.text_permission_apply_usage)
                                // NewA4HomeCallback gets 1 for type 6 and 2 for type 9. The
                                // numbers are the only thing that separates the two requests.
                                fragment.checkPermissions(NewA4HomeCallback(fragment, 1), *permission)
                            }
                            // Type 8 opens TattooMenuActivity with no login check and no event.
                            8 -> {
                                fragment.navigateTo(TattooMenuActivity::class.java)
                            }
                            9 -> {
                                val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                )

                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(NewA4HomeCallback(fragment, 2), *permission)
                            }
                            // Same call as kind 0 type 4 but with no event recorded first.
                            3 -> FlutterLabelEditorActivity.start(fragment.requireActivity())
                            10 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                                NorvaNexLauncher.start(fragment.mContext)
                            }
                            7 -> fragment.navigateTo(WebHomeActivity::class.java)
                            12 -> {
                                // The event is recorded only on the logged-in path: a logged-out
                                // tap opens the login screen and records nothing. Kind 0 type 8,
                                // by contrast, records before it checks anything.
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_ai_assistant, null)
                                    fragment.navigateTo(AiAssistantActivity::class.java)

                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            11 -> fragment.navigateTo(PaperRestorationListActivity::class.java)
                            13 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_A4_ai_text_to_image, null)
                                    // Here TattooAiImageActivity gets two arguments, 0 and 1,
                                    // while kinds 15 and 16 pass it a single argument, 0 or 1.
                                    TattooAiImageActivity.start(fragment.mContext, 0, 1)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            // PdfAssetsActivity starts from an explicit Intent on mContext rather
                            // than through navigateTo, and no event is recorded.
                            14 -> fragment.mContext.startActivity(Intent(fragment.mContext, PdfAssetsActivity::class.java))
                            // startNotesEditor gets true here and false under kind 0 type 13.
                            15 -> FlutterLabelEditorActivity.startNotesEditor(fragment.mContext, true)
                        }
                    }
                }
            }
            15 -> {
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as C50CustomizedTattooFragment
                    if (item != null) {
                        when (item.type) {
                            // Configured like kind 0 type 2, but the pick result goes to
                            // TattooPickCallback with code 1; type 5 reuses that class with code 2
                            // after the storage request.
                            1 -> {
                                val selector = fragment.pictureSelectionModel
                                selector.configure(1, false, false)
                                selector.pick(TattooPickCallback(fragment, 1))
                            }
                            2 -> {
                                // Types 2 to 4 all require login; a logged-out user gets the login
                                // screen and no event is recorded.
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_generate, null)
                                    TattooAiImageActivity.start(fragment.mContext, 0)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            3 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_sketch_to_image, null)
                                    TattooAiImageActivity.start(fragment.mContext, 1)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            4 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_cutout, null)
                                    TattooAiPhotoGeneratorActivity.start(fragment.mContext, 0)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            5 -> {
                                // On API 33 and above the list is empty, so checkPermissions is
                                // called with no permissions at all; below 33 both read and write
                                // external storage are requested.
                                val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf<String>()
                                } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                // This tip uses text_file_storage_permission, a different string
                                // from the camera-based requests elsewhere in this method.
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) fragment.showPermissionUsageTip(R.string.text_file_storage_permission)
                                fragment.checkPermissions(TattooPickCallback(fragment, 2), *permission)
                            }
                            // The draft folder opens with no login check and no event.
                            6 -> fragment.navigateTo(TattooDraftFolderActivity::class.java)
                        }
                    }
                }
            }
            17 -> {
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as C50TattooRollFragment
                    if (item != null) {
                        // Only types 2, 4 and 5 act for this fragment; every other type does
                        // nothing.
                        when (item.type) {
                            2 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                                NorvaNexLauncher.start(fragment.mContext)
                            }
                            5 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(RollFragmentPermissionHandler(fragment, 1), *permissions)
                            }
                            4 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(RollFragmentPermissionHandler(fragment, 0), *permissions)
                            }
                        }
                    }
                }
            }
            // kind 18 follows kind 17's codes: LannoRexPermissionHandler gets 1 for jigsaw
            // and 0 for image print.
            18 -> {
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as C50LannoRexFragment
                    if (item != null) {
                        // Types 2 to 5 act here, and any other type is ignored.
                        when (item.type) {
                            5 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(LannoRexPermissionHandler(fragment, 1), *permissions)
                            }
                            4 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                fragment.checkPermissions(LannoRexPermissionHandler(fragment, 0), *permissions)
                            }
                            2 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                                NorvaNexLauncher.start(fragment.mContext)
                            }
                            // Type 3 opens templates with argument 1 and no event, the same call
                            // kind 0 makes for its type 10.
                            3 -> TemplateHomeActivity.start(fragment.mContext, 1)
                        }
                    }
                }
            }
            14 -> {
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as C50CustomizedRollFragment
                    if (item != null) {
                        // Nine types, 1 to 9, act here, which is fewer only than kinds 0 and 1.
                        // The numbers do not line up with kind 0: text print is type 4 here and
                        // type 5 there.
                        when (item.type) {
                            9 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                                EditortListActivity.start(fragment.mContext, 0, 0)
                            }
                            1 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_img_jigsaw_print, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_image_apply_usage)
                                // RollImageCallback gets 4 for jigsaw here and 2 for OCR below,
                                // and the two requests also show different tip strings.
                                fragment.checkPermissions(RollImageCallback(fragment, 4), *permissions)
                            }
                            7 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ocr, null)
                                val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permissions)) fragment.showPermissionUsageTip(R.string.text_permission_apply_usage)
                                fragment.checkPermissions(RollImageCallback(fragment, 2), *permissions)
                            }
                            2 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_scan, bundleOf("type" to "none"))
                                fragment.navigateTo(LocalFileListActivity::class.java)
                            }
                            4 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_text_print, null)
                                fragment.navigateTo(TextListActivity::class.java)
                            }
                            3 -> {
                                // clk_home_doc_print is recorded only in this branch, and the
                                // screen starts from an explicit Intent instead of navigateTo.
                                fragment.recordPageEvent(TrackEvent.clk_home_doc_print, null)
                                fragment.mContext.startActivity(Intent(fragment.mContext, DocumentListActivity::class.java))
                            }
                            6 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_banner_print, null)
                                fragment.navigateTo(BannerTextListActivity::class.java)
                            }
                            5 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_ai_portrait_anime, null)
                                NorvaNexLauncher.start(fragment.mContext)
                            }
                            8 -> {
                                fragment.recordPageEvent(TrackEvent.clk_home_webpage_print, null)
                                // Webpage print records an event here, while kind 1 type 7 opens
                                // the same WebHomeActivity without one.
                                fragment.navigateTo(WebHomeActivity::class.java)
                            }
                        }
                    }
                }
            }
            // kind 16 has the same layout as kind 15, but its callbacks go to
            // TattooFilePickHandler with the same 1 and 2.
            16 -> {
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as C50TattooFragment
                    if (item != null) {
                        when (item.type) {
                            1 -> {
                                val selector = fragment.pictureSelectionModel
                                selector.configure(1, false, false)
                                selector.pick(TattooFilePickHandler(fragment, 1))
                            }
                            2 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_generate, null)
                                    TattooAiImageActivity.start(fragment.mContext, 0)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            3 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_sketch_to_image, null)
                                    TattooAiImageActivity.start(fragment.mContext, 1)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            4 -> {
                                if (AppState.isLogin) {
                                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_cutout, null)
                                    TattooAiPhotoGeneratorActivity.start(fragment.mContext, 0)
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            5 -> {
                                // As in kind 15, on API 33 and above an empty permission list
                                // reaches checkPermissions.
                                val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                    arrayOf<String>()
                                } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                if (!com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(fragment.mContext, *permission)) fragment.showPermissionUsageTip(R.string.text_file_storage_permission)
                                fragment.checkPermissions(TattooFilePickHandler(fragment, 2), *permission)
                            }
                            6 -> fragment.navigateTo(TattooDraftFolderActivity::class.java)
                        }
                    }
                }
            }
            else -> {
                // Every kind not listed above lands here, including kinds 3 to 6 and 8 used by
                // get(), so any such dispatcher set as a click listener needs a
                // SYZAI50HomeFragment in first.
                if (view.id == R.id.tattoo_icon_img) {
                    val item = (second as C50PaperMenuAdapter).getItem(position)
                    val fragment = first as SYZAI50HomeFragment
                    if (item != null) {
                        when (item.type) {
                            1 -> {
                                if (AppState.isLogin) {
                                    // Login is checked before device readiness. A logged-out user
                                    // gets the login screen, and a logged-in user gets
                                    // DeviceListActivity while Helpers.isReady() is false. Only
                                    // when both pass is the event recorded and
                                    // VoiceToPatternActivity opened.
                                    if (!Helpers.isReady()) fragment.navigateTo(DeviceListActivity::class.java)
                                    else {
                                        fragment.recordPageEvent(TrackEvent.clk_ai50_voice_to_pattern, null)
                                        fragment.navigateTo(VoiceToPatternActivity::class.java)
                                    }
                                } else LJLoginActivity.start(fragment.mContext)
                            }
                            // Type 2 needs readiness but not login: it opens
                            // WifiPrintHistoryActivity when Helpers.isReady() is true and
                            // DeviceListActivity otherwise, with no event either way.
                            2 -> if (!Helpers.isReady()) fragment.navigateTo(DeviceListActivity::class.java) else fragment.navigateTo(WifiPrintHistoryActivity::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the interface's default wrapper, which calls getAsBoolean and rethrows any
     * IOException as UncheckedIOException.
     */
    override fun asBooleanSupplier(): BooleanSupplier {
        return super<IOBooleanSupplier>.asBooleanSupplier()
    }

    /**
     * Boxed Consumer<Int> view of the int accept below: each call runs first and then second, and
     * an IOException comes back as UncheckedIOException.
     */
    override fun asConsumer(): Consumer<Int> {
        return super<IOIntConsumer>.asConsumer()
    }

    /**
     * Unboxed IntConsumer view of the same int accept, with the same unchecked rethrow.
     */
    override fun asIntConsumer(): IntConsumer {
        return super<IOIntConsumer>.asIntConsumer()
    }

    /**
     * Both arms call the same default, so every kind gets a Supplier that runs get() and rethrows
     * its IOException unchecked; kind still decides which branch of get() runs.
     */
    override fun asSupplier(): Supplier<Any?> {
        return when (kind) {
            8, 3, 4, 5, 6 -> super<IOSupplier>.asSupplier()
            else -> super<IOSupplier>.asSupplier()
        }
    }

    /**
     * BiConsumer view of the two-argument accept, so first and then second receive both values,
     * and an IOException is rethrown unchecked.
     */
    override fun asBiConsumer(): BiConsumer<Any?, Any?> {
        return super<IOBiConsumer>.asBiConsumer()
    }

    @Throws(IOException::class)
    override fun get(): Any? {
        // Kinds 3 to 6 run one commons-io file filter from first against the Path in second. Kind
        // 8 and the else arm apply first to a value pulled from second. A cast fails with
        // ClassCastException when first or second does not match the kind.
        return when (kind) {
            // Kind 8 and the else arm differ only in second's type: an IOSupplier here, whose get
            // may throw IOException, or a plain java Supplier. With second supplying 5 and first
            // adding 1, get() returns 6.
            8 -> (first as IOFunction<Any?, *>).apply((second as IOSupplier<*>).get())
            // Each filter kind passes the Path with null attributes and returns whatever that
            // filter's accept(Path, attributes) gives back.
            6 -> (first as SizeFileFilter).accept(second as Path, null)
            4 -> (first as EmptyFileFilter).accept(second as Path, null)
            3 -> (first as AgeFileFilter).accept(second as Path, null)
            5 -> (first as HiddenFileFilter).accept(second as Path, null)
            else -> (first as IOFunction<Any?, *>).apply((second as Supplier<*>).get())
        }
    }

    override fun getUnchecked(): Any? {
        return when (kind) {
            // As in asSupplier, every kind calls the default, which runs get() and turns an
            // IOException into UncheckedIOException.
            8, 3, 4, 5, 6 -> super<IOSupplier>.getUnchecked()
            else -> super<IOSupplier>.getUnchecked()
        }
    }

    /**
     * For this role, both first and second must be IOIntConsumer.
     */
    @Throws(IOException::class)
    override fun accept(value: Int) {
        (first as IOIntConsumer).accept(value)
        (second as IOIntConsumer).accept(value)
    }

    // IOTriFunction and IOQuadFunction declare clashing andThen(IOFunction) methods,
    // so the four-argument function is offered through these members instead.
    fun <X> andThenQuad(after: IOFunction<in Any?, out X>?): IOQuadFunction<Any?, Any?, Any?, Any?, X> {
        // The lambda forwards to the four-argument apply below, so after receives second's output.
        // With first summing 1, 2, 3, 4 to 10 and second doubling it, after sees 20.
        return IOQuadFunction<Any?, Any?, Any?, Any?, Any?> { t, u, v, w -> apply(t, u, v, w) }.andThen(after)
    }

    @Throws(IOException::class)
    override fun apply(t: Any?, u: Any?, v: Any?): Any? {
        // Runs first as the three-argument function and then second on its result. For 2, 3, 4,
        // with first multiplying to 24 and second subtracting 4, the result is 20. An IOException
        // from first stops the chain before second runs.
        return (second as IOFunction<Any?, *>).apply((first as IOTriFunction<Any?, Any?, Any?, *>).apply(t, u, v))
    }

    /**
     * For this role, both first and second must be IOBiConsumer.
     */
    @Throws(IOException::class)
    override fun accept(t: Any?, u: Any?) {
        (first as IOBiConsumer<Any?, Any?>).accept(t, u)
        (second as IOBiConsumer<Any?, Any?>).accept(t, u)
    }

    /**
     * The default appends after to this object's three-argument apply, so the chain runs first,
     * then second, then after.
     */
    override fun <X> andThen(after: IOFunction<in Any?, out X>?): IOTriFunction<Any?, Any?, Any?, X> {
        return super<IOTriFunction>.andThen(after)
    }

    /**
     * Calls first and then second with the same three arguments; if first throws, second never
     * runs.
     */
    @Throws(IOException::class)
    override fun accept(t: Any?, u: Any?, v: Any?) {
        (first as IOTriConsumer<Any?, Any?, Any?>).accept(t, u, v)
        (second as IOTriConsumer<Any?, Any?, Any?>).accept(t, u, v)
    }

    override fun andThen(after: IOTriConsumer<in Any?, in Any?, in Any?>?): IOTriConsumer<Any?, Any?, Any?> {
        // The default appends after to the three-argument accept, so first, second and after all
        // receive the same arguments, in that order.
        return super<IOTriConsumer>.andThen(after)
    }

    @Throws(IOException::class)
    fun apply(t: Any?, u: Any?, v: Any?, w: Any?): Any? {
        // Same order as the three-argument apply, with first cast to IOQuadFunction. This is not
        // an interface override, so only andThenQuad and direct callers reach it.
        return (second as IOFunction<Any?, *>).apply((first as IOQuadFunction<Any?, Any?, Any?, Any?, *>).apply(t, u, v, w))
    }

    /**
     * Ignores kind. first must be a File and second a ChronoZonedDateTime.
     */
    override fun getAsBoolean(): Boolean {
        // isFileNewer is true when the file's last-modified time is after the given date-time, and
        // false otherwise.
        return FileUtils.isFileNewer(first as File, second as ChronoZonedDateTime<*>)
    }

    override fun andThen(after: IOIntConsumer?): IOIntConsumer {
        // The default appends after to the int accept, so first, second and then after receive the
        // same value, and a throw stops the rest.
        return super<IOIntConsumer>.andThen(after)
    }

    /**
     * Two-argument form of the same chain: first, second, then after, all with the same pair.
     */
    override fun andThen(after: IOBiConsumer<in Any?, in Any?>?): IOBiConsumer<Any?, Any?> = super<IOBiConsumer>.andThen(after)
}
