/*
 * Builder for EventBatch. Each mutator calls copyOnWrite, so a built or shared batch is never
 * edited, and then forwards to EventBatch's static helpers, which make the items list modifiable
 * before changing it. Reads go straight to the current instance, and getItemsList wraps the list
 * so callers cannot change it around the builder. The overloads that take a ThreatRecordBuilder
 * call build() on it and store the resulting event.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends GeneratedMessageLite.Builder implements EventBatchOrBuilder {

    /**
     * The raw Builder superclass leaves instance untyped, so every method below casts it to
     * EventBatch.
     */
    public EventBatchBuilder(GeneratedMessageLite eventBatch) {
        super(eventBatch);
    }

    public EventBatchBuilder addAllItems(Iterable<? extends LinkThreatEvent> iterable) {
        copyOnWrite();
        EventBatch.addAllItems((EventBatch)instance, iterable);
        return this;
    }

    public EventBatchBuilder addItems(LinkThreatEvent item) {
        copyOnWrite();
        EventBatch.addItems((EventBatch)instance, item);
        return this;
    }

    /**
     * Replaces the list with the shared empty list instead of clearing it in place. The next add
     * copies it through ensureItemsIsMutable.
     */
    public EventBatchBuilder clearItems() {
        copyOnWrite();
        EventBatch.clearItems((EventBatch)instance);
        return this;
    }

    /**
     * Clears presence bit 1 and sets the value to zero, so hasTimeStamp then returns false.
     */
    public EventBatchBuilder clearTimeStamp() {
        copyOnWrite();
        EventBatch.clearTimeStamp((EventBatch)instance);
        return this;
    }

    @Override
    public LinkThreatEvent getItems(int index) {
        return ((EventBatch)instance).getItems(index);
    }

    @Override
    public int getItemsCount() {
        return ((EventBatch)instance).getItemsCount();
    }

    @Override
    public List<LinkThreatEvent> getItemsList() {
        return Collections.unmodifiableList(((EventBatch)instance).getItemsList());
    }

    @Override
    public long getTimeStamp() {
        return ((EventBatch)instance).getTimeStamp();
    }

    @Override
    public boolean hasTimeStamp() {
        return ((EventBatch)instance).hasTimeStamp();
    }

    /**
     * index must lie between 0 and getItemsCount()-1, otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public EventBatchBuilder removeItems(int index) {
        copyOnWrite();
        EventBatch.removeItems((EventBatch)instance, index);
        return this;
    }

    public EventBatchBuilder setItems(int index, LinkThreatEvent item) {
        copyOnWrite();
        EventBatch.setItems((EventBatch)instance, index, item);
        return this;
    }

    public EventBatchBuilder setTimeStamp(long value) {
        copyOnWrite();
        EventBatch.setTimeStamp((EventBatch)instance, value);
        return this;
    }

    /**
     * index may equal getItemsCount(), which appends the item. Items at and after index move up by
     * one.
     */
    public EventBatchBuilder addItems(int index, LinkThreatEvent item) {
        copyOnWrite();
        EventBatch.addItems((EventBatch)instance, index, item);
        return this;
    }

    public EventBatchBuilder setItems(int index, final ThreatRecordBuilder event2Builder) {
        copyOnWrite();
        EventBatch.setItems((EventBatch)instance, index, event2Builder.build());
        return this;
    }

    public EventBatchBuilder addItems(final ThreatRecordBuilder event2Builder) {
        copyOnWrite();
        EventBatch.addItems((EventBatch)this.instance, event2Builder.build());
        return this;
    }

    public EventBatchBuilder addItems(int index, final ThreatRecordBuilder event2Builder) {
        copyOnWrite();
        EventBatch.addItems((EventBatch)instance, index, event2Builder.build());
        return this;
    }

}
