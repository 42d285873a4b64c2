package text;

import android.text.Layout;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;

import java.util.ArrayList;

/**
 * Splits text into pages once the adapter's shared view has laid it out at one page's size: a
 * page takes lines while they fit in the page height, as the row editor's overflow check counts
 * them. The pages replace the rows from position on, and TextListRefresher then drops the rows
 * left over after them and redraws from position.
 */
public final class AdjustmentsListener implements Runnable {
    public final LayoutReadyListener listener;
    public final String text;
    public final int position;
    public final int offset;

    public AdjustmentsListener(LayoutReadyListener listener, String text, int position, int offset) {
        this.listener = listener;
        this.text = text;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        TextEditAdapter adapter = (TextEditAdapter) listener.task.target;
        ArrayList<String> pages = splitPages(adapter.sharedEditView.getLayout(), text, adapter.height);
        adapter.handler.post(() -> {
            for (int i = 0; i < pages.size(); i++) {
                int row = offset + i;
                if (row < adapter.getData().size()) {
                    adapter.getData().set(row, pages.get(i));
                } else {
                    adapter.addData(pages.get(i));
                }
            }
            new TextListRefresher(adapter, pages.size(), offset, position).run();
        });
    }

    /**
     * One page per run of lines whose height fits in pageHeight; a single line taller than the
     * page still gets a page of its own. No layout or no text gives one page holding the text.
     */
    public static ArrayList<String> splitPages(Layout layout, String text, int pageHeight) {
        ArrayList<String> pages = new ArrayList<>();
        if (layout == null || text.isEmpty() || layout.getText().length() != text.length()) {
            pages.add(text);
            return pages;
        }
        int firstLine = 0;
        int pageStart = 0;
        for (int line = 1; line < layout.getLineCount(); line++) {
            if (layout.getLineBottom(line) - layout.getLineTop(firstLine) > pageHeight) {
                int cut = layout.getLineStart(line);
                pages.add(text.substring(pageStart, cut));
                pageStart = cut;
                firstLine = line;
            }
        }
        pages.add(text.substring(pageStart));
        return pages;
    }
}
