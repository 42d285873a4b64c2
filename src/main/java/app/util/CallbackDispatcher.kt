/*
 * Routes many unrelated callback interfaces through one class. Each instance carries an observer
 * and an integer contract. Every override switches on the contract, casts the observer to the
 * matching host (an activity, dialog, popup, panel or listener) and acts on it. If the contract
 * and the observer's type do not match, the cast throws ClassCastException when the callback
 * fires. In methods with an else branch, any unlisted contract lands there, so the same number can
 * mean different hosts in different methods. Instances can nest: contract 16 starts a crop whose
 * result goes to a new dispatcher wrapping this one under contract 15.
 */
package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import app.cache.CacheRespectPolicy
import app.callback3.MultiCallback
import app.click.ViewClickListener
import app.list.PermissionAction
import app.ocr.OcrManager
import app.editor.style.SwitchPanelView
import app.picker.ImageInfo
import app.picker.PickCallback
import app.imageview.ProgressListener
import app.result.ActivityResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.FileHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.camera.ScanCodeActivity
import com.pelvelix.newprint.dialog.PrinterConnectSuccessDialog
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.editor.EditorPanelCallback
import com.pelvelix.newprint.editor.LabelEditorListener2
import com.pelvelix.newprint.editor.LabelEditorSizeCallback
import com.pelvelix.newprint.editor.view.GraffitiDialog
import com.pelvelix.newprint.editor.view.BarcodeDialog
import com.pelvelix.newprint.editor.view.DateTimePopup
import com.pelvelix.newprint.editor.view.StyleListener
import com.pelvelix.newprint.editor.view.SheetStyleView
import com.pelvelix.newprint.editor.view.TextSpacingPanel
import com.pelvelix.newprint.exampaper.AiAssistantRecordDetailActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.language.Language
import com.pelvelix.newprint.setting.AboutUSActivitySYZ
import com.pelvelix.newprint.setting.AboutUsActivityWT
import com.pelvelix.newprint.evmevel.view.StickerPanelCallback
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AppUpdateInfo
import com.dorvivia.api.bean.AsrResultBean
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.android.gms.tasks.OnFailureListener
import com.evrivia.sdk_new.callback.ResultCallback
import dialog.LanguageSwitchDialog
import material.CoverLoadTarget
import ui.popup.SelectLanguagePopup
import ui.popup.SelectWifiPopup
import java.io.File
import dialog.ChatVolumeDialog
import stepbar.StepChangeListener
import java.text.MessageFormat

// 按 contract 区分具体回调场景，observer 为对应场景的宿主对象。
class CallbackDispatcher(val observer: Any?, val contract: Int) : OnResultCallback<Any?>, PermissionAction, OnItemChildClickListener, OnFailureListener, ResultCallback<Any?>, ActivityResultListener, PickCallback, ProgressListener, StickerPanelCallback, StepChangeListener {

		/**
		 * The no-argument form stores CacheRespectPolicy.RESPECT_PERFORMANCE as the observer with
		 * contract 0, which matches no listed case.
		 */
		constructor() : this(CacheRespectPolicy.RESPECT_PERFORMANCE, 0)

		/** Contract 4: the volume dialog's seek bar moved to a step, which goes to the printer. */
		override fun onStepChanged(step: Int) {
				(observer as ChatVolumeDialog).applyVolume(step)
		}

		override fun onCancel() {
		}

		override fun onDenied(permissions: MutableList<String>) {
			// Only contract 3 reacts to a refusal; other contracts ignore it.
			when (contract) {
				3 -> (observer as AiAssistantRecordDetailActivity).showToast(R.string.permission_granted_tip)
			}
		}

		/**
		 * Contract 3 exports the record as a PDF and contract 12 opens the code scanner. Any other
		 * contract, 0 included, treats the observer as a LabelEditorListener2 and starts speech
		 * recording.
		 */
		override fun onGranted(permissions: MutableList<String>) {
			when (contract) {
				3 -> (observer as AiAssistantRecordDetailActivity).exportPdf()
				12 -> {
					val activity = (observer as EditorPanelCallback).activity
					// The scan result returns to a new EditorPanelCallback built from the same
					// activity and 1, not to this dispatcher.
					activity.startActivityForResult(
							Intent(activity.mContext, ScanCodeActivity::class.java), EditorPanelCallback(activity, 1))
				}
				else -> {
					// When the activity has no recorder, the ?. call skips the start without any
					// message.
					val recorder = (observer as LabelEditorListener2).activity.speechRecorder
					// A recognizer that is still stopping is not restarted; startSpeech logs and
					// returns until the previous session has ended.
					recorder?.startSpeech()
				}
			}
		}

