package app.labelui;

import android.view.View;

import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.pelvelix.newprint.label.LabelTemplateSearchActivity;

/**
 * Click listener for the template home screen. Kind 0 closes it; any other kind opens template
 * search.
 */
public final class TemplateHomeClickListener implements View.OnClickListener {
    public final LabelTemplateHomeActivity activity;
    public final int kind;

    public TemplateHomeClickListener(LabelTemplateHomeActivity labelTemplateHomeActivity, int kind) {
        this.kind = kind;
        this.activity = labelTemplateHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LabelTemplateHomeActivity labelTemplateHomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                labelTemplateHomeActivity.finish();
                return;
            default:
                labelTemplateHomeActivity.startActivity(LabelTemplateSearchActivity.class);
                return;
        }
    }
}
