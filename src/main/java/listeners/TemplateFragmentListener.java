/*
 * Serves one TemplateFragment as both its item-tap and pull-to-refresh listener, reading the
 * fragment's adapter, labelId and context at event time rather than copying them. A tap picks an
 * editor activity from labelId and starts it with the tapped Template as the "data" extra. A
 * refresh asks the API for the first page of that labelId and leaves the result to a MultiCallback
 * built with the fragment.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.Template;
import com.pelvelix.newprint.template.DecorativeEditActivity;
import com.pelvelix.newprint.template.StickNoteEditActivity;
import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.pelvelix.newprint.template.ToDoListEditActivity;
import com.pelvelix.newprint.template.fragment.TemplateFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.device.callbacks.MultiCallback;

/**
 * A template page's list: a tapped template opens the editor of the page's kind (the page's
 * labelId is the TemplateHomeActivity type), and pulling down reloads the first page.
 */
public final class TemplateFragmentListener implements OnItemClickListener, OnRefreshListener {
    public final TemplateFragment fragment;

    public TemplateFragmentListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Template template = fragment.adapter.getItem(position);
        Class<?> editor;
        if (fragment.labelId == TemplateHomeActivity.TEMPLATE_TYPE_TODOLIST) {
            editor = ToDoListEditActivity.class;
        } else if (fragment.labelId == TemplateHomeActivity.TEMPLATE_TYPE_DECORATIVE) {
            editor = DecorativeEditActivity.class;
        } else {
            // Any labelId other than the to-do list and decorative types, including an unknown
            // one, opens the sticky-note editor.
            editor = StickNoteEditActivity.class;
        }
        Intent intent = new Intent(fragment.context, editor);
        intent.putExtra("data", template);
        fragment.context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result goes to MultiCallback kind 14 with the fragment and its labelId.
        ApiHelper.getInstance().getLabelList(fragment.context, fragment.labelId, 1,
                new MultiCallback(fragment, fragment.labelId, 14));
    }
}
