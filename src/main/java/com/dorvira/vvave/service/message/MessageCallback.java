package com.dorvira.vvave.service.message;

/** Told which button the user pressed on a message, with the text chosen or entered (or null). */
public interface MessageCallback {
	void onButtonSelected(int id, int type, int level, Button b, String text);
}
