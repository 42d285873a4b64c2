/*
 * Requests the FAQ list for a FAQFragment and shows the outcome, following the same pattern as
 * AppGuideVideoLoader: reload hands a new loader as the callback, and its onResult or onError
 * updates the fragment.
 */
package app.weltedor;

import app.imageview.Reloadable;

import com.pelvelix.newprint.userguide.fragment.FAQFragment;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.common.view.EmptyView;

import java.util.List;

public final class FaqLoader implements Reloadable, OnResultCallback {

    public final FAQFragment fragment;

    public FaqLoader(FAQFragment fAQFragment) {
        this.fragment = fAQFragment;
    }

    @Override // app.imageview.Reloadable
    public final void reload() {
        FAQFragment fAQFragment = this.fragment;
        // Without a binding, no request is made.
        if (fAQFragment.binding == null) {
            return;
        }
        ApiHelper.getInstance().getFaq(fAQFragment.context, new FaqLoader(fAQFragment));
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        // Failure uses state 2, as AppGuideVideoLoader does.
        this.fragment.faqBinding.emptyView.setCurrentState(2);
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        List list = (List) result;
        FAQFragment fAQFragment = this.fragment;
        EmptyView emptyView = fAQFragment.faqBinding.emptyView;
        // Content shows when the answer holds questions, the empty state otherwise.
        if (list != null && !list.isEmpty()) {
            emptyView.setCurrentState(4);
        } else {
            emptyView.setCurrentState(3);
        }
        // Unlike AppGuideVideoLoader, the adapter is filled after the state is set, and it
        // receives the list even when the list is null.
        fAQFragment.faqAdapter.setList(list);
    }
}
