/*
 * Selects the image or the video group in the result tasks' list requests.
 */
package app.messenger;

public enum MessengerListType {
    ImageList,
    VideoList
}
