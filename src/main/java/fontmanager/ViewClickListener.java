package fontmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.font.FontManagerActivity;

/**
 * Buttons of the font manager: 0 returns the selected font id under "id" (the key every caller
 * reads back), 1 leaves without a choice, 2 switches deleting of downloaded fonts on or off.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final FontManagerActivity activity;
    private final int action;

    public ViewClickListener(FontManagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intent data = new Intent();
                data.putExtra("id", activity.fontView.adapter.selectedFontId);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            case 1:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            default:
                boolean editing = !activity.titleView.isSelected();
                activity.titleView.setSelected(editing);
                activity.fontView.setEdit(editing);
                break;
        }
    }
}
