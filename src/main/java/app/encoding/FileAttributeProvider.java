/*
 * Supplies a file attribute on demand, or fails with IOException.
 */
package app.encoding;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeProvider
{
	FileAttribute<?> get() throws IOException;
}
