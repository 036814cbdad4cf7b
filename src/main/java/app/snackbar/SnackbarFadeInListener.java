/*
 * Fades the content views of a transient bottom bar in when the bar's own animation starts, and
 * calls snackbar.e when that animation ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeInListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar snackbar;

  public SnackbarFadeInListener(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
    contentLayout.r.setAlpha(0.0f);

    ViewPropertyAnimator textAnimator = contentLayout.r.animate().alpha(1.0f);
    long animDuration = 180l;
    // 180 - 110 = 70 ms delay, so each fade runs from 70 ms to 250 ms after the bar's animation
    // starts.
    long animDelay = animDuration - 110l;
    textAnimator.setDuration(animDuration).setStartDelay(animDelay).start();

    // 0 is View.VISIBLE; s is faded only when shown, with the same timing as r.
    if (contentLayout.s.getVisibility() == 0) {
      contentLayout.s.setAlpha(0.0f);

      ViewPropertyAnimator actionAnimator = contentLayout.s.animate().alpha(1.0f);
      actionAnimator.setDuration(animDuration).setStartDelay(animDelay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.e();
  }
}
