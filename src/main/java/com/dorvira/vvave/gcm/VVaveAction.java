package com.dorvira.vvave.gcm;

/** What tapping a pushed message does: open its URL, open the app's own screen, or nothing. */
public enum VVaveAction {
	REDIRECT,
	CUSTOM,
	NONE
}
