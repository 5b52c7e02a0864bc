package app.inappmessage.convert;

/**
 * Builder behind RateLimit.builder(). build() fails when the limiter key, the limit or the
 * time to live was never set.
 */
final class RateLimitBuilderImpl extends RateLimit.Builder {
    private String limiterKey;
    private Long limit;
    private Long timeToLiveMillis;

    @Override
    public RateLimit.Builder setLimit(long limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public RateLimit.Builder setTimeToLiveMillis(long timeToLiveMillis) {
        this.timeToLiveMillis = timeToLiveMillis;
        return this;
    }

    @Override
    public RateLimit.Builder setLimiterKey(String limiterKey) {
        if (limiterKey == null) {
            throw new NullPointerException("Null limiterKey");
        }
        this.limiterKey = limiterKey;
        return this;
    }

    @Override
    public RateLimit build() {
        if (limiterKey == null || limit == null || timeToLiveMillis == null) {
            throw new IllegalStateException("Missing required properties: limiterKey, limit and timeToLiveMillis");
        }
        return new Value(limiterKey, limit, timeToLiveMillis);
    }

    private static final class Value extends RateLimit {
        private final String limiterKey;
        private final long limit;
        private final long timeToLiveMillis;

        Value(String limiterKey, long limit, long timeToLiveMillis) {
            this.limiterKey = limiterKey;
            this.limit = limit;
            this.timeToLiveMillis = timeToLiveMillis;
        }

        @Override
        public long limit() {
            return limit;
        }

        @Override
        public long timeToLiveMillis() {
            return timeToLiveMillis;
        }

        @Override
        public String limiterKey() {
            return limiterKey;
        }
    }
}
