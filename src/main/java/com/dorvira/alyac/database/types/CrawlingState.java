package com.dorvira.alyac.database.types;

/**
 * How the request for an app's information ended.
 */
public enum CrawlingState {
    SUCCESS,
    NOT_FOUND_DATA
}
