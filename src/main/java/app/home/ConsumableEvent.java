package app.home;

import org.jetbrains.annotations.Nullable;

/**
 * 콘텐츠 처리 여부에 따라서 이벤트 처리를 분기시켜
 * 같은 이벤트가 반복적으로 처리되지 않도록 한다.
 */
public class ConsumableEvent<T> {

  public final T content;

  public boolean handled;

  public ConsumableEvent(T content) {
    this.content = content;
  }

  @Nullable
  public final T getContentIfNotHandled() {
    // After the first call this returns null, so the content is delivered at most once. Null
    // content is never delivered.
    if (handled) {
      return null;
    }
    handled = true;
    return content;
  }

  public final boolean getHasBeenHandled() {
    return handled;
  }

  /**
   * Reads the content without looking at or changing handled.
   */
  public final T peekContent() {
    return content;
  }
}
