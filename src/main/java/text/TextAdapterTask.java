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
    public final int type;
    public final Object target;
    public final Object payload;
    public final int position;
    public final int offset;

    public TextAdapterTask(TextEditAdapter textEditAdapter, String str, int position, int offset) {
        this.type = 0;
        this.target = textEditAdapter;
        this.payload = str;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams;
        switch (this.type) {
            case 0:
                TextEditAdapter textEditAdapter2 = (TextEditAdapter) this.target;
                CallbackAdapter callbackAdapter = textEditAdapter2.callback;
                if (callbackAdapter != null) {
                    HorizontalTextFragment horizontalTextFragment = (HorizontalTextFragment) callbackAdapter.target;
                    if (horizontalTextFragment.binding != null) {
                        String str = horizontalTextFragment.text;
                        // Texts over 2000 characters use refreshLargeText instead of
                        // refreshPreview. A null text counts as short.
                        if (str == null || str.length() <= 2000) {
                            horizontalTextFragment.refreshPreview();
                        } else {
                            horizontalTextFragment.refreshLargeText();
                        }
                    }
                }
                String str2 = (String) this.payload;
                // A null payload means the whole text is rebuilt from the adapter's pages.
                if (str2 == null) {
                    str2 = textEditAdapter2.joinText();
                }
                // The shared view is sized to the page first, so the text set below is laid out
                // within the page bounds.
                ViewGroup.LayoutParams layoutParams2 = textEditAdapter2.sharedEditView.getLayoutParams();
                if (layoutParams2 == null) {
                    layoutParams = new ViewGroup.LayoutParams(textEditAdapter2.width, textEditAdapter2.height);
                } else {
                    layoutParams2.width = textEditAdapter2.width;
                    layoutParams2.height = textEditAdapter2.height;
                    layoutParams = layoutParams2;
                }
                textEditAdapter2.sharedEditView.setLayoutParams(layoutParams);
                textEditAdapter2.applyStyle();
                textEditAdapter2.sharedEditView.getPaint();
                textEditAdapter2.sharedEditView.setText(str2);
                // Measurement continues in LayoutReadyListener after the view's next layout pass,
                // not here.
                textEditAdapter2.sharedEditView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, str2));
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
