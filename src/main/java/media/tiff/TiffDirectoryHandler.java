/*
 * Base for TIFF tag handlers that store parsed values in metadata directories. pushDirectory makes
 * a directory current and registers it with the metadata. The first directory is parented to the
 * directory passed to the constructor; later ones are parented to the previous current directory,
 * which is saved on a stack. endingIFD pops back to the saved directory. Every set method writes
 * into currentDirectory, so a directory must be pushed before values arrive. error and warn fall
 * back to the first BulkProgress directory, creating one if none exists. Subclasses supply the
 * tag-specific hooks.
 */
package media.tiff;

import reader.RationalNumber;
import reader.TagReader;

import metadata.BaseDirectory;
import metadata.BulkProgress;
import metadata.Metadata2;
import metadata.TagStringValue;

import com.drew.imaging.tiff.TiffProcessingException;

import java.io.IOException;
import java.util.Set;
import java.util.Stack;

import imaging.TiffTagHandler;

public abstract class TiffDirectoryHandler implements TiffTagHandler {
    /**
     * Receives every set call. It is null before the first push and after endingIFD has emptied
     * the stack.
     */
    public BaseDirectory currentDirectory;
    /**
     * Holds the directories that were current before each nested push, and endingIFD restores them
     * in reverse order.
     */
    public final Stack<BaseDirectory> directoryStack = new Stack<>();
    public final Metadata2 metadata;
    /**
     * Used as a parent only for the first directory pushed while nothing is current. It is then
     * cleared, so later top-level directories get no parent.
     */
    public BaseDirectory parentDirectory;

    @Override
    public abstract boolean customProcessTag(int i, Set set, int i2, TagReader tagReader, int i3, int i4) throws IOException;

    @Override
    public abstract boolean hasFollowerIfd();

    @Override
    public abstract void setTiffMarker(int i) throws TiffProcessingException;

    @Override
    public abstract Long tryCustomProcessFormat(int i, int i2, long j);

    @Override
    public abstract boolean tryEnterSubIfd(int i);

    public TiffDirectoryHandler(Metadata2 metadata2, BaseDirectory baseDirectory) {
        this.metadata = metadata2;
        this.parentDirectory = baseDirectory;
    }

    public final void pushDirectory(BaseDirectory directory) {
        BaseDirectory baseDirectory = this.currentDirectory;
        // Example with constructor parent P: push A sets A.parent to P and clears P. Push B then
        // saves A on the stack and sets B.parent to A. endingIFD restores A, a second endingIFD
        // leaves nothing current, and a later push of C gives C no parent.
        if (baseDirectory == null) {
            BaseDirectory baseDirectory2 = this.parentDirectory;
            if (baseDirectory2 != null) {
                directory.setParent(baseDirectory2);
                this.parentDirectory = null;
            }
        } else {
            this.directoryStack.push(baseDirectory);
            directory.setParent(this.currentDirectory);
        }
        this.currentDirectory = directory;
        // Every pushed directory stays in the metadata after it is popped. Popping only changes
        // where subsequent values are written.
        this.metadata.addDirectory(directory);
    }

    @Override // imaging.TiffTagHandler
    public void endingIFD() {
        // Stack.pop on an empty stack throws EmptyStackException, hence the check. Ending the
        // outermost directory leaves no current directory.
        this.currentDirectory = this.directoryStack.empty() ? null : this.directoryStack.pop();
    }

    // Without a current directory, the message goes to the error directory, which is created if missing.
    @Override // imaging.TiffTagHandler
    public void error(String message) {
        BaseDirectory baseDirectory = this.currentDirectory;
        if (baseDirectory == null) {
            // Reusing an existing BulkProgress directory collects all messages sent outside any
            // directory in one place.
            baseDirectory = (BulkProgress) this.metadata.getFirstDirectoryOfType(BulkProgress.class);
            if (baseDirectory == null) {
                // createDirectory pushes the new directory and makes it current. It stays current
                // after this message, so later set calls also land in it.
                createDirectory(BulkProgress.class);
                baseDirectory = this.currentDirectory;
            }
        }
        baseDirectory.addError(message);
    }

    @Override // imaging.TiffTagHandler
    public void warn(String message) {
        // Uses the same fallback as error and records the text through addError.
        BaseDirectory baseDirectory = this.currentDirectory;
        if (baseDirectory == null) {
            baseDirectory = (BulkProgress) this.metadata.getFirstDirectoryOfType(BulkProgress.class);
            if (baseDirectory == null) {
                createDirectory(BulkProgress.class);
                baseDirectory = this.currentDirectory;
            }
        }
        baseDirectory.addError(message);
    }

    public final void createDirectory(Class<? extends BaseDirectory> directoryType) {
        try {
            // newInstance needs an accessible no-argument constructor on the directory type. The
            // two reflective failures are rethrown as unchecked RuntimeExceptions.
            pushDirectory(directoryType.newInstance());
        } catch (IllegalAccessException iex) {
            throw new RuntimeException(iex);
        } catch (InstantiationException iex2) {
            throw new RuntimeException(iex2);
        }
    }

    @Override // imaging.TiffTagHandler
    public void setInt8u(int tagId, short value) {
        // Unsigned 8-bit values arrive widened to short so the range 0 to 255 fits. For example,
        // 200 would be negative as a Java byte.
        this.currentDirectory.setInt(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt8uArray(int tagId, short[] array) {
        // Unsigned array kinds and signed 16-bit arrays are stored through setObjectArray. Signed
        // 8-bit and 32-bit arrays use typed setters instead.
        this.currentDirectory.setObjectArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setInt8s(int tagId, byte value) {
        this.currentDirectory.setInt(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt8sArray(int tagId, byte[] array) {
        this.currentDirectory.setByteArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setInt16u(int tagId, int value) {
        this.currentDirectory.setInt(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt16uArray(int tagId, int[] array) {
        this.currentDirectory.setObjectArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setInt16s(int tagId, int value) {
        this.currentDirectory.setInt(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt16sArray(int tagId, short[] array) {
        this.currentDirectory.setObjectArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setInt32u(int tagId, long value) {
        // Unsigned 32-bit values need a long. A value such as 4294967295 exceeds the int maximum
        // of 2147483647.
        this.currentDirectory.setLong(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt32uArray(int tagId, long[] array) {
        this.currentDirectory.setObjectArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setInt32s(int tagId, int value) {
        this.currentDirectory.setInt(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setInt32sArray(int tagId, int[] array) {
        this.currentDirectory.setIntArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setFloat(int tagId, float value) {
        this.currentDirectory.setFloat(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setFloatArray(int tagId, float[] array) {
        this.currentDirectory.setFloatArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setDouble(int tagId, double value) {
        this.currentDirectory.setDouble(tagId, value);
    }

    @Override // imaging.TiffTagHandler
    public void setDoubleArray(int tagId, double[] array) {
        this.currentDirectory.setDoubleArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setString(int tagId, TagStringValue string) {
        this.currentDirectory.setStringValue(tagId, string);
    }

    @Override // imaging.TiffTagHandler
    public void setRational(int tagId, RationalNumber rational) {
        this.currentDirectory.setRational(tagId, rational);
    }

    @Override // imaging.TiffTagHandler
    public void setRationalArray(int tagId, RationalNumber[] array) {
        this.currentDirectory.setRationalArray(tagId, array);
    }

    @Override // imaging.TiffTagHandler
    public void setByteArray(int tagId, byte[] bytes) {
        this.currentDirectory.setByteArray(tagId, bytes);
    }
}
