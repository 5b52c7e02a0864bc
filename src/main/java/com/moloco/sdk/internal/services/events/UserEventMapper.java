/*
 * Converts SDK-side interaction data into protobuf messages: button types into ElementType values,
 * positions into FloatPoint, and view or screen dimensions into Size2. Each function takes its
 * input as an extension receiver and null-checks it. It then either picks an enum constant, or
 * fills a builder and casts the built message back to its concrete type. The two string constants
 * name a service and an extension, and none of the mappers here reads them.
 */
package com.moloco.sdk.internal.services.events;

import com.google.protobuf.GeneratedMessageLite;
import com.moloco.sdk.ElementType;
import com.moloco.sdk.FloatPoint;
import com.moloco.sdk.PointBuilder;
import com.moloco.sdk.Size2;
import com.moloco.sdk.SizeBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class UserEventMapper
{
  
  @NotNull
  public static final String serviceName = "CustomUserEventBuilderServiceImpl";
  
  @NotNull
  public static final String extensionName = "user_ad_interaction_ext";
  
  @NotNull
  public static final ElementType toProtoInteractionType(@NotNull com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction.ButtonType $this$toProtoInteractionType) {
    Intrinsics.checkNotNullParameter($this$toProtoInteractionType, "<this>");
    // Maps one to one. The names match except SKIP_DEC, which becomes DEC_SKIP. A ButtonType
    // constant added without a case here falls through to the exception below.
    switch ($this$toProtoInteractionType)
    {
      case NONE:
        return ElementType.NONE;
      case CLOSE:
        return ElementType.CLOSE;
      case SKIP:
        return ElementType.SKIP;
      case SKIP_DEC:
        return ElementType.DEC_SKIP;
      case MUTE:
        return ElementType.MUTE;
      case UNMUTE:
        return ElementType.UNMUTE;
      case CTA:
        return ElementType.CTA;
      case REPLAY:
        return ElementType.REPLAY;
      case AD_BADGE:
        return ElementType.AD_BADGE;
    }
    // Reached only when the enum has a value that none of the cases above lists.
    throw new NoWhenBranchMatchedException();
  }
  
  @NotNull
  public static final FloatPoint toProtoCoordinates(@NotNull com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.Position $this$toProtoCoordinates) {
    Intrinsics.checkNotNullParameter($this$toProtoCoordinates, "<this>");
    PointBuilder builder = FloatPoint.newBuilder();
    builder.setX($this$toProtoCoordinates.getX());
    builder.setY($this$toProtoCoordinates.getY());
    // The built message is held as GeneratedMessageLite, so the cast to FloatPoint is needed. The
    // not-null check backs the non-null return annotation.
    GeneratedMessageLite message = builder.build();
    Intrinsics.checkNotNullExpressionValue(message, "build(...)");
    return (FloatPoint)message;
  }
  
  @NotNull
  public static final Size2 toProtoSize(@NotNull com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.Size $this$toProtoSize) {
    Intrinsics.checkNotNullParameter($this$toProtoSize, "<this>");
    SizeBuilder builder = Size2.newBuilder();
    // Width fills w and height fills h.
    builder.setW($this$toProtoSize.getWidth());
    builder.setH($this$toProtoSize.getHeight());
    GeneratedMessageLite message = builder.build();
    Intrinsics.checkNotNullExpressionValue(message, "build(...)");
    return (Size2)message;
  }
  
  @NotNull
  public static final Size2 toProtoScreenSize(@NotNull com.moloco.sdk.internal.services.ScreenInfo $this$toProtoScreenSize) {
    Intrinsics.checkNotNullParameter($this$toProtoScreenSize, "<this>");
    SizeBuilder sizeBuilder = Size2.newBuilder();
    // Screen width and height fill the same w and h fields that toProtoSize uses, so both methods
    // produce the same message type.
    sizeBuilder.setW($this$toProtoScreenSize.getScreenWidth());
    sizeBuilder.setH($this$toProtoScreenSize.getScreenHeight());
    GeneratedMessageLite message = sizeBuilder.build();
    Intrinsics.checkNotNullExpressionValue(message, "build(...)");
    return (Size2)message;
  }
}
