/*
 * Click listener for template search. Kind 0 closes the screen; any other kind empties the search
 * input.
 */
package app.labelui;

import android.view.View;

import com.pelvelix.newprint.label.LabelTemplateSearchActivity;

public final class TemplateSearchClickListener implements View.OnClickListener {
    public final LabelTemplateSearchActivity activity;
    public final int kind;

    public TemplateSearchClickListener(LabelTemplateSearchActivity labelTemplateSearchActivity, int kind) {
        this.kind = kind;
        this.activity = labelTemplateSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.searchInput.setText("");
                return;
        }
    }
}
