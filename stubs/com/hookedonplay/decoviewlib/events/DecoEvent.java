// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), which Maven Central doesn't serve: an event that moves one arc to a new value.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    private final float endPosition;
    private final int index;
    private final long delay;
    private final long duration;
    private final ExecuteEventListener listener;

    /** Told when the event's animation starts and when it ends. */
    public interface ExecuteEventListener {
        void onEventStart(DecoEvent event);

        void onEventEnd(DecoEvent event);
    }

    DecoEvent(Builder builder) {
        listener = builder.listener;
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDelay() {
        return delay;
    }

    /** The animation length in milliseconds, or a negative value for the view's default. */
    public long getDuration() {
        return duration;
    }

    /** The listener set on the builder, or null. */
    public ExecuteEventListener getListener() {
        return listener;
    }

    public static class Builder {
        private ExecuteEventListener listener;
        private final float endPosition;
        private int index = -1;
        private long delay;
        private long duration = -1;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
