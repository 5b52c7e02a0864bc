package kr.co.dravibex;

/**
 * Receives the menu button actions: 0 close, 1 replay, 2 sound.
 */
public interface DravibexActionHandler {
	void handleControl(int action);
}
