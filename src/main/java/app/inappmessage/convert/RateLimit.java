/*
 * Describes a rate limit as a count, a time-to-live in milliseconds and a limiter key. Values are
 * set through the abstract Builder, and builder() returns a RateLimitBuilderImpl.
 */
package app.inappmessage.convert;

public abstract class RateLimit {

    public abstract long limit();

    public abstract long timeToLiveMillis();

    public static RateLimit.Builder builder() {
        return new RateLimitBuilderImpl();
    }

    public abstract String limiterKey();

    public abstract static class Builder {
        public abstract RateLimit.Builder setLimit(long limit);

        public abstract RateLimit.Builder setTimeToLiveMillis(long timeToLiveMillis);

        public abstract RateLimit.Builder setLimiterKey(String limiterKey);

        public abstract RateLimit build();
    }
}
