/*
 * Displays one saved AI assistant exchange and renders the answer as Markdown, with tables and
 * LaTeX math. The user can resize the answer or export it as a PDF. initView puts a gradient on
 * the time label and builds the Markwon renderer. initData reads the ChatMessage in record, shows
 * either the user's photo or the question text, and renders systemMassage into titleText.
 * adjustTextSize rebuilds the renderer at the new size and renders again, and exportPdf draws
 * titleText into a bitmap and hands it to a PDF task.
 */
package com.pelvelix.newprint.exampaper

import app.util2.AppUtils
import ai.assistant.DralaTorDetailClickListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Environment
import android.view.View
import app.callback5.FileUtils2
import app.core.DollarMathParser
import app.device.callbacks.CallbackDispatcher
import app.export.PdfExportTask
import dialog.ImageLoader
import app.permission.PrinterManager
import chat.message.ChatMessage
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import latex.LatexUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityAiAssistantRecordDetailBinding
import com.evrivia.sdk_new.device.PrinterHelper
import java.io.File
import java.util.concurrent.Executors

class AiAssistantRecordDetailActivity : InitActivity() {
    internal lateinit var viewBind: ActivityAiAssistantRecordDetailBinding

    @JvmField
    var record: ChatMessage? = null
    var renderer: Markwon? = null
    var textView: ImageLoader? = null
    /**
     * Font size for titleText, kept between 6 and 60 by adjustTextSize; math is drawn at three
     * times this value.
     */
    var textSize = 14
    /**
     * Every renderer built here shares this plugin, and init registers DollarMathParser on it
     * once, so rebuilt renderers keep parsing dollar-delimited math without registering it again.
     */
    val pipeline = MarkwonInlineParserPlugin.create()

    init {
        pipeline.factoryBuilder().addInlineProcessor(DollarMathParser())
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_ai_assistant_record_detail
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityAiAssistantRecordDetailBinding

        val colorFrom = Color.parseColor("#D56BFF")
        val colorTo = Color.parseColor("#0670E8")
        val textPaint = viewBind.timeText.paint
        // The gradient spans x from 0 to the width of the label text as it is now, so the colors
        // run from the first to the last character. CLAMP holds the end colors beyond that span,
        // and the width does not follow later text changes.
        val width = textPaint.measureText(viewBind.timeText.text.toString())
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            0f,
            intArrayOf(colorFrom, colorTo),
            null,
            Shader.TileMode.CLAMP
        )
        viewBind.timeText.paint.shader = textShader
        viewBind.timeText.invalidate()

