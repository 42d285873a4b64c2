package text;

import android.view.MotionEvent;
import android.view.View;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;

public final class TextEditTouchListener implements View.OnTouchListener {
    public final TextEditAdapter adapter;
    public final String text;

    public TextEditTouchListener(TextEditAdapter textEditAdapter, String text) {
        this.adapter = textEditAdapter;
        this.text = text;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextEditAdapter textEditAdapter = this.adapter;
        // Resetting cursorPosition and marking this page as focused tells later edits which page
        // is active. Returning false leaves the touch to the EditText itself. The page is the
        // touched row's: its text, taken at the bind, may since have been typed over.
        textEditAdapter.cursorPosition = -1;
        textEditAdapter.focusPosition = textEditAdapter.getRecyclerView().findContainingViewHolder(view).getBindingAdapterPosition();
        return false;
    }
}
