package wq;

/**
 * Date header row of the blocked-history details list: the date (millis) of the first record under
 * it.
 */
public class DateHeaderRecord {
    public long date;
}
