/*
 * Enumerates two request methods, GET and POST, as constants.
 */
package app.http;

public enum HttpMethod {
    GET, POST
}
