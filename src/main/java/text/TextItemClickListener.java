/*
 * Click handler for a page row in the text editor's page list: type 0 removes the tapped page, and
 * any other type inserts an empty page after it. Both branches take the page from the clicked
 * view's current adapter position and act through the hosting HorizontalTextFragment's adapter,
 * reached via the callback. With no callback, nothing happens.
 */
package text;

import android.view.View;

import app.callback.CallbackAdapter;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;

public final class TextItemClickListener implements View.OnClickListener {
    public final int type;
    public final TextEditAdapter adapter;
    public final String text;

    public TextItemClickListener(TextEditAdapter textEditAdapter, String text, int type) {
        this.type = type;
        this.adapter = textEditAdapter;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextEditAdapter textEditAdapter = this.adapter;
                CallbackAdapter callbackAdapter = textEditAdapter.callback;
                if (callbackAdapter != null) {
                    // The page is the tapped row's, read now: its text, taken at the bind, may
                    // since have been typed over, and two pages may hold the same text.
                    int itemPosition = textEditAdapter.getRecyclerView().findContainingViewHolder(view).getBindingAdapterPosition();
                    HorizontalTextFragment horizontalTextFragment = (HorizontalTextFragment) callbackAdapter.target;
                    // A negative position means the row has already left the list, so nothing is
                    // removed.
                    if (itemPosition >= 0) {
                        horizontalTextFragment.adapter.removeAt(itemPosition);
                    }
                    // When a single page remains, row 0 is re-bound so it reflects being the only
                    // page.
                    if (horizontalTextFragment.adapter.getItemCount() == 1) {
                        horizontalTextFragment.adapter.notifyItemChanged(0);
                        return;
                    }
                    return;
                }
                return;
            default:
                TextEditAdapter adapter = this.adapter;
                CallbackAdapter callback = adapter.callback;
                if (callback != null) {
                    int itemPosition = adapter.getRecyclerView().findContainingViewHolder(view).getBindingAdapterPosition();
                    // A negative position means the row has already left the list, so no page is
                    // added.
                    if (itemPosition < 0) {
                        return;
                    }
                    HorizontalTextFragment horizontalTextFragment = (HorizontalTextFragment) callback.target;
                    // Example: clicking page 1 of 3 inserts an empty page at index 2, then
                    // re-binds 4 − 1 = 3 rows starting at 1, so every row from the click onward
                    // refreshes after the shift.
                    horizontalTextFragment.adapter.addData(itemPosition + 1, "");
                    TextEditAdapter pageAdapter = horizontalTextFragment.adapter;
                    pageAdapter.notifyItemRangeChanged(itemPosition, pageAdapter.getItemCount() - itemPosition);
                    return;
                }
                return;
        }
    }
}
