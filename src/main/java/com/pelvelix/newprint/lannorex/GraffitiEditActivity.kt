/*
 * Graffiti editing screen. start passes a source value in EXTRA_FROM, which initView and
 * onNewIntent read into fromSource, defaulting to 2. initView binds the canvas, turns drawing on
 * and registers a PathChangeListener so the undo and color tools follow the canvas state.
 * initListener then wires the stroke seek bar and six buttons to GraffitiClickListener modes 0 to
 * 5. viewBind is lateinit and set in initView, so the listeners and updatePaintMode need initView
 * to have run first.
 */
package com.pelvelix.newprint.lannorex

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityGraffitiEditBinding
import com.pelvelix.newprint.print.param.ParamSwitchAdapter

/**
 * 水转印涂鸦编辑界面
 */

class GraffitiEditActivity : InitActivity() {

    companion object {
        const val EXTRA_FROM = "from"

        /**
         * 启动涂鸦编辑界面
         */
        fun start(context: Context, fromSource: Int) {
            val intent = Intent(context, GraffitiEditActivity::class.java)
            intent.putExtra(EXTRA_FROM, fromSource)
            context.startActivity(intent)
        }
    }

    lateinit var viewBind: ActivityGraffitiEditBinding
    var fromSource: Int = 2

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_graffiti_edit
    }

    override fun initData() {
        // do nothing
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityGraffitiEditBinding
        fromSource = intent?.getIntExtra(
            EXTRA_FROM,
            2
        ) ?: 2
        viewBind.graffitiCanvas.setGraffitiable(true)
        viewBind.graffitiCanvas.setOnPathChangeListener(PathChangeListener(0, this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance gets the new source here; a missing extra resets it to 2.
        fromSource = intent.getIntExtra(EXTRA_FROM, 2)
    }

    override fun initListener() {
        viewBind.strokeSeekBar.setShowProgressChangedListener(ParamSwitchAdapter(1))
        viewBind.strokeSeekBar.setListener(LannoRexCallback(this, 0))
        viewBind.backButton.setOnClickListener(GraffitiClickListener(this, 0))
        viewBind.titleText.setOnClickListener(GraffitiClickListener(this, 1))
        viewBind.undoTool.setOnClickListener(GraffitiClickListener(this, 2))
        viewBind.colorTool.setOnClickListener(GraffitiClickListener(this, 3))
        viewBind.penTool.setOnClickListener(GraffitiClickListener(this, 4))
        viewBind.eraserTool.setOnClickListener(GraffitiClickListener(this, 5))
    }

    /**
     * 更新涂鸦模式
     */
    fun updatePaintMode(pen: Boolean) {
        // Pen maps to paint type 0 and eraser to 1. The current seek bar progress is applied again
        // as the width, so the chosen stroke carries over when switching tools.
        val paintMode = if (pen) 0 else 1
        viewBind.graffitiCanvas.setPaintType(paintMode)
        val stroke = viewBind.strokeSeekBar.progress
        viewBind.graffitiCanvas.setPaintWidth(stroke)
        viewBind.eraserTool.setCheck(paintMode != 0)
        viewBind.penTool.setCheck(pen)
    }

}
