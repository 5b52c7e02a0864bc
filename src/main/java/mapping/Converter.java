package mapping;

/**
 * Told when scheduling a job failed.
 */
public interface Converter {
    void onSchedule(Exception exception);
}
