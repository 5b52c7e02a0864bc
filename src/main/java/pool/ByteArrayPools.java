/*
 * Exposes one shared pool of 4096-byte arrays, built with capacity 128.
 */
package pool;

import org.jetbrains.annotations.NotNull;

public abstract class ByteArrayPools {

	public static final SmallByteArrayPool _byteArrayPool1 = new SmallByteArrayPool(128);

	public static final @NotNull AdInfo<byte[]> getByteArrayPool() {
		return _byteArrayPool1;
	}

}
