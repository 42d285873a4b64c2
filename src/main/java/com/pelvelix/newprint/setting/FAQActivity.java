/*
 * Shows frequently asked questions. initView sets up a vertical list with thin dividers inset at
 * both ends, and initData requests the FAQ articles once, turning each returned entry into a
 * question-and-answer item for the adapter.
 */
package com.pelvelix.newprint.setting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.setting.adapter.FAQAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Category;
import com.dorvivia.api.bean.FaqItemBean;

import java.util.ArrayList;
import com.dorvivia.common.view.HLineItemDecoration;

import java.util.List;

public class FAQActivity extends InitActivity {

    private FAQAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView() {
        adapter = new FAQAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Dividers are dp_0_1 thick in color_f5f5f5, and the start and end offsets of dp_15 keep
        // each line that far in from both sides of the row.
        HLineItemDecoration decoration = new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_0_1),
                getColor(R.color.color_f5f5f5), app.imageview.AlignMode.Center);
        decoration.startOffset = getResources().getDimensionPixelSize(com.dorvivia.common.R.dimen.dp_15);
        decoration.endOffset = getResources().getDimensionPixelSize(com.dorvivia.common.R.dimen.dp_15);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        addData();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void addData() {
        // Requested once, from initData; the error callback is empty, so a failed request leaves
        // the list as it was, empty on first load.
        ApiHelper.getInstance().getArticleList(mContext, 4, "", 1, new OnResultCallback<List<Category>>() {
            @Override
            public void onResult(int code, List<Category> data) {
                // Each FAQ article comes as a category: its title is the question, its content the
                // answer.
                List<FaqItemBean> items = new ArrayList<>();
                // Null data yields an empty list, which still goes to setList and clears anything
                // shown.
                if (data != null) {
                    for (Category category : data) {
                        FaqItemBean item = new FaqItemBean();
                        item.setProblem(category.getTitle());
                        item.setAnswer(category.getContent());
                        items.add(item);
                    }
                }
                adapter.setList(items);
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

}
