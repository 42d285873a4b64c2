/*
 * Shows one inbox message's time and sender from the "extra_title" and "extra_content" intent
 * extras. Each text view is hidden when its value is blank, and avatar taps go to a
 * TattooClickListener.
 */
package com.pelvelix.newprint.inbox

import app.tattoo.ai.TattooClickListener
import androidx.core.content.ContextCompat
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityInboxDetailBinding

class InboxDetailActivity : InitActivity() {

    lateinit var binding: ActivityInboxDetailBinding

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_inbox_detail
    }

    override fun resolveNavigationBarInsetColor(): Int {
        return ContextCompat.getColor(this, R.color.bg_page)
    }

    companion object {
        
    }

    override fun initData() {
    }

    override fun initView() {
        binding = getViewBind<ActivityInboxDetailBinding>()
        val extraTitle = intent.getStringExtra("extra_title") ?: ""
        val trimmed = extraTitle.trim()
        var date = trimmed
        // A non-empty time gets a leading middle-dot separator unless it already starts with a
        // middle dot or a bullet; for example, "yesterday" becomes "· yesterday", while "•
        // yesterday" is kept as is.
        if (!date.isEmpty()
            && !date.startsWith("\u00b7", false)
            && !date.startsWith("\u2022", false)) {
            date = "\u00b7 $date"
        }
        val senderRaw = intent.getStringExtra("extra_content") ?: ""
        val sender = senderRaw.trim()
        binding.timeText.text = date
        // 8 and 0 are the values of View.GONE and View.VISIBLE.
        binding.timeText.visibility = if (date.isBlank()) 8 else 0
        binding.senderText.text = sender
        binding.senderText.visibility = if (sender.isBlank()) 8 else 0
    }

    override fun initListener() {
        val listener = TattooClickListener(this, 17)
        binding.avatarImage.setOnClickListener(listener)
    }
}
