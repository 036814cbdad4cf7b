// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

/** Shows nothing: only holds the player it is given. */
public class PlayerView extends FrameLayout {

  private Player player;

  public PlayerView(Context context) {
    super(context);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPlayer(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
