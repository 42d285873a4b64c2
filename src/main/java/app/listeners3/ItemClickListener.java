package app.listeners3;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.document.adapter.DocumentPreviewAdapter;
import com.pelvelix.newprint.print.adapter.ChoosePaperTypeAdapter;
import com.pelvelix.newprint.shippingpdf.adapter.CropPdfImagePreviewAdapter;
import com.pelvelix.newprint.tattoo.adapter.CropTattooImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.model3.NamedBitmap;
import model.Segment;

/**
 * Shared click handler for four list adapters; the kind field picks which branch runs and how the
 * untyped adapter and item fields are cast. Kind 0 toggles a preview page's selection and mirrors
 * it in the activity's page list. Kind 1 forwards a legend image click. Kind 2 and any other value
 * toggle a position in the adapter's TreeMap of selections and refresh that row with a payload.
 * The casts are unchecked, so the constructor arguments must match the kind or a
 * ClassCastException follows on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final Object adapter;
    public final int position;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // --- DocumentPreviewAdapter ---
                int mode = DocumentPreviewAdapter.DEFAULT_MODE;
                DocumentPreviewAdapter adapter = (DocumentPreviewAdapter)this.adapter;
                Segment item = (Segment)this.item;
                // Flip the flag first, then refresh the row so its view shows the new state.
                item.selected = !item.selected;
                adapter.notifyItemChanged(this.position);
                DocumentPreviewActivity activity = adapter.previewActivity;
                // With no attached activity only the item flag and row change; the page list is
                // untouched.
                if (activity != null) {
                    boolean selected = item.selected;
                    ArrayList items = activity.pages;
                    if (selected) {
                        // The contains check keeps the page list free of duplicates if the same
                        // page is added twice.
                        if (!items.contains(item)) {
                            items.add(item);
                        }
                    } else {
                        items.remove(item);
                    }
                }
                return;
            }
            case 1: {
                // --- ChoosePaperTypeAdapter ---
                List bitmapUrl = (List)this.item;
                // In this kind the adapter field holds the ImageView and the item field holds the
                // image URL list.
                ImageView imageView = (ImageView)this.adapter;
                ChoosePaperTypeAdapter.legendImageClicked(imageView, bitmapUrl, this.position, v);
                return;
            }
            case 2: {
                // --- CropPdfImagePreviewAdapter ---
                CropPdfImagePreviewAdapter adapter = (CropPdfImagePreviewAdapter)this.adapter;
                int position = this.position;
                TreeMap selectedItems = adapter.selectedMap;
                // A key's presence means selected: a second click removes it, otherwise the item
                // is stored under that position, kept sorted by the TreeMap.
                if (selectedItems.containsKey(position)) {
                    selectedItems.remove(position);
                } else {
                    selectedItems.put(position, (String)this.item);
                }
                // A non-null payload lets RecyclerView rebind the row partially instead of fully
                // redrawing it.
                adapter.notifyItemChanged(position, "");
                return;
            }
            default: {
                // --- CropTattooImagePreviewAdapter ---
                CropTattooImagePreviewAdapter adapter = (CropTattooImagePreviewAdapter)this.adapter;
                int position = this.position;
                TreeMap itemPositions = adapter.itemPositions;
                if (itemPositions.containsKey(position)) {
                    itemPositions.remove(position);
                } else {
                    // Same toggle as kind 2, but the stored value is a NamedBitmap rather than a
                    // String.
                    itemPositions.put(position, (NamedBitmap)this.item);
                }
                adapter.notifyItemChanged(position, "");
                return;
            }
        }
    }

    public ItemClickListener(int position, int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Argument order differs from the other constructor; both fill the same four fields.
     */
    public ItemClickListener(BaseQuickAdapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
