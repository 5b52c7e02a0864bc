package dravelia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import net.lingala.zip4j.exception.ZipException;

public class FileChecksum {

  /**
   * Computes the CRC32 value of a file.
   * 
   * @return the CRC value
   */
  public static long computeFileCRC(String inputFile) throws ZipException {
    return computeFileCRC(inputFile, null);
  }

  /**
   * Computes and returns the CRC32 value of a file.
   *
   * @param inputFile path of the file to read
   * @param monitor progress monitor to update, may be null
   * @return the CRC value, or 0 if the task was cancelled
   * @throws ZipException
   *           if the file cannot be read or closed
   */
  public static long computeFileCRC(String inputFile, mn0.a_2 monitor)
      throws ZipException {

    // A null or empty path is rejected before the file is touched.
    if (!Util.isStringNotNullAndNotEmpty(inputFile)) {
      throw new ZipException(
              "input file is null or empty, cannot calculate CRC for the file");
    }

    InputStream inputStream = null;

    try {
      Util.checkFileReadAccess(inputFile);

      // Reads 16384-byte chunks; the monitor advances by each chunk's actual byte count.
      byte[] buff = new byte[16384];
      int readLen;
      inputStream = new FileInputStream(new File(inputFile));
      CRC32 crc32 = new CRC32();
      while ((readLen = inputStream.read(buff)) != -1) {
        crc32.update(buff, 0, readLen);

        if (monitor != null) {
          monitor.updateWorkCompleted(readLen);
          // On cancel the monitor's result and state are set and 0 is returned; finally still
          // closes the stream.
          if (monitor.isCancelAllTasks()) {
            // cancelled result, ready state
            monitor.setResult(3);
            monitor.setState(0);
            return 0;
          }
        }
      }
      return crc32.getValue();
    } catch (IOException e) {
      throw new ZipException(e);
    } catch (Exception e) {
      throw new ZipException(e);
    } finally {
      if (inputStream != null)
        try {
          inputStream.close();
        } catch (IOException e) {
          // A close failure here replaces the CRC or exception the try block produced.
          throw new ZipException("error while closing the file after calculating crc");
        }
    }
  }
}
