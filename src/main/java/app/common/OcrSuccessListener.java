/*
 * Joins recognized text blocks in order, one per line, trims the ends and passes the string to
 * callback.onScanResult. Blocks "A" and "B" become "A\nB"; no blocks give an empty string.
 */
package app.common;

import android.util.Log;

import app.dispatch3.NewA4HomeCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

public final class OcrSuccessListener implements OnSuccessListener {

	public final NewA4HomeCallback callback;

	public OcrSuccessListener(NewA4HomeCallback aCallback) {
		callback = aCallback;
	}

	@Override
	public final void onSuccess(Object text) {
		Text recognized = (Text) text;
		StringBuilder result = new StringBuilder();
		for (Text.TextBlock block : recognized.getTextBlocks()) {
			result.append(block.getText());
			result.append("\n");
		}
		Log.i("OcrManager", "success " + result.toString().trim());
		String resultText = result.toString().trim();
		callback.onScanResult(resultText);
	}
}
