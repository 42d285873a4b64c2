/*
 * Template search screen showing results in a two-column grid, with cancel and clear buttons and
 * an input callback on the search field. initData does nothing, so the only request made in this
 * class is in onNewIntent: a non-empty "sn" extra shows the loading dialog and asks ApiHelper for
 * templates by that value, reporting to a TemplateSearchCallback. The input callback and grid item
 * clicks use the same callback class with other arguments.
 */
package com.pelvelix.newprint.label;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.label.adapter.LabelTemplateAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.DrawableEditTextView;

import app.labelui.TemplateSearchClickListener;
import app.labelui.TemplateSearchCallback;

public class LabelTemplateSearchActivity extends InitActivity {
    public static final int initialValue = 0;
    public LabelTemplateAdapter adapter;
    public DrawableEditTextView searchInput;
    /**
     * Looked up in initView; initListener needs it non-null.
     */
    public ImageView clearButton;

    @Override
    public final void initListener() {
        findViewById(R.id.bt_cancel).setOnClickListener(new TemplateSearchClickListener(this,0));
        clearButton.setOnClickListener(new TemplateSearchClickListener(this,1));
        searchInput.setCallback(new TemplateSearchCallback(this,0));
        adapter.setOnItemClickListener(new TemplateSearchCallback(this,1));
    }

    @Override
    public final void initView() {
        adapter = new LabelTemplateAdapter();
        final RecyclerView rv_content = findViewById(R.id.rv_content);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        searchInput = findViewById(R.id.search_input);
        clearButton = findViewById(R.id.bt_clear);
    }


    @Override
    public final void initData() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_label_template_search;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            final String sn = intent.getStringExtra("sn");
            // TextUtils.isEmpty catches both a missing extra and an empty string, so neither shows
            // the loading dialog.
            if (!TextUtils.isEmpty(sn)) {
                showLoadingDialog();
                ApiHelper.getInstance().getTemplateListBySN(mContext, sn, 1,new TemplateSearchCallback(this,3));
            }
        }
    }

}
