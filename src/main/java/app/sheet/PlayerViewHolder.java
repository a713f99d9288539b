package app.sheet;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

/** Holds the view for a player view. */
public final class PlayerViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = 0;

  public final PlayerControlView controlView;
  /** The main text view. */
  public final TextView mainText;
  /** The sub text view. */
  public final TextView subText;
  /** The icon view. */
  public final ImageView iconView;

  /** Creates an instance for the given view. */
  public PlayerViewHolder(PlayerControlView controlView, View itemView) {
    super(itemView);
    this.controlView = controlView;
    if (SystemInfo.SDK_INT < Build.VERSION_CODES.O) {
      itemView.setFocusable(true);
    }

    mainText = itemView.findViewById(R.id.exo_main_text);
    subText = itemView.findViewById(R.id.exo_sub_text);
    iconView = itemView.findViewById(R.id.exo_icon);
    itemView.setOnClickListener(new EnrollClickListener(1, this));
  }
}
