package com.dorvira.alyac.types;

/** One message handed to the judge: its text, its sender and its receiver. */
public class SelvezaRequest {
	public String message;
	public String senderMdn;
	public String receiverMdn;
}
