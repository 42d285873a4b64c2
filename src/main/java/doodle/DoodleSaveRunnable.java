package doodle;

import com.dorvivia.api.ApiHelper;
import com.pelvelix.newprint.label.LabelTemplateHomeActivity;

import app.labelui.TemplateHomeCategoryCallback;

/**
 * Deferred work posted by the label template home; kind 1 loads the template categories, whose
 * result fills the category row and preselects the first one.
 */
public final class DoodleSaveRunnable implements Runnable {
    public final LabelTemplateHomeActivity activity;
    public final int kind;

    public DoodleSaveRunnable(LabelTemplateHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showLoadingDialog();
        ApiHelper.getInstance().getTemplateCategoryList(activity.mContext, new TemplateHomeCategoryCallback(activity));
    }
}
