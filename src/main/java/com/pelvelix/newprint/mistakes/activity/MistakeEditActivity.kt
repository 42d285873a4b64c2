/*
 * Hosts a five-page ViewPager2 for editing a mistake image, where every page fragment gets the
 * same "path" argument and a row of tab views mirrors which page is shown. initData builds the
 * fragments and adapter, then moves to the page given by type. Page changes flow through
 * onPageSelected into selectTab, which restyles the tabs. Tab clicks go to
 * MistakeEditTabClickListener with an index for each view. The label dialog and saving go through
 * ApiHelper, and MistakeEditCallback receives each result tagged 0, 1 or 2 according to the
 * request.
 */
package com.pelvelix.newprint.mistakes.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mistake.MistakeEditCallback
import app.mistake.MistakeEditTabClickListener
import app.mistakes.MistakeLabelDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakeEditBinding
import com.pelvelix.newprint.mistakes.fragment.MistakeBaseFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOcrFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.MistakeLabel

class MistakeEditActivity : InitActivity() {

    /**
     * Assigned in initView. initListener, initData and selectTab all read it, so any of them
     * running before initView throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: ActivityMistakeEditBinding
    /**
     * Image path handed to every fragment. In this class it is only set from onNewIntent, and
     * initData does nothing while it is null.
     */
    var path: String? = null
    /**
     * Zero-based page index that initData opens. The !! there throws if it is null, though
     * onNewIntent always stores a non-null Int, defaulting to 0.
     */
    var type: Int? = 0
    /**
     * Holds the live fragment instances in page order. The adapter returns these same objects
     * rather than building new ones.
     */
    val fragments: MutableList<MistakeBaseFragment> = ArrayList()

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_mistake_edit
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityMistakeEditBinding
    }

    override fun initListener() {
        // The views are not wired in name order. thirdTextView maps to index 0, firstTextView to 1
        // and secondTextView to 2, which matches the fragment order in initData and the branches
        // in selectTab. imageView gets index 5, which has no page.
        viewBind.thirdTextView.setOnClickListener(MistakeEditTabClickListener(this,0))
        viewBind.firstTextView.setOnClickListener(MistakeEditTabClickListener(this,1))
        viewBind.secondTextView.setOnClickListener(MistakeEditTabClickListener(this,2))
        viewBind.fourthTextView.setOnClickListener(MistakeEditTabClickListener(this,3))
        viewBind.fifthTextView.setOnClickListener(MistakeEditTabClickListener(this,4))
        viewBind.imageView.setOnClickListener(MistakeEditTabClickListener(this,5))
    }

    override fun initData() {
        if (path == null) return
        // Clearing first stops a repeated initData call from growing the list past five entries,
        // which would change getItemCount.
        fragments.clear()
        // Each fragment gets its own Bundle with the same path. The add order fixes the page
        // index: original 0, remove-note 1, OCR 2, refactoring 3, graphic 4.
        val originalFragment = MistakeOriginalFragment()
        val originalBundle = Bundle()
        originalBundle.putString("path", path!!)
        originalFragment.arguments = originalBundle
        fragments.add(originalFragment)
        val removeNoteFragment = MistakeRemoveNoteFragment()
        val removeNoteBundle = Bundle()
        removeNoteBundle.putString("path", path!!)
        removeNoteFragment.arguments = removeNoteBundle
        fragments.add(removeNoteFragment)
        val ocrFragment = MistakeOcrFragment()
        val ocrBundle = Bundle()
        ocrBundle.putString("path", path!!)
        ocrFragment.arguments = ocrBundle
        fragments.add(ocrFragment)
        val refactoringFragment = MistakeRefactoringFragment()
        val refactoringBundle = Bundle()
        refactoringBundle.putString("path", path!!)
        refactoringFragment.arguments = refactoringBundle
        fragments.add(refactoringFragment)
        val graphicFragment = MistakeGraphicFragment()
        val graphicBundle = Bundle()
        graphicBundle.putString("path", path!!)
        graphicFragment.arguments = graphicBundle
        fragments.add(graphicFragment)
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this@MistakeEditActivity) {
            // Returns the prebuilt instance at that index, so position must be in 0 until
            // fragments.size.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        viewBind.viewPager.isUserInputEnabled = true
        viewBind.viewPager.adapter = adapter
        // A limit equal to the page count (5) lets every page stay created on either side of the
        // current one while swiping.
        viewBind.viewPager.offscreenPageLimit = fragments.size
        viewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages are zero-based but selectTab is one-based, hence the +1. For example,
                // swiping to page 2 calls selectTab(3), which highlights secondTextView with the
                // OCR label.
                selectTab(position + 1)
            }
        })
        // type is used directly as the zero-based page index, so 0 opens the original-image page.
        viewBind.viewPager.currentItem = type!!
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new path and type. Neither the pager nor the fragments are rebuilt here,
        // so the values take effect when initData next runs.
        path = intent.getStringExtra("path")
        type = intent.getIntExtra("type", 0)
    }

    /**
     * Created on the first showLabelDialog call and reused after that.
     */
    var labelDialog: MistakeLabelDialog? = null
    /**
     * Not assigned anywhere in this class. While it stays null, every showLabelDialog call makes
     * the network request instead of showing the dialog.
     */
    var mistakeLabel: MistakeLabel? = null

    fun showLabelDialog() {
        if (labelDialog == null) {
            labelDialog = MistakeLabelDialog(mContext)
            // Tag 1 marks the dialog's selection result, keeping it apart from the save (0) and
            // label-fetch (2) results handled by the same callback type.
            labelDialog!!.selectionListener = MistakeEditCallback(this,1)
        }
        // The dialog is shown directly only once labels are known. Otherwise a loading indicator
        // appears and the labels are requested, with the result going to MistakeEditCallback
        // tagged 2.
        if (mistakeLabel != null) {
            labelDialog?.show()
            return
        }
        showLoadingDialog()
        ApiHelper.getInstance().getAddMistakeLabel(mContext, MistakeEditCallback(this,2))
    }

    fun saveMistake(
        grade: String,
        masteryExtent: String,
        mistakeSource: String,
        wrongTopicNotebookId: String,
        title: String,
        artworkMaster: String,
        previewImg: String,
        collectMistakeTopicType: String,
        remark: String
    ) {
        // All nine strings pass straight through in the same order. The outcome is delivered to
        // MistakeEditCallback tagged 0.
        ApiHelper.getInstance().addMistakeToNotebook(
            mContext,
            grade,
            masteryExtent,
            mistakeSource,
            wrongTopicNotebookId,
            title,
            artworkMaster,
            previewImg,
            collectMistakeTopicType,
            remark,
            MistakeEditCallback(this, 0)
        )
    }

    /**
     * Takes a one-based tab number, so selectTab(1) shows page 0. When it is called from
     * onPageSelected, the target is the page already shown. A number outside 1..5 matches no
     * branch, so the tabs keep their old look while the pager is still asked to move to position -
     * 1.
     */
    fun selectTab(position: Int) {
        viewBind.viewPager.currentItem = position - 1
        // Each branch gives exactly one view a label and the R.drawable.shape_solid_0670e8_r_30 background. The other four
        // get empty text and the R.drawable.shape_rect_f5f8fc_r30 background, so every view must be reset in every
        // branch.
        when (position) {
            1 -> {
                viewBind.thirdTextView.text = getString(R.string.mistake_tab_original)
                viewBind.thirdTextView.setDrawable(R.drawable.icon_mistake_photo_original)
                viewBind.thirdTextView.setBackgroundResource(R.drawable.shape_solid_0670e8_r_30)
                viewBind.firstTextView.text = ""
                viewBind.firstTextView.setDrawable(R.drawable.icon_mistake_photo_handwriting_black)
                viewBind.firstTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.secondTextView.text = ""
                viewBind.secondTextView.setDrawable(R.drawable.icon_mistake_photo_ocr_black)
                viewBind.secondTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fourthTextView.text = ""
                viewBind.fourthTextView.setDrawable(R.drawable.icon_mistake_photo_refactoring_black)
                viewBind.fourthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fifthTextView.text = ""
                viewBind.fifthTextView.setDrawable(R.drawable.icon_mistake_photo_text_black)
                viewBind.fifthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
            }
            2 -> {
                viewBind.thirdTextView.text = ""
                viewBind.thirdTextView.setDrawable(R.drawable.icon_mistake_photo_original_black)
                viewBind.thirdTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.firstTextView.text = getString(R.string.mistake_tab_handwriting)
                viewBind.firstTextView.setDrawable(R.drawable.icon_mistake_photo_handwriting)
                viewBind.firstTextView.setBackgroundResource(R.drawable.shape_solid_0670e8_r_30)
                viewBind.secondTextView.text = ""
                viewBind.secondTextView.setDrawable(R.drawable.icon_mistake_photo_ocr_black)
                viewBind.secondTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fourthTextView.text = ""
                viewBind.fourthTextView.setDrawable(R.drawable.icon_mistake_photo_refactoring_black)
                viewBind.fourthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fifthTextView.text = ""
                viewBind.fifthTextView.setDrawable(R.drawable.icon_mistake_photo_text_black)
                viewBind.fifthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
            }
            3 -> {
                viewBind.thirdTextView.text = ""
                viewBind.thirdTextView.setDrawable(R.drawable.icon_mistake_photo_original_black)
                viewBind.thirdTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.firstTextView.text = ""
                viewBind.firstTextView.setDrawable(R.drawable.icon_mistake_photo_handwriting_black)
                viewBind.firstTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.secondTextView.text = getString(R.string.mistake_tab_ocr)
                viewBind.secondTextView.setDrawable(R.drawable.icon_mistake_photo_ocr)
                viewBind.secondTextView.setBackgroundResource(R.drawable.shape_solid_0670e8_r_30)
                viewBind.fourthTextView.text = ""
                viewBind.fourthTextView.setDrawable(R.drawable.icon_mistake_photo_refactoring_black)
                viewBind.fourthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fifthTextView.text = ""
                viewBind.fifthTextView.setDrawable(R.drawable.icon_mistake_photo_text_black)
                viewBind.fifthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
            }
            4 -> {
                viewBind.thirdTextView.text = ""
                viewBind.thirdTextView.setDrawable(R.drawable.icon_mistake_photo_original_black)
                viewBind.thirdTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.firstTextView.text = ""
                viewBind.firstTextView.setDrawable(R.drawable.icon_mistake_photo_handwriting_black)
                viewBind.firstTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.secondTextView.text = ""
                viewBind.secondTextView.setDrawable(R.drawable.icon_mistake_photo_ocr_black)
                viewBind.secondTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fourthTextView.text = getString(R.string.mistake_tab_relayout)
                viewBind.fourthTextView.setDrawable(R.drawable.icon_mistake_photo_refactoring)
                viewBind.fourthTextView.setBackgroundResource(R.drawable.shape_solid_0670e8_r_30)
                viewBind.fifthTextView.text = ""
                viewBind.fifthTextView.setDrawable(R.drawable.icon_mistake_photo_text_black)
                viewBind.fifthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
            }
            5 -> {
                viewBind.thirdTextView.text = ""
                viewBind.thirdTextView.setDrawable(R.drawable.icon_mistake_photo_original_black)
                viewBind.thirdTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.firstTextView.text = ""
                viewBind.firstTextView.setDrawable(R.drawable.icon_mistake_photo_handwriting_black)
                viewBind.firstTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.secondTextView.text = ""
                viewBind.secondTextView.setDrawable(R.drawable.icon_mistake_photo_ocr_black)
                viewBind.secondTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fourthTextView.text = ""
                viewBind.fourthTextView.setDrawable(R.drawable.icon_mistake_photo_refactoring_black)
                viewBind.fourthTextView.setBackgroundResource(R.drawable.shape_rect_f5f8fc_r30)
                viewBind.fifthTextView.text = getString(R.string.mistake_tab_figures)
                viewBind.fifthTextView.setDrawable(R.drawable.icon_mistake_photo_text)
                viewBind.fifthTextView.setBackgroundResource(R.drawable.shape_solid_0670e8_r_30)
            }
        }
    }

    companion object {

    }
}
