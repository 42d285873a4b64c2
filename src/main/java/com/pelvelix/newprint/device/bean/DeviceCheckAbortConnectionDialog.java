/*
 * Dialog that shows a message built from two string resources. The second part is a tappable span
 * that copies its own text to the clipboard and shows a toast. The confirm button closes the
 * dialog and then notifies the callback.
 */
package com.pelvelix.newprint.device.bean;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.lang.ref.WeakReference;

public class DeviceCheckAbortConnectionDialog extends BaseDialog {

    private Callback callback;
    private TextView tvMessage;

    public DeviceCheckAbortConnectionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvMessage = findViewById(R.id.tv_message);
        String text1 = getString(R.string.app_device_non_our_company);
        String text2 = getString(R.string.app_contact_email);
        // The span runs from the end of text1 to the end of the joined string, so it covers
        // exactly text2. For example, with a 10-character text1 and a 5-character text2 it spans
        // indices 10 to 15, end excluded. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // out of the span.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text1 + text2);
        ClickSpanCallback clickStackClass = new ClickSpanCallback(getContext(), text2);
        spannable.setSpan(clickStackClass, text1.length(),
                text1.length() + text2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannable);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it, onClick
        // never fires.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setHintTextColor(getContext().getColor(android.R.color.transparent));

        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dismiss();
            if (null != callback) {
                callback.onResult();
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_device_abort_connection;
    }

    public interface Callback {
        void onResult();
    }

    private static class ClickSpanCallback extends ClickableSpan {

        /**
         * Held weakly so that the span, which the TextView's text keeps alive, does not keep the
         * context alive on its own.
         */
        private WeakReference<Context> refContext;
        private String title;

        public ClickSpanCallback(Context context, String title) {
            refContext = new WeakReference<>(context);
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Uses the tapped view's context rather than the weak reference, so copying still
            // works after the stored context has been cleared.
            Context context = widget.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(title);
            Toast.makeText(context, R.string.txt_copy_email, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // If the weak context has been cleared, the paint is left as it is, and the span draws
            // like the text around it.
            Context context = refContext.get();
            if (null != context) {
                ds.setColor(context.getResources().getColor(R.color.color_0670e8));
                ds.setUnderlineText(false);
            }
        }
    }
}
