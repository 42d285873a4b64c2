/*
 * Routes callbacks from many unrelated listener interfaces to one object held in target, choosing
 * the branch from the integer kind fixed at construction. Each owner builds an instance with
 * itself as target and a kind number, then registers it as a listener. When a callback fires, the
 * router casts target to the type that branch expects and updates that object's views or state.
 * Methods with a single body ignore kind and assume their matching target type, so a mismatched
 * pairing surfaces as a ClassCastException only when the callback runs. Some branches also write
 * shared static state: the IxvaLiaHelper caches and the Api token.
 */
package app.evmevel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.ProfileInfoCallback
import app.callback5.FileUtils2
import app.crop.CropResultCallback
import app.device.TaskRunnable
import app.dispatch.TemplatePagerAdapter
import app.dispatch3.NewA4HomeCallback
import app.editor.style.TextPanelCallbackAdapter
import app.generated.Helpers
import app.imageview.ProgressListener
import app.imageview.Reloadable
import app.imageview.EditFieldCallback
import app.list.PermissionAction
import app.ixvalia.DailyFreeCallback
import app.ixvalia.IxvaLiaHelper
import app.ixvalia.RechargeCountCallback
import app.mistakes.filter.MistakeGradePopup
import app.picker.ImageInfo
import app.result.ActivityResultListener
import app.title.TitleItemCallback
import app.picker.PickCallback
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog
import app.weltedor.PdfDownloadTask
import app.meldatix.StickerIconPickerDialog
import app.ui.callback.ItemListener
import app.util.pair.KeyValuePair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.bean.SelectLabelWidthDialog
import com.pelvelix.newprint.editor.view.newdialog.TextStyleView
import com.pelvelix.newprint.mistakes.fragment.MistakeOcrFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment
import com.pelvelix.newprint.mistakes.view.ChangeScaleSizeView
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.print.PrintTitleActivity
import com.pelvelix.newprint.profile.ProfileDeleteActivity
import com.pelvelix.newprint.evmevel.EvmeVelTemplateActivity
import com.pelvelix.newprint.evmevel.adapter.EvmeVelTemplateFragmentAdapter
import com.pelvelix.newprint.evmevel.bean.GridButtonData
import com.pelvelix.newprint.evmevel.bean.TextButtonData
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelTemplateFragment
import com.pelvelix.newprint.evmevel.fragment.EvmeVelTemplateFragment
import com.pelvelix.newprint.evmevel.view.HorizontalButtonPageChangeListener
import com.pelvelix.newprint.userguide.fragment.WelteDorFragment
import com.pelvelix.newprint.web.StudyWebViewActivity
import com.pelvelix.newprint.web.WebBrowserActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.pelvelix.newprint.web.WebViewFragment
import com.dorvivia.api.Api
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.RechargeAiDailyFree
import com.dorvivia.api.bean.RechargeBalance
import com.dorvivia.api.bean.EvmeVelClassify
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.api.bean.WebsiteManuals
import com.google.android.gms.tasks.OnFailureListener
import java.io.File
import java.net.URLEncoder
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request

class TaggedCallbackRouter : BaseBottomSheetDialog.OnCreateCallback, OnResultCallback<Any?>, CropResultCallback, ItemListener, OnItemChildClickListener, ProgressListener, ActivityResultListener, PermissionAction, OnFailureListener, PickCallback, EditFieldCallback, Reloadable {
    /**
     * Selects the branch in onError, onResult(Int, Any?), onProgressChanged, onStopTouch,
     * onPageSelected and onGranted. Values that no case matches go to the else branch in methods
     * that have one, and do nothing in the rest.
     */
    @JvmField
    val kind: Int

    /**
     * Every branch casts this before use. The kind 28 and default branches tolerate null through
     * safe calls; the other branches cast without a null check.
     */
    @JvmField
    var target: Any? = null