		override fun onProgressChanged(contract: Int, progress: Int) {
		}

		override fun onStartTouch(seekBar: Int) {
		}

		/**
		 * Values apply only when the finger lifts. Contracts 23 to 25 compare with the stored
		 * value first, so releasing at the same position fires no listener.
		 */
		override fun onStopTouch(seekBar: Int) {
			when (contract) {
				23 -> {
					val view = observer as SheetStyleView
					if (view.tableLineSize != seekBar) {
						view.tableLineSize = seekBar
						// The table line scale is the step divided by ten; for example, 15 gives
						// 1.5f.
						view.callback?.setScale(seekBar / 10.0f)
					}
				}
				24 -> {
					val dialog = observer as BarcodeDialog
					if (dialog.seekValue != seekBar) {
						dialog.seekValue = seekBar
						dialog.listener?.onStyleInt(seekBar)
					}
				}
				25 -> {
					val popup = observer as DateTimePopup
					if (popup.sizeValue != seekBar) {
						popup.sizeValue = seekBar
						popup.listener?.onStyleInt(seekBar)
					}
				}
				// The graffiti width is pushed on every release, whether or not it changed.
				26 -> (observer as GraffitiDialog).graffitiView.setPaintWidth(seekBar)
				27 -> {
					// The line panel's seek bar: its listener takes the width as a StyleListener.
					val listener = (observer as SwitchPanelView).listener as StyleListener?
					listener?.onValueChanged(seekBar.toFloat())
				}
				else -> {
					// Unlisted contracts treat the observer as a TextSpacingPanel and pass the Int
					// step unchanged, unlike contract 27, which sends a Float.
					val listener = (observer as TextSpacingPanel).listener
					listener?.onValueChanged(seekBar)
				}
			}
		}

		override fun onFail() {
		}

		/**
		 * Contract 1 delivers speech recognition text. Contract 7 and all others deliver update
		 * info, and differ only in which About screen shows the tip.
		 */
		override fun onResult(code: Int, result: Any?) {
			when (contract) {
				1 -> {
					val asrResult = result as AsrResultBean?
					val activity = observer as VoiceToPatternActivity
					val mActivity = activity.mActivity
					// The UI is touched only while the host activity is neither finishing nor
					// destroyed; a late response is dropped, and its loading dialog stays as it
					// is.
					if (mActivity != null && !mActivity.isFinishing && !activity.mActivity.isDestroyed) {
						activity.dismissLoadingDialog()
						if (asrResult != null) {
							val text = asrResult.text
							if (text != null) {
								// A null result or null text still dismisses the loading dialog,
								// but nothing is shown and no navigation happens.
								activity.binding.tvVoiceContent.setText(asrResult.text)
								activity.navigateToResult(text)
							}
						}
					}
				}
				7 -> {
					val appUpdateInfo = result as AppUpdateInfo?
					if (appUpdateInfo != null) {
						val versionNum = appUpdateInfo.versionNum
						val activity = observer as AboutUSActivitySYZ
						// The tip becomes visible only when the reported versionNum is above 707;
						// an equal or lower number hides it.
						if (versionNum > 707) {
							activity.newVersionTip.visibility = View.VISIBLE
						} else {
							activity.newVersionTip.visibility = View.GONE
						}
					}
				}
				else -> {
					// Same check as contract 7, applied to the other About screen.
					val appUpdateInfo = result as AppUpdateInfo?
					if (appUpdateInfo != null) {
						val versionNum = appUpdateInfo.versionNum
						val activity = observer as AboutUsActivityWT
						if (versionNum > 707) {
							activity.newVersionTip.visibility = View.VISIBLE
						} else {
							activity.newVersionTip.visibility = View.GONE
						}
					}
				}
			}
		}

