// Stand-in for an SDK internal listener type that a merged SDK callback casts to (not served).
package client.core;

public class SharedPreferencesChangeListener {
}
