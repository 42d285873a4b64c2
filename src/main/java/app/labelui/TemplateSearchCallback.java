/*
 * Drives the template search screen. Submitting a keyword from the edit field shows the loading
 * dialog and requests the template list. The reply comes back to a new instance with kind 2, which
 * replaces the adapter's list. Tapping a result opens the label editor with that CloudData and
 * closes search. Focus changes show or hide the clear button. kind has no effect, because both
 * branches of onResult and of onError do the same thing.
 */
package app.labelui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.pelvelix.newprint.label.LabelTemplateSearchActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.CloudData;

import app.imageview.EditFieldCallback;

import java.util.List;

public final class TemplateSearchCallback implements EditFieldCallback, OnItemClickListener, OnResultCallback {
    public final LabelTemplateSearchActivity activity;
    public final int kind;

    public TemplateSearchCallback(LabelTemplateSearchActivity labelTemplateSearchActivity, int kind) {
        this.kind = kind;
        this.activity = labelTemplateSearchActivity;
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onError(int code, String message) {
        // Both branches only dismiss the loading dialog.
        switch (this.kind) {
            case 2:
                this.activity.dismissLoadingDialog();
                break;
            default:
                this.activity.dismissLoadingDialog();
                break;
        }
    }

    @Override // app.imageview.EditFieldCallback
    public void onTextEdited(String text) {
    }

    @Override // app.imageview.EditFieldCallback
    public void onFocusedWithText(boolean showClear) {
        // The clear button is visible only while onFocusedWithText reports true; 0 and 8 are View.VISIBLE
        // and View.GONE.
        this.activity.clearButton.setVisibility(showClear ? 0 : 8);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        LabelTemplateSearchActivity labelTemplateSearchActivity = this.activity;
        CloudData item = labelTemplateSearchActivity.adapter.getItem(position);
        Context context = labelTemplateSearchActivity.mContext;
        Intent intent = new Intent(context, (Class<?>) LabelEditorActivity.class);
        // The chosen item is passed to the editor under the key "data".
        intent.putExtra("data", item);
        context.startActivity(intent);
        // Finishing after the editor starts removes search from the back stack, so leaving the
        // editor does not return here.
        labelTemplateSearchActivity.finish();
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onResult(int code, Object result) {
        switch (this.kind) {
            case 2:
                // The result list, including null, replaces the adapter's contents.
                List list = (List) result;
                LabelTemplateSearchActivity labelTemplateSearchActivity = this.activity;
                labelTemplateSearchActivity.dismissLoadingDialog();
                labelTemplateSearchActivity.adapter.setList(list);
                break;
            default:
                List list2 = (List) result;
                LabelTemplateSearchActivity labelTemplateSearchActivity2 = this.activity;
                labelTemplateSearchActivity2.dismissLoadingDialog();
                labelTemplateSearchActivity2.adapter.setList(list2);
                break;
        }
    }

    @Override // app.imageview.EditFieldCallback
    public void onResult(String keyword) {
        LabelTemplateSearchActivity labelTemplateSearchActivity = this.activity;
        labelTemplateSearchActivity.showLoadingDialog();
        // A new instance with kind 2 receives the reply rather than this instance.
        ApiHelper.getInstance().getTemplateList(labelTemplateSearchActivity.mContext, keyword, 1, new TemplateSearchCallback(labelTemplateSearchActivity, 2));
    }
}
