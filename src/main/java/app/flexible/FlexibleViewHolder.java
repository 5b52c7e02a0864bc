package app.flexible;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps a backup adapter position and an optional content view.
 */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Returned by getFlexibleAdapterPosition whenever getAdapterPosition yields NO_POSITION. It is
     * only as current as the last setBackupPosition call.
     */
    public int backupPosition;

    public View contentView;

    /**
     * Class constructor.
     *
     * @param view the {@link View}
     */
    public FlexibleViewHolder(View view) {
        super(view);
    }

    /**
     * @return the content {@link View} of current cell item, or {@link #itemView} when none is set.
     */
    public View getContentView() {
        // Callers get itemView when no content view was set.
        return contentView != null ? contentView : itemView;
    }

    /**
     * Returns the adapter position of the ViewHolder, or the backup position when the ViewHolder
     * has no adapter position.
     *
     * @return the adapter position, or the backup position
     * @see #getAdapterPosition()
     */
    public final int getFlexibleAdapterPosition() {
        int position = getAdapterPosition();
        return (position == RecyclerView.NO_POSITION ? this.backupPosition : position);
    }

    /**
     * @param backupPosition the position returned when no adapter position is available
     */
    public void setBackupPosition(int backupPosition) {
        this.backupPosition = backupPosition;
    }
}
