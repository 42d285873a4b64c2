package app.material.list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.material.MaterialDetailActivity;
import com.pelvelix.newprint.material.fragment.MaterialListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/** Receives events from the material list (refresh, item click). */
public final class MaterialListListener implements OnRefreshListener, OnItemClickListener {

    public final MaterialListFragment fragment;

    public MaterialListListener(final MaterialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads with the label currently selected in labelAdapter, so the active
        // filter is kept.
        fragment.loadMaterials(fragment.labelAdapter.selectedId);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        final MaterialListFragment fragment = this.fragment;

        Intent intent = new Intent(fragment.context, MaterialDetailActivity.class);
        // The whole adapter list goes with the clicked position. Both come from the same adapter,
        // so position indexes into "data". The cast requires getData() to return an ArrayList.
        intent.putParcelableArrayListExtra("data", (ArrayList) fragment.materialAdapter.getData());
        intent.putExtra("position", position);
        fragment.context.startActivity(intent);
    }
}
