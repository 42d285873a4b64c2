/*
 * Menu screen for A4 image printing that only wires three buttons. Back, puzzle print and image
 * print all use PrintMenuClickListener, told apart by the indices 0, 1 and 2.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import com.pelvelix.newprint.base.InitActivity;

import app.scan2.PrintMenuClickListener;

public class A4ImagePrintMenuActivity extends InitActivity {

    public static final int DEFAULT_MODE = 0;// 默认模式

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_image_print_menu;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initListener() {
        // Each id must exist in the layout, since the findViewById results are used without a null
        // check.
        findViewById(R.id.iv_back).setOnClickListener(new PrintMenuClickListener(this, 0));
        findViewById(R.id.btn_puzzle_print).setOnClickListener(new PrintMenuClickListener(this, 1));
        findViewById(R.id.btn_image_print).setOnClickListener(new PrintMenuClickListener(this, 2));
    }

    @Override
    public final void initData() {

    }
}
