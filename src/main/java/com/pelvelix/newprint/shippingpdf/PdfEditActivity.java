/*
 * Hosts the PDF editing screen: a two-tab header with Crop preselected, above a fragment container
 * that holds a DrameVelFragment. onNewIntent reads the PDF path and the hideHead flag; initData
 * selects the first tab, shows the crop fragment and hides the tabs when hideHead is set. Back,
 * confirm and tab changes are routed to the crop.* listeners.
 */
package com.pelvelix.newprint.shippingpdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import crop.PdfEditClickListener;
import crop.PdfTabSelectedListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.common.view.ConstraintTabLayout;

public class PdfEditActivity extends InitActivity {

    public static final String TAG = PdfEditActivity.class.getSimpleName();

    public String pdfPath = null;

    // Tab
    public ConstraintTabLayout tabLayout;
    /**
     * Starts true, but onNewIntent replaces it with false whenever the extra is absent.
     */
    public boolean hideHead = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf_edit;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // showCropFragment copies pdfPath into the fragment's arguments only when it first creates
        // the fragment, so a later path does not reach an existing fragment.
        pdfPath = intent.getStringExtra("pdfPath");
        hideHead = intent.getBooleanExtra("hideHead", false);
    }

    @Override
    public final void initView() {
        tabLayout = this.findViewById(R.id.tab_layout);
    }

    @Override
    public final void initData() {
        tabLayout.setTabTextsAndSelect(0, getString(R.string.crop), getString(R.string.glove));
        showCropFragment();
        if (hideHead) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new PdfEditClickListener(this, 0));
        findViewById(R.id.check_view).setOnClickListener(new PdfEditClickListener(this, 1));
        tabLayout.addOnTabSelectedListener(new PdfTabSelectedListener(this));
    }

    public final void showCropFragment() {
        // The class name is used as the tag, so an existing fragment is shown again rather than a
        // second one being stacked on fragment_view.
        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag(DrameVelFragment.class.getName());
        if (oldFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(oldFragment);
            // commitAllowingStateLoss does not throw after the state has been saved; that
            // transaction can instead be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
            return;
        }
        Fragment fragment = new DrameVelFragment();
        Bundle args = new Bundle();
        args.putString("pdfPath", pdfPath);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_view, fragment, DrameVelFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

}
