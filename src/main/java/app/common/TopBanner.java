package app.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.RunnableDispatcher;
import com.pelvelix.newprint.R;

/** @noinspection ALL*/
public final class TopBanner {
	public final FragmentActivity activity;

	public TopBanner(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Adds a full-width, wrap-height banner over the content view. It stays invisible until the
	 * posted task runs after layout, when its height is known.
	 */
	public void show(String tipId) {
		// @formatter:off
		Activity host = activity;
		View view = LayoutInflater.from(host).inflate(R.layout.top_banner_layout, (ViewGroup) null);
		ViewGroup content = (ViewGroup) host.findViewById(Window.ID_ANDROID_CONTENT);
		((TextView) view.findViewById(R.id.banner_msg_txt)).setText(tipId);
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
		content.addView(view, params);
		view.setVisibility(View.INVISIBLE);
		// Each call overwrites these fields, so only the latest banner can be reached through
		// them.
		bannerView = view;
		container = content;
		RunnableDispatcher showTask = new RunnableDispatcher(view, 20);
		content.post(showTask);
		// It lies over the top of the page until the permission answer slides it away; a tap
		// slides it away the same way, so it can't keep covering what is under it.
		view.setOnClickListener(v -> new RunnableDispatcher(this, 21).run());
	}


	public View bannerView;
	public ViewGroup container;
}