        val touch = Markwon.builder(this)
        touch.usePlugin(CorePlugin.create())
        touch.usePlugin(TablePlugin.create(this))
        touch.usePlugin(pipeline)
        // Math is drawn at three times the body size, so the default 14 gives 42f, and inline
        // formulas are enabled.
        val config = JLatexMathPlugin.builder(textSize * 3f)
        config.inlinesEnabled(true)
        config.executorService(Executors.newCachedThreadPool())
        touch.usePlugin(JLatexMathPlugin.create(config.build()))
        renderer = touch.build()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the extra is absent, record becomes null and initData leaves every view as laid
        // out.
        record = intent.getSerializableExtra("data") as ChatMessage?
    }

    override fun initListener() {
        // Each view gets its own listener instance, built with this activity and a distinct
        // integer from 0 to 5.
        viewBind.backImage.setOnClickListener(DralaTorDetailClickListener(this, 0))
        // The binding's field names follow its constructor order, not the views: moreImage is
        // iv_print, copyButton tv_add, printButton tv_reduce and deleteButton tv_export.
        viewBind.moreImage.setOnClickListener(DralaTorDetailClickListener(this, 1))
        viewBind.photoImage.setOnClickListener(DralaTorDetailClickListener(this, 2))
        viewBind.copyButton.setOnClickListener(DralaTorDetailClickListener(this, 3))
        viewBind.printButton.setOnClickListener(DralaTorDetailClickListener(this, 4))
        viewBind.deleteButton.setOnClickListener(DralaTorDetailClickListener(this, 5))
    }

    override fun initData() {
        record?.let {
            /**
             * Type 0 shows the photo and hides the status line; any other type hides the photo and
             * shows the user's question text.
             */
            if (it.type == 0) {
                viewBind.contentText.text = getString(R.string.paper_recognition)
                AppUtils.loadImage(viewBind.photoImage, it.userImage)
                viewBind.statusText.visibility = View.GONE
            } else {
                viewBind.contentText.text = getString(R.string.ai_question)
                viewBind.photoImage.visibility = View.GONE
                viewBind.statusText.text = it.userMassage
            }
        }

        record?.systemMassage?.let { raw ->
            try {
                // If the conversion throws, the raw text is rendered instead, so a malformed
                // formula still leaves readable content.
                val processed = LatexUtils.convertLatexToDollar(raw)
                renderer?.setMarkdown(viewBind.titleText, processed)
            } catch (e: Exception) {
                renderer?.setMarkdown(viewBind.titleText, raw)
            }
        }
    }

    fun exportPdf() {
        showLoadingDialog()
        val document = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        var file = File(document, "Example Print")
        PrinterManager.getInstance()
        // The folder changes only when the connected printer's device name contains one specific
        // model string; the null check keeps contains from being called on null.
        if (PrinterHelper.getInstance().printer.deviceName != null) {
            PrinterManager.getInstance()
            val name = PrinterHelper.getInstance().printer.deviceName
            if (name.contains("PCPS_D80", false)) {
                file = File(document, "EXAMPLEBRAND")
            }
        }
        if (!file.exists()) {
            file.mkdirs()
        }

        // Render the text view at twice its size onto a white bitmap
        val width = (viewBind.titleText.width * 2.0f).toInt()
        val height = (viewBind.titleText.height * 2.0f).toInt()
        // The bitmap matches the doubled view size, so a 500x800 view gives 1000x1600, and the
        // canvas scale lets the view's own drawing fill it.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.scale(2.0f, 2.0f)
        viewBind.titleText.draw(canvas)

        FileUtils2.ensureDirectory(document)
        FileUtils2.ensureDirectory(file)
        // The file is named with the current epoch milliseconds, so repeated exports land in
        // separate files. The dispatcher is given code 4 and the same path as the task.
        val outputPath = file.path + "/" + System.currentTimeMillis() + ".pdf"
        val callback = CallbackDispatcher(4, this, outputPath)
        // The spread empty Void array fills the task's varargs parameter; the bitmap, path and
        // callback reach the task through its constructor.
        PdfExportTask(bitmap, outputPath, callback).execute(*arrayOfNulls<Void>(0))
    }

    fun adjustTextSize(increase: Boolean) {
        if (increase) {
            // The size moves one step per call, and at 60 or 6 the method returns before the
            // renderer is rebuilt.
            if (textSize == 60) return
            textSize++
        } else {
            if (textSize == 6) return
            textSize--
        }

        // A new renderer is needed because the math size is fixed when the plugin is built; one
        // increase from 14 gives 15 and 45f.
        val touch = Markwon.builder(this)
        touch.usePlugin(CorePlugin.create())
        touch.usePlugin(TablePlugin.create(this))
        touch.usePlugin(pipeline)
        val config = JLatexMathPlugin.builder(textSize * 3f)
        config.inlinesEnabled(true)
        config.executorService(Executors.newCachedThreadPool())
        touch.usePlugin(JLatexMathPlugin.create(config.build()))
        renderer = touch.build()

        // The size is set before rendering again, so the text and its math change size together.
        viewBind.titleText.textSize = textSize.toFloat()
        record?.systemMassage?.let { raw ->
            try {
                val processed = LatexUtils.convertLatexToDollar(raw)
                renderer?.setMarkdown(viewBind.titleText, processed)
            } catch (e: Exception) {
                renderer?.setMarkdown(viewBind.titleText, raw)
            }
        }
    }
}
