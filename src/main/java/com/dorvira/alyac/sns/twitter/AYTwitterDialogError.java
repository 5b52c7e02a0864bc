package com.dorvira.alyac.sns.twitter;

/**
 * An error of the Twitter dialog itself, such as a page that failed to load.
 */
public class AYTwitterDialogError extends Exception {
}
