/*
 * More static RenderNode wrappers: creating a named node, building touch-delegate info from a map,
 * and setting vertical offset, elevation, Y pivot, Y rotation and Y translation. Each forwards to
 * one platform call and keeps no state.
 */
package app.recomposer;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class RenderNodeViewHelper {
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        // The map pairs regions with the views that receive touches in them.
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static RenderNode createRenderNode() {
        // Every node gets the name "Compose"; the platform uses the name only for debugging.
        return new RenderNode("Compose");
    }

    /**
     * Moves top and bottom together, so the height stays the same.
     */
    public static void offsetTopAndBottom(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }
}
