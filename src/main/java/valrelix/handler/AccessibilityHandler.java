package valrelix.handler;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import app.valrelix.AppMonitor;

import com.dorvira.alyac.memory_saver.ValreLixAccessibilityService;

import java.util.ArrayList;

import valrelix.ValreLixPolicies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 접근성 이벤트를 처리하는 핸들러 추상 클래스
 */
public abstract class AccessibilityHandler {
    @NotNull
    public final AppMonitor appInfo;
    @NotNull
    public final Context context;
    @NotNull
    public final ValreLixPolicies.ValreLixPolicy valreLixPolicy;
    /**
     * Starts as an empty string and is never null, because the setter rejects null.
     */
    @NotNull
    public String textInScreen;
    @Nullable
    public AccessibilityNodeInfo notFoundNode;

    /**
     * 생성자
     * @param context Context 객체
     * @param appInfo AppMonitor 객체
     * @param valreLixPolicy ValreLixPolicy 객체
     */
    public AccessibilityHandler(@NotNull Context context, @NotNull AppMonitor appInfo, @NotNull ValreLixPolicies.ValreLixPolicy valreLixPolicy) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(valreLixPolicy, "valreLixPolicy");

        this.appInfo = appInfo;
        this.context = context;
        this.valreLixPolicy = valreLixPolicy;
        this.textInScreen = "";

    }

    @NotNull
    public final AppMonitor getAppInfo() {
        return appInfo;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @NotNull
    public final ValreLixPolicies.ValreLixPolicy getValreLixPolicy() {
        return valreLixPolicy;
    }

    @NotNull
    public final String getTextInScreen() {
        return textInScreen;
    }
    public final void setTextInScreen(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        textInScreen = text;
    }

    @Nullable
    public final AccessibilityNodeInfo getNotFoundNode() {
        return notFoundNode;
    }

    public final void setNotFoundNode(@Nullable AccessibilityNodeInfo node) {
        notFoundNode = node;
    }

    /**
     * Reports whether this step's screen is present. Implementations may record texts here that
     * handle() later depends on.
     */
    public abstract boolean check(@Nullable AccessibilityEvent event);

    /**
     * Performs the step's action and returns whether it succeeded.
     */
    public abstract boolean handle(@Nullable AccessibilityEvent event);

    /**
     * 현재 스크린에서 텍스트를 자식 노드를 포함한 전체 스크린에서 찾아서 클릭
     * @param rootNode 루트 노드
     * @param text 클릭할 텍스트
     */
    public final boolean clickNodeByText(@Nullable AccessibilityNodeInfo rootNode, @NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");

        // Searches active windows first, then the active window's root, and rootNode only if both
        // find nothing.
        AccessibilityNodeInfo node = findNodeInActiveWindows(rootNode, text);
        if (node != null) {
            // Matching text often sits on a non-clickable label, so the search walks up to the
            // nearest clickable ancestor.
            AccessibilityNodeInfo targetNode = node.isClickable() ? node : null;
            if (targetNode == null) {
                AccessibilityNodeInfo parentNode = node.getParent();
                while (parentNode != null) {
                    if (parentNode.isClickable()) {
                        targetNode = parentNode;
                        break;
                    }
                    parentNode = parentNode.getParent();
                }

                // Nothing between the match and the tree root is clickable, so no click is
                // attempted.
                if (targetNode == null) {
                    return false;
                }
            }

            // 16 is AccessibilityNodeInfo.ACTION_CLICK. The result says whether the action was
            // performed.
            return targetNode.performAction(16);
        }
        return false;
    }

    /**
     * 여러 액티브 윈도우를 대상으로 목표 노드를 찾습니다.
     */
    public static AccessibilityNodeInfo findNodeInActiveWindows(AccessibilityNodeInfo rootNode, String targetText) {
        AccessibilityNodeInfo node = null;

        // With no service instance, both window searches are skipped and only rootNode is
        // searched.
        var accessibilityService = ValreLixAccessibilityService.Companion.getServiceInstance();
        var activeWindows = accessibilityService != null ? accessibilityService.getWindows() : null;

        if (activeWindows != null) {
            // 활성 또는 포커스 상태이면서 루트 노드가 있는 윈도우만 대상으로 함
            ArrayList<AccessibilityWindowInfo> candidateWindows = new ArrayList<>();
            for (AccessibilityWindowInfo window : activeWindows) {
                // Windows without a root are skipped. The root is fetched again below, and
                // findNodeInTree accepts null if it is gone by then.
                if ((window.isActive() || window.isFocused()) && window.getRoot() != null) {
                    candidateWindows.add(window);
                }
            }

            // 액티브 윈도우 정렬
            for (var window : CollectionsKt.sortedWith(candidateWindows, new WindowLayerComparator())) {

                // 목표 노드를 찾으면 반환
                AccessibilityNodeInfo windowRoot = window.getRoot();
                // The first match in the highest-layer window wins, and lower windows are not
                // searched.
                node = findNodeInTree(windowRoot, targetText);
                if (node != null) {
                    return node;
                }
            }
        }

        // 액티브 윈도우에서 찾지 못한 경우 현재 활성 윈도우의 루트 노드를 대상으로 검색
        var rootWindow = accessibilityService != null ? accessibilityService.getRootInActiveWindow() : null;
        node = rootWindow != null ? findNodeInTree(rootWindow, targetText) : null;
        if (node != null) {
            return node;
        }

        // 그래도 없는 경우 전달된 루트 노드를 대상으로 검색
        return findNodeInTree(rootNode, targetText);
    }

    /**
     * 노드 트리에서 텍스트를 검색하고 매칭되는 노드를 반환합니다.
     */
    public static AccessibilityNodeInfo findNodeInTree(AccessibilityNodeInfo nodeInfo, String targetText) {
        if (nodeInfo != null) {
            CharSequence nodeText = nodeInfo.getText();
            CharSequence contentDescription = nodeInfo.getContentDescription();

            // A node with empty text and an empty description never matches. Either field alone
            // can produce the match.
            if ((nodeText != null && nodeText.length() != 0 && StringsKt.contentEquals(nodeText, targetText, true)) || (contentDescription != null && contentDescription.length() != 0 && StringsKt.contentEquals(contentDescription, targetText, true))) {
                return nodeInfo;
            }

            int childCount = nodeInfo.getChildCount();

            // Depth-first in child order, returning the first match. Recursion depth equals the
            // tree depth.
            for (int i = 0; i < childCount; ++i) {
                AccessibilityNodeInfo childNode = nodeInfo.getChild(i);
                // getChild can return null, and such children are skipped.
                if (childNode != null) {
                    AccessibilityNodeInfo foundNode = findNodeInTree(childNode, targetText);
                    if (foundNode != null) {
                        return foundNode;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 현재 스크린에서 텍스트를 자식 노드를 포함한 전체 스크린에서 찾음
     * @param rootNode 루트 노드
     * @param text 찾을 텍스트
     */
    public final boolean findNodeByText(@Nullable AccessibilityNodeInfo rootNode, @NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Uses the same search order as clickNodeByText but does not require a clickable node.
        AccessibilityNodeInfo node = findNodeInActiveWindows(rootNode, text);
        return node != null;
    }
}
