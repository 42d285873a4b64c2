/*
 * Binder that looks up FragmentIndexNew's recycler and three printer views in the inflated layout
 * and assigns them to the fragment. It also attaches click listeners to the printer background,
 * the menu icon and the more-test text, each built with this binding and the fragment. The clicked
 * views are kept in fields so unbind can detach their listeners and clear every reference it set;
 * unbind may run only once.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class FragmentIndexNew_ViewBinding implements Unbinder {
    private FragmentIndexNew target;
    private View printerView;

    private View menuView;

    private View moreTestView;

    /**
     * findRequiredView throws when an id is missing from source, putting the quoted description in
     * the message, so a layout that drops one of these ids fails here rather than later.
     */
    public FragmentIndexNew_ViewBinding(FragmentIndexNew target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivPrinter = Utils.findRequiredViewAsType(source, R.id.iv_printer, "field 'ivPrinter'", ImageView.class);
        target.ivPrinterTag = Utils.findRequiredViewAsType(source, R.id.iv_printer_tag, "field 'ivPrinterTag'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bg_printer, "field 'bgPrinter' and method 'onViewClicked2'");
        target.bgPrinter = view;
        printerView = view;
        view.setOnClickListener(new IndexNewPrinterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        menuView = view;
        view.setOnClickListener(new IndexNewMenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_more_test, "method 'onViewClicked'");
        moreTestView = view;
        view.setOnClickListener(new IndexNewMoreTestClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentIndexNew target = this.target;
        // target is cleared before anything else, so a second unbind call hits this check and
        // throws instead of reaching view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler = null;
        target.ivPrinter = null;
        target.ivPrinterTag = null;
        target.bgPrinter = null;

        printerView.setOnClickListener(null);
        printerView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        moreTestView.setOnClickListener(null);
        moreTestView = null;
    }
}
