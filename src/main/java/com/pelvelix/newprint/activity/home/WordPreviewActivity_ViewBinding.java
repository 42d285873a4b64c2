/*
 * Connects WordPreviewActivity's view fields to views found under a root view, and forwards clicks
 * on six views to its onViewClicked. The constructor fills the fields and keeps each clickable
 * view so unbind can later remove its listener. unbind may run only once: it clears the target's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;

public class WordPreviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private WordPreviewActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View selectPageLayoutView;
    private View imgSizeLessView;
    private View imgSizeAddView;
    private View imgEditView;
    private View imageRightView;
    private View backView;

    public WordPreviewActivity_ViewBinding(WordPreviewActivity target, View source) {
        this.target = target;

        // These four display-only views are assigned with no click handling.
        target.textTitle = c_2.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.recycler = c_2.b(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivSelect = c_2.b(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvPage = c_2.b(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        View view;
        // Each clickable view is stored both as the typed field and here, and its listener passes
        // the clicked view to onViewClicked, which switches on its id.
        view = c_2.a(source, R.id.select_page_layout, "field 'selectPageLayout' and method 'onViewClicked'");
        target.selectPageLayout = c_2.a(view, R.id.select_page_layout, "field 'selectPageLayout'", LinearLayout.class);
        selectPageLayoutView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c_2.a(source, R.id.img_size_less, "field 'imgSizeLess' and method 'onViewClicked'");
        target.imgSizeLess = c_2.a(view, R.id.img_size_less, "field 'imgSizeLess'", ImageView.class);
        imgSizeLessView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c_2.a(source, R.id.img_size_add, "field 'imgSizeAdd' and method 'onViewClicked'");
        target.imgSizeAdd = c_2.a(view, R.id.img_size_add, "field 'imgSizeAdd'", ImageView.class);
        imgSizeAddView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c_2.a(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
        target.imgEdit = c_2.a(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
        imgEditView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = c_2.a(source, R.id.image_right, "field 'image_right' and method 'onViewClicked'");
        target.image_right = c_2.a(view, R.id.image_right, "field 'image_right'", ImageView.class);
        imageRightView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // docBarLoading is only assigned; the back view gets a listener but no field.
        target.docBarLoading = c_2.b(source, R.id.docBarLoading, "field 'docBarLoading'", ProgressBar.class);
        view = c_2.a(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.textTitle = null;
        target.recycler = null;
        target.ivSelect = null;
        target.tvPage = null;
        target.selectPageLayout = null;
        target.imgSizeLess = null;
        target.imgSizeAdd = null;
        target.imgEdit = null;
        target.image_right = null;
        target.docBarLoading = null;

        // Removing the listeners drops the activity references these views hold through them.
        selectPageLayoutView.setOnClickListener(null);
        selectPageLayoutView = null;
        imgSizeLessView.setOnClickListener(null);
        imgSizeLessView = null;
        imgSizeAddView.setOnClickListener(null);
        imgSizeAddView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        imageRightView.setOnClickListener(null);
        imageRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
