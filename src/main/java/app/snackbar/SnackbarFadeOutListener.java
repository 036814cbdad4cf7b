/*
 * Fades the content views of a transient bottom bar out as the bar's animation starts, then passes
 * the stored event to snackbar.d when that animation ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar snackbar;
  public final int event;
  
  public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int event) {
    this.snackbar = snackbar;
    this.event = event;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
    // Starting at alpha 1 makes the 180 ms fade to 0 run in full even if r was partly faded.
    contentLayout.r.setAlpha(1.0f);

    ViewPropertyAnimator textAnimator = contentLayout.r.animate().alpha(0.0f);
    long animDuration = 180l;
    long animDelay = 0l;
    textAnimator.setDuration(animDuration).setStartDelay(animDelay).start();


    // s is faded only when visible, in step with r since neither has a delay.
    if (contentLayout.s.getVisibility() == 0) {
      contentLayout.s.setAlpha(1.0f);

      ViewPropertyAnimator actionAnimator = contentLayout.s.animate().alpha(0.0f);
      actionAnimator.setDuration(animDuration).setStartDelay(animDelay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.d(this.event);
  }
}
