/*
 * Walks size-prefixed boxes, letting the handler choose for each type to descend into it as a
 * container, read its payload, or skip it. extract starts one top-level walk with a big-endian
 * reader and a fresh ParseContext. Size errors and I/O failures are recorded on the current
 * handler and end only that level of recursion.
 */
package mp4;

import mp4box.ParseContext;
import reader.MemorySaverViewModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses a byte sequence of QuickTime boxes.
 */
public abstract class BoxParser
{
    // A container end position of -1 reads until the stream ends.
    public static void parseBoxes(MemorySaverViewModel reader, long containerEndPosition, BoxHandler handler, ParseContext context)
    {
        try {
            while (containerEndPosition == -1 || reader.getPosition() < containerEndPosition) {
                long boxSize = reader.getUInt32();
                String boxType = reader.getString(4);
                boolean isBoxTypeUuid = false;
                // A size of 1 means a 64-bit size follows the type.
                if (boxSize == 1) {
                    isBoxTypeUuid = true;
                    boxSize = reader.getInt64();
                }

                if (boxSize > Integer.MAX_VALUE) {
                    handler.addError("Box size too large.");
                    return;
                }
                // A size of 0 also stops the walk here.
                if (boxSize < 8) {
                    handler.addError("Box size too small.");
                    return;
                }

                if (handler.shouldAcceptContainer(boxType)) {
                    // Computed after the 8 header bytes were read: at position 8, a 100-byte box
                    // ends at 8 + 100 − 8 = 100.
                    final long newContainerEndPosition = reader.getPosition() + boxSize - 8L;
                    final BoxHandler subHandler = handler.processBox(boxType, null, boxSize, context);
                    parseBoxes(reader, newContainerEndPosition, subHandler, context);
                } else if (handler.shouldAcceptBox(boxType)) {
                    final byte[] payload = reader.getBytes((int) boxSize - 8);
                    // Only here is the handler replaced, so later sibling boxes go to the returned
                    // handler.
                    handler = handler.processBox(boxType, payload, boxSize, context);
                } else if (isBoxTypeUuid) {
                    // Skip these bytes.  Subtract 16 because we already read
                    // box size (4), type (4), and extended box size (8).
                    if (boxSize < 16) {
                        break;
                    }
                    reader.skip(boxSize - 16);
                } else {
                    // Skip these bytes.  Subtract 8 because we already read
                    // box size (4), and type (4).
                    reader.skip(boxSize - 8);
                }
            }
        } catch (IOException ioe) {
            handler.addError(ioe.getMessage());
        }
    }

    public static void extract(InputStream inputStream, BoxHandler handler) {
        MemorySaverViewModel reader = new MemorySaverViewModel(inputStream);
        reader.setMotorolaByteOrder(true);

        parseBoxes(reader, -1, handler, new ParseContext());
    }
}
