package com.dorvira.alyac.sns.twitter;

/**
 * An error that the Twitter service reported for a dialog request.
 */
public class AYTwitterError extends Exception {
}