    /**
     * Fixes kind at 12 and leaves target null. On such an instance, the onError and onResult(Int,
     * Any?) calls fall to their else branches, which only use target through a safe call.
     */
    constructor() {
        kind = 12
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 22 (a state-registry copy) was a library lambda merged in by the shrinker; nothing in the app builds it.

    override fun onScanResult(result: String) {
        // The loading dialog is dismissed before the result is checked, so it closes for both
        // outcomes. An empty or null result shows the OCR notice and stops there.
        val fragment: MistakeOcrFragment = target as MistakeOcrFragment
        fragment.dismissLoadingDialog()
        if (TextUtils.isEmpty(result)) {
            fragment.showToast(fragment.getString(R.string.base_ocr_notice))
            return
        }
        // Posting through the title view queues the TaskRunnable, carrying the fragment and the
        // recognized text, on the UI thread behind any pending view work.
        fragment.viewBind.titleText.post(TaskRunnable(24, fragment, result))
    }

    override fun onScanError(errorMsg: String) {
        val fragment: MistakeOcrFragment = target as MistakeOcrFragment
        fragment.dismissLoadingDialog()
        fragment.showToast(errorMsg)
    }

    /**
     * Failure paths mirror the kinds of onResult(Int, Any?). The else branch, which also covers
     * kind 12 from the no-argument constructor, reports null daily-free info and leaves
     * IxvaLiaHelper's cache untouched.
     */
    override fun onError(code: Int, msg: String?) {
        when (kind) {
            1 -> {
                val activity: EvmeVelTemplateActivity = target as EvmeVelTemplateActivity
                activity.dismissLoadingDialog()
                activity.showToast(R.string.tiny_label_scene_template_load_error)
            }

            7, 9 -> {

            }

            10 -> {
                val fragment: EvmeVelTemplateFragment = target as EvmeVelTemplateFragment
                fragment.showToastById(R.string.tiny_label_scene_template_load_error)
            }

            16 -> {
                Log.e("WelteDorFragment", "onError: code=$code, msg=$msg")
                (target as WelteDorFragment).showErrorState()
            }

            // On a balance failure the last cached count is reported instead, clamped so that a
            // negative cache such as -3 is sent as 0.
            28 -> {
                (target as RechargeCountCallback?)?.onCountChanged(maxOf(IxvaLiaHelper.cachedBeans, 0))
            }

            20 -> {

            }

            else -> {
                (target as DailyFreeCallback?)?.onDailyFreeLoaded(null)
            }
        }
    }

    /**
     * Logs the failure, then forwards its message to the NewA4HomeCallback target. An exception
     * without a message is sent as an empty string, so onScanError never receives null.
     */
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        Log.e("OcrManager", "error " + e.message)
        (target as NewA4HomeCallback).onScanError(e.message ?: "")
    }

    // The memory-cache, disk-cache commit and text-style visitor branches were library code merged in by the shrinker; nothing in the app builds them.

    override fun reload() {
        target as WebViewFragment
    }

    override fun onTextEdited(text: String) {

    }

    /**
     * The clear button is shown only while the callback reports that there is text to clear, and
     * removed from layout otherwise.
     */
    override fun onFocusedWithText(canClear: Boolean) {
        (target as WebBrowserActivity).clearButton.visibility = if (canClear) View.VISIBLE else View.GONE
    }

    /**
     * Fills the width wheel with four fixed values and preselects index 2, which holds 14 in this
     * list. The size check keeps setSelectedPosition from running if the wheel ends up with three
     * or fewer items.
     */
    override fun onCreate() {
        val labelList = listOf(9, 12, 14, 16)
        val dialog = target as SelectLabelWidthDialog
        dialog.widthWheel.setData(labelList)
        if (2 < dialog.widthWheel.getItemCount()) {
            dialog.widthWheel.setSelectedPosition(2)
        }
    }

    override fun onCancel() {

    }

