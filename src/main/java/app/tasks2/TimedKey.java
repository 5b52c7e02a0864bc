/*
 * Holds a string key and a long timestamp in final fields.
 */
package app.tasks2;

public final class TimedKey
{
  public final String key;

  public final long timestamp;

  public TimedKey(String key, long timestamp)
  {
    this.key = key;
    this.timestamp = timestamp;
  }
}
