/*
 * Handles clicks on rows of the AI assistant record list, with kind choosing the action. Kind 0
 * opens AiAssistantRecordDetailActivity with the row's record under the "data" extra. Any other
 * kind asks the server to delete the record: it shows a loading dialog and passes the activity and
 * the row position to a MultiCallback. Nothing happens when the adapter has no load listener.
 */
package app.dralator;

import app.device.callbacks.MultiCallback;

import ai.assistant.DralaTorLoadListener;

import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity;
import com.pelvelix.newprint.exampaper.AiAssistantRecordDetailActivity;
import com.pelvelix.newprint.exampaper.adapter.AiAssistantRecordAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.DralaTorBean;
import com.dorvivia.common.base.BaseActivity;

import chat.message.ChatMessage;

public final class DralaTorClickListener implements View.OnClickListener {

    public final AiAssistantRecordAdapter adapter;

    /**
     * 0 opens the detail screen; any other value deletes the record.
     */
    public final int kind;
    /**
     * The row's record, captured when the listener is built. It may be null, and only the delete
     * path checks for that.
     */
    public final ChatMessage record;

    public DralaTorClickListener(AiAssistantRecordAdapter aiAssistantRecordAdapter, ChatMessage chatMessage, int kind) {
        this.kind = kind;
        this.adapter = aiAssistantRecordAdapter;
        this.record = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's rows are ChatMessage, a DralaTorBean that carries the record id.
        ChatMessage dralaTorBean = this.record;
        AiAssistantRecordAdapter aiAssistantRecordAdapter = this.adapter;
        switch (kind) {
            case 0:
                DralaTorLoadListener recordLoadListener = aiAssistantRecordAdapter.getLoadListener();
                if (recordLoadListener != null) {
                    aiAssistantRecordAdapter.getItemPosition(dralaTorBean);
                    BaseActivity baseActivity = recordLoadListener.activity;
                    Intent intent = new Intent(baseActivity.mContext, (Class<?>) AiAssistantRecordDetailActivity.class);
                    intent.putExtra("data", dralaTorBean);
                    baseActivity.mContext.startActivity(intent);
                    return;
                }
                return;
            default:
                DralaTorLoadListener recordLoadListener2 = aiAssistantRecordAdapter.getLoadListener();
                if (recordLoadListener2 != null) {
                    // The position is read before the request starts and is handed to the callback
                    // together with its own kind value, 5.
                    int itemPosition = aiAssistantRecordAdapter.getItemPosition(dralaTorBean);
                    if (dralaTorBean != null) {
                        String id = dralaTorBean.getId();
                        // Without an id there is nothing to delete, so no dialog is shown and no
                        // request is sent.
                        if (id != null) {
                            AiAssistantRecordActivity aiAssistantRecordActivity = recordLoadListener2.activity;
                            aiAssistantRecordActivity.showLoadingDialog();
                            ApiHelper.getInstance().deleteAiAssistantRecord(recordLoadListener2.activity.mContext, id, new MultiCallback(aiAssistantRecordActivity, itemPosition, 5));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
