package app.actions;

/**
 * Marks a page that sends its analytics events as one group. It declares nothing of its own.
 */
public interface GroupEventSender {
}
