/*
 * Runs after the editor's pages are re-flowed: it trims surplus pages, notifies the adapter of the
 * changed rows, and refreshes the hosting fragment's preview while its binding still exists.
 */
package text;

import app.callback.CallbackAdapter;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;

public final class TextListRefresher implements Runnable {
    public final TextEditAdapter adapter;
    public final int limit;
    public final int offset;
    public final int changedFrom;

    public TextListRefresher(TextEditAdapter textEditAdapter, int limit, int offset, int changedFrom) {
        this.adapter = textEditAdapter;
        this.limit = limit;
        this.offset = offset;
        this.changedFrom = changedFrom;
    }

    @Override
    public final void run() {
        int defaultValue = TextEditAdapter.DEFAULT_VALUE;
        TextEditAdapter textEditAdapter = this.adapter;
        // Drop trailing pages beyond the kept range
        if (textEditAdapter.getData().size() > this.limit) {
            // Pages are removed from the end down to index limit + offset, so lower indices stay
            // valid during removal. Example: with 7 pages, limit 4 and offset 1, indices 6 and 5
            // are removed, leaving 5 pages.
            for (int size = textEditAdapter.getData().size() - 1; size >= this.limit + this.offset; size--) {
                textEditAdapter.removeAt(size);
            }
        }
        int start = this.changedFrom;
        // A negative start or a list of at most two pages gets a full refresh. Otherwise only the
        // rows from changedFrom to the end are re-bound.
        if (start < 0 || textEditAdapter.getData().size() <= 2) {
            textEditAdapter.notifyDataSetChanged();
        } else {
            textEditAdapter.notifyItemRangeChanged(start, textEditAdapter.getData().size() - start);
        }
        CallbackAdapter callbackAdapter = textEditAdapter.callback;
        if (callbackAdapter != null) {
            HorizontalTextFragment horizontalTextFragment = (HorizontalTextFragment) callbackAdapter.target;
            if (horizontalTextFragment.binding != null) {
                horizontalTextFragment.refreshPreview();
            }
        }
    }
}