		/**
		 * Only the first pick is used. The else branch ignores an empty list, while contracts 13
		 * and 16 expect at least one item, since drawables[0] throws on an empty list.
		 */
		override fun onResult(drawables: ArrayList<ImageInfo>) {
			when (contract) {
				13 -> {
					val media = drawables[0]
					EditorActivity.loadPreviewBitmap((observer as EditorPanelCallback).activity, media.path)
				}
				16 -> {
					val media = drawables[0]
					// The crop result goes to a dispatcher wrapping this one under contract 15,
					// which is why that branch in onResultOK unwraps the observer twice.
					FreeCropActivity.start((observer as LabelEditorListener2).activity.mActivity, media.path, false,
							CallbackDispatcher(this, 15))
				}
				else -> {
					if (drawables.isNotEmpty()) {
						val callback = observer as LabelEditorSizeCallback
						// The path is stored on the activity first, and the preview then reads it
						// back from that field.
						callback.activity.background = drawables[0].path
						val activity = callback.activity
						activity.preview.setImageBitmapPath(activity.background)
					}
				}
			}
		}

		override fun onResultOK(data: Intent?) {
			// Fetched once; contracts 17 and 18 use it for font files, and the OCR branch uses it
			// for the cache directory.
			val printData = CachePathProvider.instance
			when (contract) {
				11 -> {
					// The crop was started from the editor's ViewClickListener: the cropped result
					// replaces the selected image sticker.
					val handler = observer as ViewClickListener
					if (data != null) {
						(handler.target as EditorActivity).editPanel.removeCurrentSticker()
						EditorActivity.loadPreviewBitmap(handler.target as EditorActivity, data.getStringExtra("path"))
					}
					(handler.target as EditorActivity).dismissLoadingDialog()
				}
				15 -> {
					// Contract 15 requires a non-null Intent; the !! throws otherwise.
					val path = data!!.getStringExtra("path")
					val activity = ((observer as CallbackDispatcher).observer as LabelEditorListener2).activity
					// pendingSticker is cleared before the cropped file is loaded as a Bitmap
					// through Glide into a CoverLoadTarget for that path.
					activity.pendingSticker = null
					val requestBuilder = Glide.with(activity).asBitmap().load(path)
					val preloader: CoverLoadTarget = CoverLoadTarget(activity, path)
					// The target takes any resource type, so it is handed over as a Bitmap target.
					@Suppress("UNCHECKED_CAST")
					requestBuilder.into(preloader as com.bumptech.glide.request.target.Target<Bitmap>)
				}
				17 -> {
					val listener = observer as LabelEditorListener2
					// The dialog is shown again before the result is checked, so a null Intent
					// still reopens it; a missing id extra reads as 0.
					listener.activity.stickerEditDialog.show()
					if (data != null) {
						val textId = data.getIntExtra("id", 0)
						listener.activity.stickerEditDialog.setSelectedFontId(textId)
						listener.activity.stickerPanel.setStickerTextCurrent(textId, printData.getTextFontFile(textId))
					}
				}
				18 -> {
					val listener = observer as LabelEditorListener2
					// Same flow as contract 17, for the serial-number dialog.
					listener.activity.serialNumDialog.show()
					if (data != null) {
						val textId = data.getIntExtra("id", 0)
						listener.activity.serialNumDialog.selectFontId(textId)
						listener.activity.stickerPanel.setStickerTextCurrent(textId, printData.getTextFontFile(textId))
					}
				}
				else -> {
					if (data != null) {
						val path = data.getStringExtra("path")
						val labelActivity = (observer as LabelEditorListener2).activity
						val ocrFile = File(path!!)
						// The scaled copy is written to the cache directory under a
						// millisecond-timestamp name ending in .jpg.
						val destPath = printData.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
						val options = BitmapFactory.Options()
						val bitmap = BitmapFactory.decodeFile(ocrFile.absolutePath, options)

						val maxWidth = 1080
						val maxHeight = 1080
						var compressedFile = ocrFile
						// Downscaling keeps the aspect ratio by taking the smaller ratio. For
						// 4000x3000, min(0.27, 0.36) = 0.27 gives a 1080x810 copy. Images within
						// 1080 on both sides are sent as they are.
						if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
							val f1 = maxWidth * 1.0f
							val widthRatio = f1 / bitmap.width
							val heightRatio = f1 / bitmap.height
							val scale = Math.min(widthRatio, heightRatio)
							val newBitmap = Bitmap.createScaledBitmap(bitmap,
									(bitmap.width * scale).toInt(),
									(bitmap.height * scale).toInt(), true)
							val isSuccess = FileHelpers.saveBitmapAsJpeg(newBitmap, destPath)
							// When FileHelpers.saveBitmapAsJpeg returns false, the original file is sent instead of the
							// scaled one.
							if (isSuccess) {
								compressedFile = File(destPath)
							}
						}
						// The loading dialog appears before the request. The request gets the
						// activity, the chosen file and a MultiCallback built with 25, the
						// activity, false and that same file.
						labelActivity.showLoadingDialog()
						ApiHelper.getInstance().ocrStructure(labelActivity, compressedFile,
								MultiCallback(25, labelActivity, false, compressedFile))
					}
				}
			}
		}

		/**
		 * A cancel reopens the dialog for contracts 17 and 18 without changing the font. For
		 * contract 11 it only dismisses the loading dialog, and other contracts ignore it.
		 */
		override fun onResultCanceled(data: Intent?) {
			when (contract) {
				11 -> ((observer as ViewClickListener).target as EditorActivity).dismissLoadingDialog()
				17 -> {
					val textStyleDialog = (observer as LabelEditorListener2).activity.stickerEditDialog
					textStyleDialog?.show()
				}
				18 -> (observer as LabelEditorListener2).activity.serialNumDialog.show()
			}
		}

		override fun onStickerPanelSelected(id: StickerPanelView) {
			// The panel is tagged true before its load listener is set to a MultiCallback built
			// with 27, this dispatcher, false and the panel.
			id.tag = true
			id.setOnStickerPanelLoadListner(MultiCallback(27, this, false, id))
		}

		/**
		 * Whatever the contract, the error is logged under the OcrManager tag, and its possibly
		 * null message goes to the observer cast as OcrManager.
		 */
		override fun onFailure(it: Exception) {
			it.printStackTrace()
			Log.e("OcrManager", "error " + it.message)
			(observer as OcrManager).onOcrError(it.message)
		}

		/**
		 * Only contract 1 handles errors, with the same finishing and destroyed guard as onResult;
		 * other contracts drop them.
		 */
		override fun onError(code: Int, message: String?) {
			when (contract) {
				1 -> {
					val activity = observer as VoiceToPatternActivity
					val mActivity = activity.mActivity
					if (mActivity != null && !mActivity.isFinishing && !activity.mActivity.isDestroyed) {
						activity.dismissLoadingDialog()
						activity.showToast(message)
					}
				}
			}
		}

		override fun onSuccess(code: Any?) {
			// The payload must be an Int; for example, 85 shows as "85%" and also sets the battery
			// view. Nothing updates while binding2 is null.
			val progress = code as Int
			val printerConnectSuccessDialog = observer as PrinterConnectSuccessDialog
			if (printerConnectSuccessDialog.binding2 != null) {
				val batteryLevel = MessageFormat.format("{0}%", progress)
				printerConnectSuccessDialog.binding2!!.titleText.text = batteryLevel
				printerConnectSuccessDialog.binding2!!.batteryView.setProgress(progress)
			}
		}

		/**
		 * Contract 5 picks a language and every other contract picks a Wi-Fi name; both read items
		 * at the clicked position.
		 */
		override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
			when (contract) {
				5 -> {
					// Only clicks on the row (layout_item, the id the adapter registers) act; the popup is dismissed even when binding is null.
					if (view.id == R.id.layout_item) {
						val selectLanguagePopup = observer as SelectLanguagePopup
						val listener = selectLanguagePopup.binding
						if (listener != null) {
							// The chosen Language fills both the switch dialog's label and its
							// language field.
							val language = selectLanguagePopup.items[position] as Language
							val dialog = listener.target as LanguageSwitchDialog
							dialog.binding.thirdTextView.text = language.name
							dialog.language = language
						}
						selectLanguagePopup.dismiss()
					}
				}
				else -> {
					if (view.id == R.id.layout_item) {
						val selectWifiPopup = observer as SelectWifiPopup
						val listener = selectWifiPopup.binding
						if (listener != null) {
							val name = selectWifiPopup.items[position] as String
							val activity = listener.activity
							activity.viewBind.ssidEdit.setText(name)
							val editable = activity.viewBind.ssidEdit
							// Moves the cursor to the end of the SSID just filled in.
							editable.setSelection(editable.text.length)
						}
						// As with contract 5, the popup closes even when it has no binding.
						selectWifiPopup.dismiss()
					}
				}
			}
		}
	}
