/*
 * Runs ML Kit on-device text recognition on a bitmap and reports back through listeners tied to
 * the activity kept by getInstance. Each recognize call builds a fresh recognizer for the current
 * app language and closes it when its task completes. Success goes to OcrSuccessListener, failure
 * to a TaggedCallbackRouter around the same callback, and cancellation to a MultiListener.
 * Listeners registered with an activity are dropped when that activity stops, so later results are
 * not delivered to them; the close listener has no activity and runs regardless.
 */
package app.common;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.compat2.LanguageManager;
import app.dispatch3.NewA4HomeCallback;
import app.evmevel.TaggedCallbackRouter;
import com.pelvelix.newprint.language.Language;
import com.dorvivia.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;

import listeners.MultiListener;

/**
 * This is a process-wide singleton. The most recent activity passed is kept, and every task listener is
 * bound to it.
 */
public final class OcrManager {

	public static   OcrManager          instance;
	public TextRecognizer recognizer;
	public static final String          TAG = "OcrManager";
	public FragmentActivity activity;

	/**
	 * synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized OcrManager getInstance(FragmentActivity activity) {
		// Later calls replace the kept activity with their activity argument.
		if (OcrManager.instance == null) {
			OcrManager manager = new OcrManager();
			manager.activity = activity;
			instance = manager;
		}
		instance.activity = activity;

		return instance;
	}

	public final void recognize(Bitmap bitmap, NewA4HomeCallback callback) {
		InputImage image = InputImage.fromBitmap(bitmap, 0);
		String instruction = Api.getLanguage();
		Language language = LanguageManager.language;
		// 韩语使用韩文识别器，其余使用中文识别器
		if ("hg".equals(instruction)) {
			KoreanTextRecognizerOptions options = new KoreanTextRecognizerOptions.Builder().build();
			this.recognizer = TextRecognition.getClient(options);
		} else {
			ChineseTextRecognizerOptions options = (new ChineseTextRecognizerOptions.Builder()).build();
			this.recognizer = TextRecognition.getClient(options);
		}

		FragmentActivity host = activity;
		Task<Text> task = recognizer.process(image).addOnSuccessListener(host, new OcrSuccessListener(callback));
		// Captured locally because a later recognize call replaces the field before this task
		// ends, and closing the field would shut the newer recognizer.
		final TextRecognizer used = recognizer;
		task.addOnCompleteListener(t -> used.close());

		FragmentActivity host2 = activity;
		TaggedCallbackRouter router = new TaggedCallbackRouter(callback, 18);
		task = task.addOnFailureListener(host2,  router);

		FragmentActivity host3 = activity;
		MultiListener cancelListener = new MultiListener(6);
		task = task.addOnCanceledListener(host3, cancelListener);
		// Logged right after submission, so it shows the pending task, not recognized text.
		Log.i("OcrManager", "success " + task.toString());
	}
}