    /**
     * Only kind 11 responds. It forwards the second argument, not progress, as the selected page
     * to the view's optional callback; other kinds ignore the event.
     */
    override fun onProgressChanged(progress: Int, animated: Int) {
        when (kind) {
            11 -> {
                (this.target as ChangeScaleSizeView).callback?.onPageSelected(animated)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem returns null for an out-of-range position. The `kv!!` below then throws for
        // tv_content clicks.
        val kv = adapter.getItem(position) as KeyValuePair?
        when (view.getId()) {
            // Only clicks on the tv_content child act. The row's key becomes the selected grade
            // both on the popup and in its adapter, keeping the two in step.
            R.id.tv_content -> {
                val grade = kv!!.key
                val popup = target as MistakeGradePopup
                popup.selectedGrade = grade
                popup.gradeAdapter.updateSelectedId(grade)
            }
        }
    }

    override fun onStartTouch(state: Int) {
        when (kind) {
            11 -> {
            }
        }
    }

    override fun onStopTouch(index: Int) {
        when (kind) {
            11 -> {
                (target as ChangeScaleSizeView).callback
            }

            else -> {
                val panel = target as TextStyleView
                // Stores the size and notifies the editor only when the size changes, so releasing
                // on the current value (14 to 14) sends no setFontSize. The editor is reached
                // through the panel's callback, which is cast to TextPanelCallbackAdapter.
                if (panel.textSize != index) {
                    panel.textSize = index
                    val callback = panel.callback
                    if (callback != null) {
                        (callback as TextPanelCallbackAdapter).panel.editorListener?.setFontSize(index)
                    }
                }
            }
        }
    }

    /**
     * The position is read as a percentage: 150 becomes scale 1.5f and 100 becomes 1.0f before the
     * preview is rebuilt. Kind 5 targets the original-image fragment; every other kind targets the
     * remove-note fragment.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            5 -> {
                val fragment = target as MistakeOriginalFragment
                fragment.scale = position / 100.0f
                fragment.refreshPreview()
            }

            else -> {
                val fragment = target as MistakeRemoveNoteFragment
                fragment.scale = position / 100.0f
                fragment.refreshPreview()
            }
        }
    }

    /**
     * Uses only the first picked image. The loading dialog is shown before the upload starts, and
     * a ProfileInfoCallback of kind 6 built around the same activity receives the upload result.
     */
    override fun onResult(list: ArrayList<ImageInfo>) {
        val imageInfo = list[0] as ImageInfo
        val activity = (target as ProfileInfoCallback).activity
        val path = imageInfo.path
        activity.showLoadingDialog()
        ApiHelper.getInstance().uploadFileToQiniu(activity.mContext, File(path), ProfileInfoCallback(activity, 6))
    }

    /**
     * Passes the returned path extra to PrintTitleActivity through the owning activity's context.
     * The extra is null if the result intent lacks it.
     */
    override fun onResultOK(data: Intent) {
        val path = data.getStringExtra("path")
        val context = (target as TitleItemCallback).activity
        PrintTitleActivity.start(context.mContext, path)
    }

    override fun onResultCanceled(data: Intent?) {

    }

    override fun onResult(code: Int, payload: Any?) {
        when (kind) {
            1 -> {
                val list = payload as List<EvmeVelClassify>?
                val activity: EvmeVelTemplateActivity = target as EvmeVelTemplateActivity
                activity.dismissLoadingDialog()
                // A null list still leaves the loading dialog dismissed, but builds no tabs or
                // pages.
                if (list != null) {
                    val tabText = ArrayList<String?>()
                    val tabId = ArrayList<String?>()
                    for (classify in list) {
                        tabText.add(classify.name)
                        tabId.add(classify.id)
                    }
                    activity.tabLayout.setTabText(*tabText.toTypedArray())
                    val adapter = EvmeVelTemplateFragmentAdapter(activity, tabId)
                    activity.viewPager.adapter = adapter
                    // Keeps the limit at 1 or more, so an empty category list still gives a valid
                    // value; with 5 categories, all 5 pages stay loaded.
                    activity.viewPager.offscreenPageLimit = maxOf(list.size, 1)
                    var i = 0
                    // Finds the first tab whose id equals the activity's dataType and posts a
                    // TaskRunnable for it. The zero delay queues it behind already posted work
                    // instead of running it now. If no id matches, nothing is posted.
                    while (i < tabId.size) {
                        if (tabId[i] == activity.dataType) {
                            val tab = activity.tabLayout.getTabAt(i)
                            activity.tabLayout.postDelayed(TaskRunnable(22, activity, tab), 0L)
                            return
                        }
                        i++
                    }
                }
            }

            7 -> {
                val list = payload as List<EvmeVelClassify>?
                val dialog = target as StickerIconPickerDialog
                if (list != null) {
                    val fragments = ArrayList<Fragment>()
                    // The list is handed to the dialog before it is filled. Because the dialog
                    // keeps the same ArrayList, it sees the fragments added in the loop.
                    dialog.fragments = fragments
                    val buttonList = ArrayList<TextButtonData<EvmeVelClassify>>()
                    // Each category yields one text button and one SelectEvmeVelTemplateFragment
                    // in the same order, so button i and page i refer to the same category. Each
                    // fragment gets the category id as type and has_default set to false.
                    for (classify in list) {
                        buttonList.add(TextButtonData(0, classify.name, classify))
                        val type = classify.id
                        val fragment: Fragment = SelectEvmeVelTemplateFragment()
                        val bundle = Bundle()
                        bundle.putString("type", type)
                        bundle.putBoolean("has_default", false)
                        fragment.arguments = bundle
                        fragments.add(fragment)
                    }
                    dialog.iconListView.setList(buttonList)
                    dialog.iconListView.selectItem(0)
                    val buttonListView = dialog.iconListView
                    val viewPager = dialog.viewPager
                    // Selection is wired both ways: the dispatcher built with kind 16 handles
                    // button taps using the button list and pager, and the page-change listener
                    // reports swipes back to the buttons.
                    buttonListView.setTextButtonSelectedListener(app.device.callbacks.CallbackDispatcher(16, buttonListView, viewPager))
                    viewPager.registerOnPageChangeCallback(HorizontalButtonPageChangeListener(buttonListView))
                    dialog.viewPager.adapter = TemplatePagerAdapter(dialog, StickerIconPickerDialog.getActivity(dialog.context) as FragmentActivity, 2)
                    dialog.viewPager.offscreenPageLimit = maxOf(fragments.size, 1)
                }
            }

            9 -> {
                // Each scene becomes a grid button holding its cover image and the scene itself,
                // and the fragment's hasDefault flag is passed along with the list.
                val sceneList = payload as List<EvmeVelSceneData>
                val fragment: SelectEvmeVelTemplateFragment = target as SelectEvmeVelTemplateFragment
                val buttonList = ArrayList<GridButtonData<EvmeVelSceneData>>()
                for (data in sceneList) {
                    buttonList.add(GridButtonData(data.getCoverImage(), data))
                }
                fragment.gridView.setItems(buttonList, fragment.hasDefault)
            }

            10 -> {
                val sceneList = payload as List<EvmeVelSceneData>?
                val fragment: EvmeVelTemplateFragment = target as EvmeVelTemplateFragment
                // The copy gives the adapter its own mutable list; a null payload passes null
                // straight to setNewData.
                fragment.adapter.setNewData(sceneList?.toMutableList())
            }

            16 -> {
                val manuals = payload as List<WebsiteManuals>?
                Log.d("WelteDorFragment", "onResult: errorCode=$code, size=${manuals?.size}")
                // Only the first manual's URL is used. A null list, an empty list, a null URL or a
                // blank URL all end in showErrorState.
                var manualFile: String? = null
                if (manuals != null) {
                    val urlManual = manuals.firstOrNull() as WebsiteManuals?
                    if (urlManual != null) {
                        manualFile = urlManual.getUrl()
                    }
                }
                Log.d("WelteDorFragment", "manualFile=$manualFile")

                val fragment: WelteDorFragment = target as WelteDorFragment
                if (manualFile != null && manualFile.isNotBlank()) {
                    // 显示加载，开始下载 PDF
                    fragment.loadingView?.visibility = View.VISIBLE
                    fragment.pdfView?.visibility = View.INVISIBLE
                    // The PDF is written to a fixed file name in the cache directory. The OkHttp
                    // call is stored on the fragment before PdfDownloadTask starts on a new
                    // thread, which keeps the network work off the UI thread.
                    val pdfFile = File(fragment.requireContext().cacheDir, "manual_preview.pdf")
                    val request = Request.Builder().url(manualFile).build()
                    fragment.call = OkHttpClient().newCall(request)
                    Thread(PdfDownloadTask(fragment, pdfFile, 0)).start()
                } else {
                    fragment.showErrorState()
                }
            }

            20 -> {
                val activity: ProfileDeleteActivity = target as ProfileDeleteActivity
                // Clears the saved login state and the in-memory Api token before returning
                // RESULT_OK and finishing, so the caller resumes with the user logged out.
                AppState.clearLoginState(activity.mContext)
                Api.TOKEN = ""
                activity.setResult(Activity.RESULT_OK)
                Toast.makeText(activity, "Account Deleted.", Toast.LENGTH_LONG).show()
                activity.finish()
            }

            28 -> {
                // A null balance counts as 0. The count is cached in IxvaLiaHelper before the
                // callback runs, and the kind 28 error path later reports that cache.
                val res = payload as RechargeBalance?
                val count = if (res != null) res.getBalance() else 0
                IxvaLiaHelper.cachedBeans = count
                (target as RechargeCountCallback?)?.onCountChanged(count)
            }

            else -> {
                // The default kind caches the daily-free info, null included, before notifying the
                // optional callback.
                val data = payload as RechargeAiDailyFree?
                IxvaLiaHelper.cachedFreeInfo = data
                (target as DailyFreeCallback?)?.onDailyFreeLoaded(data)
            }
        }
    }

    override fun onResult(url: String) {
        val isUrl = Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(url).matches()
        val activity: WebBrowserActivity = target as WebBrowserActivity
        if (isUrl) {
            activity.url = url
        } else {
            activity.url = Helpers.concatStrings("http://www.google.com.hk/search?source=hp&q=", URLEncoder.encode(url, "UTF-8"))
        }
        activity.webView.loadUrl(activity.url)
    }

    override fun onDenied(perms: List<String>) {
        when (kind) {
            15 -> {

            }
        }
    }

    override fun onGranted(perms: List<String>) {
        when (kind) {
            15 -> {
                val externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val activity: NorvaNexResultActivity = target as NorvaNexResultActivity
                // Prefers the processed result path and falls back to the original path when the
                // result path is null.
                val imagePath = activity.resultPath ?: activity.path
                val separator = File.separator
                // The destination is DCIM/printshots/ plus the current time in milliseconds and
                // .jpg, assembled by StringJoins.appendValue. Repeated saves get distinct names
                // unless two happen within the same millisecond.
                val filePath = app.generated.StringJoins.appendValue(
                    System.currentTimeMillis(),
                    ".jpg",
                    StringBuilder().append(externalDir).append(separator).append("printshots").append(separator)
                )
                FileUtils2.copyFile(FileUtils2.toFile(imagePath), FileUtils2.toFile(filePath))
                // The saved toast is shown after copyFile returns, on the thread that delivered
                // the permission grant.
                activity.showToast(activity.getString(R.string.saved))
            }

            23 -> {
                val activity: StudyWebViewActivity = target as StudyWebViewActivity
                // Builds a gallery chooser that offers the camera as an extra initial option. The
                // camera's output URI is created first and kept on the activity as cameraImageUri.
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                galleryIntent.type = "image/*"
                // If creating the file or its URI throws, the error is logged and the camera
                // intent is still offered, only without EXTRA_OUTPUT.
                try {
                    val imageFile = StudyWebViewActivity.createImageFile(activity)
                    activity.cameraImageUri = FileProvider.getUriForFile(
                        activity.mContext,
                        "${activity.mContext.getPackageName()}.fileprovider",
                        imageFile
                    )
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri)
                } catch (ex: Exception) {
                    Log.e("WebView", "Camera file error", ex)
                }
                val chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.choose_image))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
                // Request code 100 is what identifies this chooser when the activity receives its
                // result.
                activity.startActivityForResult(chooserIntent, 100)
            }

            else -> {
                // Same flow as kind 23, but the image file comes from File.createTempFile in the
                // app's external Pictures directory. The name has the JPEG_<millis>_ prefix, a
                // unique middle part and the .jpg suffix. The FileProvider authority is the
                // package name plus .fileprovider.
                val activity: WebViewActivity = target as WebViewActivity
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                galleryIntent.type = "image/*"
                try {
                    val imageFile = File.createTempFile(
                            "JPEG_${System.currentTimeMillis()}_",
                            ".jpg",
                            activity.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                    activity.cameraImageUri = FileProvider.getUriForFile(
                            activity.mContext,
                            "${activity.mContext.getPackageName()}.fileprovider",
                            imageFile
                    )
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri)
                } catch (ex: Exception) {
                    Log.e("WebView", "Camera file error", ex)
                }
                val chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.choose_image))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
                activity.startActivityForResult(chooserIntent, 100)
            }
        }
    }
}
