/*
 * Handles the tattoo menu's buttons by action code: 0 closes the menu activity, and any other
 * value starts the data record editor.
 */
package app.tattoo.ai;

import android.view.View;

import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooMenuActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;

    public final TattooMenuActivity menu;
    public MenuClickListener(TattooMenuActivity a, int c) {
        action = c;
        menu = a;
    }

    @Override
    public final void onClick(View v) {
        int i = TattooMenuActivity.$stable;
        TattooMenuActivity a = menu;
        switch (action) {
            case 0: {
                a.finish();
                break;
            }
            default: {
                a.startActivity(TattooEditorDataRecordActivity.class);
                break;
            }
        }
    }
}
