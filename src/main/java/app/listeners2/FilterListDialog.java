/*
 * Bottom-anchored dialog that lists six image filters in a horizontal RecyclerView. initViewsOld
 * builds a new ImageFilterAdapter each time it runs and copies the dialog's listener reference
 * into it. It then appends one FilterItem per filter, each with an icon and a localized label.
 * Reassigning the listener field after that does not reach the adapter, because the adapter holds
 * its own copy of the reference.
 */
package app.listeners2;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.filter.FilterItem;
import app.popup.BaseDialog;
import app.scan2.ImageHomeCallbacks;
import app.tattoo.ai.TattooClickListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.adapter.ImageFilterAdapter;

public final class FilterListDialog extends BaseDialog {
    public ImageFilterAdapter adapter;
    public int selectedIndex;
    public ImageHomeCallbacks listener;

    public FilterListDialog(final Context context) {
        super(context);
    }

    public int setLayoutResId() {
        return R.layout.widget_image_filter_list_dialog;
    }

    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void initViewsOld() {
        super.initViewsOld();
        final RecyclerView recyclerList = findViewById(R.id.recyclerList);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal
        // left-to-right order rather than reversed.
        recyclerList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        adapter = new ImageFilterAdapter();
        // Picks reach the screen through the listener the opener set before show().
        adapter.filterListener = listener;
        recyclerList.setAdapter(adapter);
        // Each item pairs a filter id with its icon and string label. The ids run 0 to 5 in the
        // same order the rows are added, so row position and id match.
        adapter.addData(new FilterItem(0, R.drawable.icon_photo_filter, getString(R.string.app_txt_image_filter_type_original)));
        adapter.addData(new FilterItem(1, R.drawable.icon_photo_filter_gray, getString(R.string.app_txt_image_filter_type_gray)));
        adapter.addData(new FilterItem(2, R.drawable.icon_photo_filter_threshold, getString(R.string.app_txt_image_filter_type_threshold)));
        adapter.addData(new FilterItem(3, R.drawable.icon_photo_filter_lomo, getString(R.string.app_txt_image_filter_type_lomo)));
        adapter.addData(new FilterItem(4, R.drawable.icon_photo_filter_sharpen, getString(R.string.app_txt_image_filter_type_sharpen)));
        adapter.addData(new FilterItem(5, R.drawable.icon_photo_filter_retro, getString(R.string.app_txt_image_filter_type_vintage)));
        // The close button goes through TattooClickListener with code 13 rather than this dialog's
        // own handlers.
        findViewById(R.id.dialogClose).setOnClickListener(new TattooClickListener(this, 13));
    }

    public boolean canTouchOutSide() {
        return true;
    }
}
