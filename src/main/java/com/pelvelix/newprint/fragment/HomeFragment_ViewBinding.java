/*
 * Connects HomeFragment to its layout. It assigns the status image, the logo image and the connect
 * icon, and gives ten views click listeners, each built with this binding and the fragment. Every
 * clicked view is kept in a field so unbind can remove its listener; unbind also sets the three
 * fragment fields to null and throws if called a second time.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    private View viewHead;
    private View viewConnect;

    private View viewDevices;

    private View viewInfo;

    private View viewImage;

    private View viewIdCard;

    private View viewBanner;

    private View viewDocument;

    private View viewLabel;

    private View viewSearch;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.ivPrinterStatus = Utils.findRequiredViewAsType(source, R.id.iv_printer_status, "field 'ivPrinterStatus'", ImageView.class);
        // findRequiredView followed by castView lets one lookup serve as both the fragment's typed
        // field and the click target; castView throws if the view is not an ImageView.
        View head;
        head = Utils.findRequiredView(source, R.id.riv_printer_logo, "field 'image_head' and method 'onViewClicked'");
        target.image_head = Utils.castView(head, R.id.riv_printer_logo, "field 'image_head'", ImageView.class);
        viewHead = head;
        head.setOnClickListener(new HomeHeadClickListener(this, target));
        View view;
        view = Utils.findRequiredView(source, R.id.iv_connect, "field 'ivConnect' and method 'onViewClicked'");
        target.ivConnect = Utils.castView(view, R.id.iv_connect, "field 'ivConnect'", ImageView.class);
        viewConnect = view;
        view.setOnClickListener(new HomeConnectClickListener(this, target));
        // This view is looked up by numeric id and is not stored in the fragment, only kept here
        // so unbind can reach it.
        view = Utils.findRequiredView(source, 2131362721, "method 'onViewClicked'");
        viewDevices = view;
        view.setOnClickListener(new HomeDevicesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_info, "method 'onViewClicked'");
        viewInfo = view;
        view.setOnClickListener(new HomeInfoClickListener(this, target));
        // All six tile ids from here on must exist in the layout, or construction throws before
        // the later tiles are bound.
        view = Utils.findRequiredView(source, R.id.const_image, "method 'onLayoutNoteClicked'");
        viewImage = view;
        view.setOnClickListener(new HomeImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.const_id_card, "method 'onLayoutNoteClicked'");
        viewIdCard = view;
        view.setOnClickListener(new HomeIdCardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.const_banner, "method 'onLayoutNoteClicked'");
        viewBanner = view;
        view.setOnClickListener(new HomeBannerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.const_document, "method 'onLayoutNoteClicked'");
        viewDocument = view;
        view.setOnClickListener(new HomeDocumentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.const_label, "method 'onLayoutNoteClicked'");
        viewLabel = view;
        view.setOnClickListener(new HomeLabelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.const_search, "method 'onLayoutNoteClicked'");
        viewSearch = view;
        view.setOnClickListener(new HomeSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivPrinterStatus = null;
        target.image_head = null;
        target.ivConnect = null;

        // Listeners are removed before the references are dropped, so the views keep no listener
        // that was built with the fragment.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewConnect.setOnClickListener(null);
        viewConnect = null;
        viewDevices.setOnClickListener(null);
        viewDevices = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewIdCard.setOnClickListener(null);
        viewIdCard = null;
        viewBanner.setOnClickListener(null);
        viewBanner = null;
        viewDocument.setOnClickListener(null);
        viewDocument = null;
        viewLabel.setOnClickListener(null);
        viewLabel = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
