package app.tasks2;

/**
 * {@link Runnable} that calls a {@link SavedStateCreator}.
 *
 */
public final class CallbackRunnable implements Runnable
{
  public final SavedStateCreator target;

  public CallbackRunnable(SavedStateCreator target)
  {
    this.target = target;
  }

  @Override
  public final void run()
  {
    // Reads target.handler at run time, not at construction. A null target fails here.
    target.handler.handle();
  }
}
