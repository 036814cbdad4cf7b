/*
 * Before each draw, copies the rotation of the view in impl.y into impl.r and calls impl.u() only
 * when the value changed; returning true lets drawing continue.
 */
package app.animation;

import android.view.ViewTreeObserver;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {

	public final com.google.android.material.floatingactionbutton.d_2 impl;

	public FabRotationListener(com.google.android.material.floatingactionbutton.d_2 impl) {
		this.impl = impl;
	}


	@Override
	public boolean onPreDraw() {
		final com.google.android.material.floatingactionbutton.d_2 impl = this.impl;
		float rotation = impl.y.getRotation();
		if (impl.r != rotation) {
			impl.r = rotation;
			impl.u();
		}
		return true;
	}
}
