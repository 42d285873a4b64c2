/*
 * Bottom-anchored dialog offering image filters as a horizontal list, with a close button and a
 * strength seek bar that starts hidden. initViewsOld finds the views and fills the adapter with
 * filter entries, each pairing a numeric id with a label. It also wires the close button and the
 * seek bar to listeners built from this dialog and a kind number. The list order is the display
 * order; the ids are separate from it and are not consecutive.
 */
package app.codec;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.BaseDialog;
import app.tattoo.ai.EditLabelCallbacks;
import app.tattoo.ai.IndexedText;
import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter;
import com.dorvivia.common.view.AutoSeekBar;

public final class TattooFilterDialog extends BaseDialog {
    public EditLabelCallbacks imageFilter;
    public TattooImageFilterAdapter adapter;
    public RecyclerView recyclerView;
    public AutoSeekBar seekBar;
    public int selectedIndex;
    // strength shown for a layer that has none stored yet
    public int defaultProgress;

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.seekBar = findViewById(R.id.seekBar);
        RecyclerView recycler = findViewById(R.id.recyclerView);
        this.recyclerView = recycler;
        // Orientation 0 is horizontal, and with reverseLayout false the items run left to right.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        TattooImageFilterAdapter tattooImageFilterAdapter = new TattooImageFilterAdapter();
        this.adapter = tattooImageFilterAdapter;
        this.recyclerView.setAdapter(tattooImageFilterAdapter);
        // The order of these calls sets the on-screen order, so moving a line moves the entry
        // without changing its id.
        this.adapter.addData(new IndexedText(0, getString(R.string.filter_original)));
        this.adapter.addData(new IndexedText(1, getString(R.string.filter_gray)));
        this.adapter.addData(new IndexedText(2, getString(R.string.filter_binary)));
        this.adapter.addData(new IndexedText(8, "Gamma1"));
        this.adapter.addData(new IndexedText(7, "Gamma2"));
        this.adapter.addData(new IndexedText(10, "Gamma3"));
        this.adapter.addData(new IndexedText(9, "Gamma4"));
        this.adapter.addData(new IndexedText(11, getString(R.string.filter_invert)));
        findViewById(R.id.ivClose).setOnClickListener(new TattooClickListener(this, 11));
        this.seekBar.setListener(new TaggedCallback(this, 27));
        // Stays hidden until something calls setSeekBarVisible(true).
        setSeekBarVisible(false);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.tattoo_dialog_image_filter;
    }

    public final void setSeekBarVisible(boolean visible) {
        if (visible) {
            this.seekBar.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the bar out of the layout, so the dialog shrinks instead of leaving blank
            // space.
            this.seekBar.setVisibility(View.GONE);
        }
    }

    public TattooFilterDialog(Context context) {
        super(context);
    }
}
