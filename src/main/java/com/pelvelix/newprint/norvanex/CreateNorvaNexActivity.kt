/*
 * Screen that binds its layout and gives each of its two images a CreateNorvaNexClickListener
 * holding this activity and an index: 0 for the second image, 1 for the first.
 */
package com.pelvelix.newprint.norvanex

import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ActivityCreateNorvaNexBinding
import app.norvanex.CreateNorvaNexClickListener

class CreateNorvaNexActivity : com.pelvelix.newprint.base.InitActivity() {
    lateinit var binding: ActivityCreateNorvaNexBinding

    companion object {

    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_create_portrait_anime
    }

    override fun initView() {
        binding = getViewBind<ActivityCreateNorvaNexBinding>()
        binding.secondImage.setOnClickListener(CreateNorvaNexClickListener(this, 0))
        binding.firstImage.setOnClickListener(CreateNorvaNexClickListener(this, 1))
    }

    override fun initListener() {
    }
}
