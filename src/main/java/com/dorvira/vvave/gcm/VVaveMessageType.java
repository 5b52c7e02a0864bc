package com.dorvira.vvave.gcm;

/** The kinds of pushed message. */
public enum VVaveMessageType {
	UPDATE,
	PROMOTION,
	NOTICE,
	EVENT,
	EXTERNAL_AD,
	ETC
}
