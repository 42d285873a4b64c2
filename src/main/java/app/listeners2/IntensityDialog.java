/*
 * Bottom-anchored dialog holding an integer intensity that the decrease and increase buttons
 * change through StepperClickListener. After each change, updateValue shows the number. When an
 * editor host is attached, it also writes the number into the activity's drawOptions and
 * invalidates the preview so it redraws. With no host, only the label changes.
 */
package app.listeners2;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import app.scan2.ImageHomeCallbacks;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;

public final class IntensityDialog extends BaseDialog {
    public StyleTextView valueText;
    /**
     * Starts at 0; StepperClickListener keeps it from going below 0 but sets no upper bound.
     */
    public int value;
    public ImageHomeCallbacks editorHost;

    public IntensityDialog(final Context context) {
        super(context);
    }

    public void updateValue() {
        // MessageFormat formats numbers with grouping, so 1234 shows as 1,234 in an English
        // locale.
        valueText.setText(MessageFormat.format("{0}", value));
        if (editorHost != null) {
            ImageHomeActivity activity = editorHost.activity;
            activity.drawOptions.intensity = value;
            activity.previewView.invalidate();
        }
    }

    public int setLayoutResId() {
        return R.layout.widget_intensity_dialog;
    }

    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void initViewsOld() {
        super.initViewsOld();
        valueText = findViewById(R.id.dialogValue);
        findViewById(R.id.dialogClose).setOnClickListener(new StepperClickListener(this, 0));
        findViewById(R.id.dialogDecrease).setOnClickListener(new StepperClickListener(this, 1));
        findViewById(R.id.dialogIncrease).setOnClickListener(new StepperClickListener(this, 2));
    }

    public boolean canTouchOutSide() {
        return true;
    }
}
