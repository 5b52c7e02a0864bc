/*
 * Identifies an image's format by reading its first bytes through a StreamDataReader and matching
 * known signatures. The static helpers open the file, run one classification and close everything,
 * turning missing or empty files and IOExceptions into UNKNOWN. getQuickType inspects only four
 * bytes and tells JPEG, PNG and GIF apart; getType reads further to also recognise WebP and to
 * decide alpha for PNG and WebP. Both read from the stream's current position, so each
 * classification must start on a fresh reader.
 */
package app.scan4;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.log.Logger2;
import app.util4.IoUtils;

public class ImageTypeReader implements Closeable {
	public final StreamDataReader reader;

	public ImageTypeReader(InputStream inputStream) {
		this.reader = new StreamDataReader(inputStream);
	}

	/**
	 * Formats a header can be classified as; GIF, PNG_A and WEBP_A report alpha, the rest do not.
	 */
	public enum ImageType {
		GIF(true), //
		JPEG(false), //
		PNG_A(true), //
		PNG(false), //
		WEBP_A(true), //
		WEBP(false), //
		UNKNOWN(false);

		private final boolean hasAlpha;

		ImageType(boolean hasAlpha) {
			this.hasAlpha = hasAlpha;
		}

		public boolean hasAlpha() {
			return this.hasAlpha;
		}
	}

	/**
	 * Returns UNKNOWN without opening anything for null, missing or zero-length files; opening or
	 * reading errors are logged and also yield UNKNOWN, and the stream and reader are closed in
	 * every case.
	 */
	public static ImageType getImageType(File file) {
		ImageType localImageType;
		if ((file == null) || (!file.exists()) || (file.length() == 0L)) {
			localImageType = ImageType.UNKNOWN;
		} else {
			Object fileInputStream = null;
			Object imageTypeReader = null;
			try {
				fileInputStream = new FileInputStream(file);
				try {
					imageTypeReader = new ImageTypeReader((InputStream) fileInputStream);
					localImageType = ((ImageTypeReader) imageTypeReader).getType();
				} catch (IOException ex) {
					Logger2.exception(ex);
					localImageType = ImageType.UNKNOWN;
				}
			} catch (IOException ex) {
				Logger2.exception(ex);
				localImageType = ImageType.UNKNOWN;
			} finally {
				IoUtils.safeClose((Closeable) fileInputStream);
				IoUtils.safeClose((Closeable) imageTypeReader);
			}
		}
		return localImageType;
	}

	/**
	 * Same flow as getImageType but runs the four-byte check, so it never reports WebP or an alpha
	 * variant.
	 */
	public static ImageType getQuickImageType(File file) {
		ImageType localImageType;
		if ((file == null) || (!file.exists()) || (file.length() == 0L)) {
			localImageType = ImageType.UNKNOWN;
		} else {
			Object fileInputStream = null;
			Object imageTypeReader = null;
			try {
				fileInputStream = new FileInputStream(file);
				try {
					imageTypeReader = new ImageTypeReader((InputStream) fileInputStream);
					localImageType = ((ImageTypeReader) imageTypeReader).getQuickType();
				} catch (IOException ex) {
					Logger2.exception(ex);
					localImageType = ImageType.UNKNOWN;
				}
			} catch (IOException ex) {
				Logger2.exception(ex);
				localImageType = ImageType.UNKNOWN;
			} finally {
				IoUtils.safeClose((Closeable) fileInputStream);
				IoUtils.safeClose((Closeable) imageTypeReader);
			}
		}
		return localImageType;
	}

	@Override
	public void close()
			throws IOException {
		this.reader.close();
	}

	public ImageType getQuickType()
			throws IOException {
		StreamDataReader localByteReader = this.reader;
		ImageType localImageType;
		// At end of stream each read returns -1, which masks to 0xFFFF, so an empty or truncated
		// stream ends as UNKNOWN rather than throwing.
		int firstTwoBytes = localByteReader.getUInt16();
		// 0xFFD8: JPEG start of image
		if (firstTwoBytes == 65496) {
			localImageType = ImageType.JPEG;
		} else {
			// Joins the two 16-bit reads into one big-endian int: 0x8950 then 0x4E47 give
			// 0x89504E47, which is negative as an int, hence the negative constant below.
			int header = firstTwoBytes << 16 & 0xFFFF0000 | localByteReader.getUInt16() & 0xFFFF;
			// 0x89 'P' 'N' 'G'
			if (header == -1991225785) {
				localImageType = ImageType.PNG;
			// 'G' 'I' 'F'
			} else if ((header >> 8) == 4671814) {
				localImageType = ImageType.GIF;
			} else {
				localImageType = ImageType.UNKNOWN;
			}
		}
		return localImageType;
	}

	public ImageType getType()
			throws IOException {
		StreamDataReader localByteReader = this.reader;
		ImageType localImageType;
		int firstTwoBytes = localByteReader.getUInt16();
		if (firstTwoBytes == 65496) {
			localImageType = ImageType.JPEG;
		} else {
			int ivar = firstTwoBytes << 16 & 0xFFFF0000 | localByteReader.getUInt16() & 0xFFFF;
			if (ivar == -1991225785) {
				// skip to the PNG colour type byte
				localByteReader.skip(21L);
				// Four bytes are already consumed, so after skipping 21 this reads byte 25
				// counting from zero; values of 3 and above are treated as alpha.
				if (localByteReader.getByte() >= 3) {
					localImageType = ImageType.PNG_A;
				} else {
					localImageType = ImageType.PNG;
				}
			} else if ((ivar >> 8) == 4671814) {
				localImageType = ImageType.GIF;
			// "RIFF"
			} else if (ivar == 1380533830) {
				// Skips the four bytes after the RIFF tag before checking the form type.
				localByteReader.skip(4L);
				// "WEBP"
				if ((localByteReader.getUInt16() << 16 & 0xFFFF0000 | localByteReader.getUInt16() & 0xFFFF) != 1464156752) {
					localImageType = ImageType.UNKNOWN;
				} else {
					// The next four bytes form the chunk name; its top three bytes must match the
					// prefix and its lowest byte picks the variant below.
					int i = localByteReader.getUInt16() << 16 & 0xFFFF0000 | localByteReader.getUInt16() & 0xFFFF;
					// "VP8" chunk prefix
					if ((i & 0xFFFFFF00) != 1448097792) {
						localImageType = ImageType.UNKNOWN;
					} else {
						// Each known variant skips four more bytes and tests a different flag bit
						// in the byte that follows; any other variant counts as plain WEBP.
						switch (i & 0xFF) {
							case 88:
								localByteReader.skip(4L);
								if ((localByteReader.getByte() & 0x10) != 0) {
									localImageType = ImageType.WEBP_A;
								} else {
									localImageType = ImageType.WEBP;
								}
								break;
							case 76:
								localByteReader.skip(4L);
								if ((localByteReader.getByte() & 0x8) != 0) {
									localImageType = ImageType.WEBP_A;
								} else {
									localImageType = ImageType.WEBP;
								}
								break;
							default:
								localImageType = ImageType.WEBP;
						}
					}
				}
			} else {
				localImageType = ImageType.UNKNOWN;
			}
		}
		return localImageType;
	}

	/**
	 * Runs a full getType and consumes header bytes, so call it on a fresh reader rather than
	 * after another classification.
	 */
	public boolean hasAlpha()
			throws IOException {
		return getType().hasAlpha();
	}
}
