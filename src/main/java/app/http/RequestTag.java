/*
 * Declares no members, so any type can implement it as a marker.
 */
package app.http;

public interface RequestTag {
}
