/*
 * Static wrappers that each apply one property to a RenderNode: compositing-layer and
 * overlapping-rendering toggles, horizontal offset, alpha, shadow colors, clipping, outline, X
 * pivot, X and Z rotation, scale and X translation. Each forwards to the matching RenderNode
 * setter, which needs API 29 or later, and keeps no state. The platform setters return a boolean
 * telling whether the value changed, and every wrapper here discards it.
 */
package app.recomposer;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    public static void disableCompositingLayer(RenderNode renderNode) {
        // The null Paint means no extra paint is applied when the layer is composited.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Moves both the left and right edges by i, so the width is unchanged: bounds 10..50 offset by
     * 5 become 15..55.
     */
    public static void offsetLeftAndRight(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    /**
     * Shadow colors are packed ARGB ints, the same format used for the spot shadow color below.
     */
    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    /**
     * Clipping to the outline depends on the outline set through setOutline.
     */
    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void setTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }
}
