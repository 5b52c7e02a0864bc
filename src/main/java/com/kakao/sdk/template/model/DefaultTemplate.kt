/*
 * Marker type for default message templates, serializable through kotlinx.serialization.
 */
package com.kakao.sdk.template.model

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface DefaultTemplate
