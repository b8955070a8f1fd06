/*
 * Binds FragYoutube's player view and text view from its layout, and clears them on unbind. unbind
 * can run only once per binding, because it nulls target first.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implements Unbinder directly because the fragment extends Fragment, not FragBase.
 */
public class FragYoutube_ViewBinding implements Unbinder {
	private FragYoutube target;

	@UiThread
	public FragYoutube_ViewBinding(FragYoutube target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in its message.
		target.youtube = Utils.findRequiredViewAsType(source, R.id.youtube, "field 'youtube'", YouTubePlayerView.class);
		target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragYoutube target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.youtube = null;
		target.text1 = null;
	}
}
