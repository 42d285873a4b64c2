/*
 * Text watcher shared by two owners, selected by type. With type 0 it keeps a multi-page text
 * editor's page list in step with the page being edited. Any other type parses typed numbers into
 * an AddSubNumberView. For type 0, afterTextChanged removes the first emoji match, then either
 * stores the text as the focused page or, when the text no longer fits the page height, joins it
 * with every following page and posts the merged text to the adapter to re-flow. For other types,
 * onTextChanged checks the number against the view's range and places the caret.
 */
package text;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import canvas.ValueFormatter;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.pelvelix.newprint.text.adapter.TextEditAdapter;
import com.dorvivia.common.view.DrawableEditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EditTextWatcher implements TextWatcher {
  public final EditText editText;
  public final Object owner;
  public final int type;

  public EditTextWatcher(Object owner, EditText editText, int type) {
    this.type = type;
    this.owner = owner;
    this.editText = editText;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    switch (this.type) {
      case 0:
        TextEditAdapter textEditAdapter = (TextEditAdapter)this.owner;
        String content = editable.toString();
        // Remove emoji and pictographic symbols
        Matcher emojiMatcher = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]").matcher(content);
        if (emojiMatcher.find()) {
          // Deletes the matched UTF-16 units of the first emoji or symbol found.
          editable.delete(emojiMatcher.start(), emojiMatcher.end());
        }
        // The builder is taken after the deletion, so the stored page text never holds the removed
        // match. Each call removes one match, and the delete re-enters this watcher, which removes
        // any further matches one by one.
        StringBuilder builder = new StringBuilder(editable.toString());
        DrawableEditTextView drawableEditTextView = (DrawableEditTextView)this.editText;
        // A single line is not checked for overflow. From the second line on, the bottom of the
        // last line is compared with the adapter's page height.
        if (drawableEditTextView.getLineCount() > 1) {
          Rect rect = new Rect(0, 0, 0, 0);
          drawableEditTextView.getLayout().getLineBounds(drawableEditTextView.getLineCount() - 1, rect);
          if (rect.bottom > textEditAdapter.height) {
            // The caret position is saved on the adapter before the re-flow is posted.
            textEditAdapter.cursorPosition = drawableEditTextView.getSelectionStart();
            // Example: with pages [A, B, C] and focus 0, the overflowing page text is followed by
            // B and C in one string, posted for refresh from page 0.
            for (int i = textEditAdapter.focusPosition + 1; i < textEditAdapter.getData().size(); i++) {
              builder.append((String)textEditAdapter.getData().get(i));
            }
            String merged = builder.toString();
            int focusPosition2 = textEditAdapter.focusPosition;
            textEditAdapter.postRefresh(focusPosition2, focusPosition2, merged);
          } else if (textEditAdapter.getData().size() > textEditAdapter.focusPosition && textEditAdapter.focusPosition >= 0) {
            textEditAdapter.getData().set(textEditAdapter.focusPosition, builder.toString());
          }
        } else if (textEditAdapter.getData().size() > textEditAdapter.focusPosition && textEditAdapter.focusPosition >= 0) {
          textEditAdapter.getData().set(textEditAdapter.focusPosition, builder.toString());
        }
        return;
      default:
        return;
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    switch (this.type) {
      default:
    } 
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    String text;
    switch (this.type) {
      case 0:
        return;
      default:
        // For other types the owner must be an AddSubNumberView, and the value is applied only
        // while its updatingText flag is set.
        AddSubNumberView addSubNumberView = (AddSubNumberView)this.owner;
        if (!addSubNumberView.updatingText)
          return; 
        if (charSequence == null) {
          text = "";
        } else {
          text = charSequence.toString().trim();
        } 
        // Partial input such as "-", "." or "-." is left for the user to finish rather than
        // parsed.
        if (text.isEmpty() || "-".equals(text) || ".".equals(text) || "-.".equals(text))
          return; 
        ValueFormatter valueFormatter = addSubNumberView.valueFormatter;
        Float value;
        // A formatter, when present, does the parsing in place of Float.parseFloat. Without one,
        // text that cannot be parsed is ignored.
        if (valueFormatter != null) {
          value = valueFormatter.textToValue(text);
        } else {
          try {
            value = Float.parseFloat(text);
          } catch (NumberFormatException numberFormatException) {
            return;
          } 
        } 
        // A value outside minValue..maxValue is not applied, and the text stays as typed.
        if (value >= addSubNumberView.minValue && value <= addSubNumberView.maxValue) {
          addSubNumberView.updateValue(value, false, true);
          // The caret goes just after the inserted characters: start 2 with count 1 gives 3. When
          // that would reach or pass the end, the caret is placed at the text length.
          start += count;
          if (start < this.editText.getText().toString().length()) {
            this.editText.setSelection(start);
          } else {
            EditText editText = this.editText;
            editText.setSelection(editText.getText().toString().length());
          } 
        }
    }
  }
}
