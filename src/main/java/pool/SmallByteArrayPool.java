/*
 * Pool whose new instances are fresh 4096-byte arrays; capacity goes to the superclass.
 */
package pool;

public final class SmallByteArrayPool extends DashboardStats<byte[]> {

	public SmallByteArrayPool(int capacity) {
		super(capacity);
	}

	@Override
	public byte[] produceInstance() {
		return new byte[4096];
	}

}
