/*
 * Declares one method through which an implementer returns telemetry metadata as a nullable
 * string.
 */
package com.lantavia.scanner.server

interface TelemetryMetadataInterface {
    fun getTelemetryMetadata(): String?
}
