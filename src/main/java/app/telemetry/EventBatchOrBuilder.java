/*
 * Read accessors shared by EventBatch and EventBatchBuilder: the optional timestamp with its
 * presence flag, and the indexed list of LinkThreatEvent items.
 */
package app.telemetry;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EventBatchOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    LinkThreatEvent getItems(int index);

    int getItemsCount();

    List<LinkThreatEvent> getItemsList();

    long getTimeStamp();

    boolean hasTimeStamp();

    @Override
    boolean isInitialized();

}
