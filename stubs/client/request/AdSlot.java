// Stand-in for an SDK internal argument type that a merged SDK callback casts to (not served).
package client.request;

public class AdSlot {
}
