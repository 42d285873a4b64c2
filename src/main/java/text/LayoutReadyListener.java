/*
 * Waits for the shared edit view's next layout after TextAdapterTask has set its text. It then
 * removes itself from the view tree observer, so it fires once, and queues an AdjustmentsListener
 * on the TaskExecutor with the text and the task's position and offset.
 */
package text;

import android.view.ViewTreeObserver;

import app.callback5.TaskExecutor;

import com.pelvelix.newprint.text.adapter.TextEditAdapter;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextAdapterTask task;
    public final String text;

    public LayoutReadyListener(TextAdapterTask textAdapterTask, String text) {
        this.task = textAdapterTask;
        this.text = text;
    }

    @Override
    public final void onGlobalLayout() {
        TextAdapterTask textAdapterTask = this.task;
        ((TextEditAdapter) textAdapterTask.target).sharedEditView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TaskExecutor.getInstance().execute(new AdjustmentsListener(this, this.text, textAdapterTask.position, textAdapterTask.offset));
    }
}
