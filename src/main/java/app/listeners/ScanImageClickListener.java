/*
 * Handles clicks on a ScanImageAdapter item identified by its path. viewType 0 reports a check or
 * a click depending on the adapter's mode. Any other value reports a removal and then removes the
 * path from the adapter.
 */
package app.listeners;

import android.view.View;

import com.pelvelix.newprint.image.adapter.ScanImageAdapter;

public final class ScanImageClickListener implements View.OnClickListener {
    public final int viewType;
    public final ScanImageAdapter adapter;
    public final String path;

    public ScanImageClickListener(ScanImageAdapter adapter,String path,int viewType){
        this.viewType = viewType;
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        switch (viewType){
            case 0: {
                ScanImageAdapter adapter2 = adapter;
                if (adapter2.listener != null) {
                    // Delete-button mode outranks checkbox mode, and in it a tap on the item
                    // itself reports nothing.
                    if (adapter2.showDeleteButton) {
                        adapter2.getItemPosition(path);
                    } else if (adapter2.showCheckBox) {
                        adapter2.listener.onItemCheck(adapter2.getItemPosition(path));
                    } else {
                        adapter2.listener.onItemClick(adapter2.getItemPosition(path));
                    }
                }
                break;
            }
            default: {
                ScanImageAdapter adapter2 = adapter;
                if (adapter2.listener != null) {
                    // The position is read before the removal because the path is no longer in the
                    // list afterwards. The path is removed even when no listener is set.
                    adapter2.listener.onItemRemove(adapter2.getItemPosition(path));
                }
                adapter2.remove(path);
                break;
            }
        }
    }
}
