/*
 * For type 0, the shared edit view is sized to one page, styled and given the text, and a
 * LayoutReadyListener is registered so that the work continues once the view has laid out. Before
 * that, it refreshes the hosting fragment's preview, taking the large-text path above 2000
 * characters. The table-row constructor creates the second mode.
 */
package text;

import android.view.ViewGroup;
import android.widget.TextView;

import app.callback.CallbackAdapter;
import io.noties.markwon.ext.tables.TableRowSpan;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;

/**
 * Runnable with two modes set by the constructor. Type 0 re-lays out an editor's shared text view,
 * and type 1 is the markdown library's table-row relayout.
 */
public final class TextAdapterTask implements Runnable {
    /**
     * Either 0 or 1, fixed by which constructor ran; run() dispatches on it.
     */
    public final int type;
    public final Object target;
    /**
     * Holds a String page text for type 0 or a TableRowSpan.Cell for type 1, so it is typed as
     * Object.
     */
    public final Object payload;
    public final int position;
    public final int offset;

    public TextAdapterTask(TextEditAdapter textEditAdapter, String text, int position, int offset) {
        this.type = 0;
        this.target = textEditAdapter;
        this.payload = text;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams;
        switch (this.type) {
            case 0:
                TextEditAdapter adapter = (TextEditAdapter) this.target;
                CallbackAdapter callbackAdapter = adapter.callback;
                if (callbackAdapter != null) {
                    HorizontalTextFragment horizontalTextFragment = (HorizontalTextFragment) callbackAdapter.target;
                    if (horizontalTextFragment.binding != null) {
                        String pageText = horizontalTextFragment.text;
                        // Example: a 2500-character text takes refreshLargeText, while a null text
                        // or one of 2000 characters takes refreshPreview.
                        if (pageText == null || pageText.length() <= 2000) {
                            horizontalTextFragment.refreshPreview();
                        } else {
                            horizontalTextFragment.refreshLargeText();
                        }
                    }
                }
                String text = (String) this.payload;
                // With no text given, the adapter's joinText supplies the text to lay out.
                if (text == null) {
                    text = adapter.joinText();
                }
                ViewGroup.LayoutParams currentParams = adapter.sharedEditView.getLayoutParams();
                // Existing layout params are resized in place, and new ones are made only when the
                // view has none. Either way, the view gets the adapter's page width and height, so
                // its lines wrap as a page's would.
                if (currentParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(adapter.width, adapter.height);
                } else {
                    currentParams.width = adapter.width;
                    currentParams.height = adapter.height;
                    layoutParams = currentParams;
                }
                adapter.sharedEditView.setLayoutParams(layoutParams);
                // The style is applied before setText, so the layout that follows uses it.
                adapter.applyStyle();
                adapter.sharedEditView.getPaint();
                adapter.sharedEditView.setText(text);
                // The listener is added after the size and text are set, so it reacts to the
                // layout that these changes cause.
                adapter.sharedEditView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, text));
                return;
            default:
                // The table-row relayout step of the markdown library's TableRowSpan; the library
                // runs it on its own span, whose cells and layouts are private to it.
                throw new UnsupportedOperationException("markwon table row relayout step");
        }
    }

    public TextAdapterTask(TableRowSpan textPanel, int position, int offset, TableRowSpan.Cell textPanelItem) {
        this.type = 1;
        this.target = textPanel;
        this.payload = textPanelItem;
        this.position = position;
        this.offset = offset;
    }
}
