/*
 * Describes a companion ad slot: a width and a height, the ViewGroup to render into, a rendering
 * type, and a tag that marks the rendered view inside that container. It follows the shape of a
 * Kotlin data class, with componentN accessors, copy, and equals, hashCode and toString over the
 * five constructor values. The click listener list is left out of all of these, so two slots that
 * differ only in their listeners compare equal and share a hash. isFilled searches the container
 * for the tagged view to report whether something is shown in the slot.
 */
package ads.vast;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.video.AdRenderingType;
import ads.video.AdViewport;
import ads.video.CompanionClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompanionAdSlot implements AdViewport {
    public final int width;
    public final int height;
    @NotNull
    public final ViewGroup container;
    @NotNull
    public final AdRenderingType renderingType;
    @NotNull
    public final Object tag;
    /**
     * ArrayList allows the same listener to be added twice; removeClickListener then removes only
     * the first occurrence.
     */
    @NotNull
    public final List<CompanionClickListener> clickListeners = new ArrayList<>();

    public CompanionAdSlot(int width, int height, @NotNull ViewGroup container, @NotNull AdRenderingType renderingType, @NotNull Object tag) {
        this.width = width;
        this.height = height;
        this.container = container;
        this.renderingType = renderingType;
        this.tag = tag;
    }

    /**
     * The component accessors give destructuring in constructor order: width, height, container,
     * renderingType, tag.
     */
    public final int component1() {
        return getWidth();
    }

    @Override
    public void addClickListener(@NotNull CompanionClickListener listener) {
        this.clickListeners.add(listener);
    }

    public final int component2() {
        return getHeight();
    }

    @NotNull
    public final ViewGroup component3() {
        return getContainer();
    }

    @NotNull
    public final AdRenderingType component4() {
        return getRenderingType();
    }

    @NotNull
    public final Object component5() {
        return this.tag;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanionAdSlot)) {
            return false;
        }
        CompanionAdSlot other = (CompanionAdSlot) obj;
        if (getWidth() != other.getWidth()) {
            return false;
        }
        if (getHeight() != other.getHeight()) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and tolerates null; the container and the tag
        // are compared this way.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getContainer(), other.getContainer())) {
            return false;
        }
        // The rendering type is compared by reference, not through equals.
        if (getRenderingType() != other.getRenderingType()) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final List<CompanionClickListener> getClickListeners() {
        return this.clickListeners;
    }

    @NotNull
    public final Object getTag() {
        return this.tag;
    }

    @Override
    @NotNull
    public ViewGroup getContainer() {
        return this.container;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    @NotNull
    public AdRenderingType getRenderingType() {
        return this.renderingType;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the five values in constructor order. For example,
        // width 300 and height 250 give 300*31 = 9300, then (250 + 9300)*31 = 296050, before the
        // container, type and tag hashes are added; int overflow simply wraps.
        int hash = Integer.hashCode(getWidth()) * 31;
        hash = (Integer.hashCode(getHeight()) + hash) * 31;
        hash = (getContainer().hashCode() + hash) * 31;
        hash = (getRenderingType().hashCode() + hash) * 31;
        return this.tag.hashCode() + hash;
    }

    /** The slot counts as filled when the view carrying the tag sits in a visible parent view. */
    @Override
    public boolean isFilled() {
        // findViewWithTag searches the container and its descendants and returns null when no view
        // carries the tag, which makes the slot count as not filled.
        View taggedView = getContainer().findViewWithTag(this.tag);
        ViewParent parent = taggedView != null ? taggedView.getParent() : null;
        View parentView = null;
        // A parent that is not a View, such as a view hierarchy root, also leaves the slot
        // reported as not filled.
        if (parent instanceof View) {
            parentView = (View) parent;
        }
        return parentView != null && parentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void removeClickListener(@NotNull CompanionClickListener listener) {
        this.clickListeners.remove(listener);
    }

    @Override
    @NotNull
    public String toString() {
        return "CompanionAdSlotImpl(width=" + getWidth() + ", height=" + getHeight() + ", container=" + getContainer()
                + ", renderingType=" + getRenderingType() + ", tag=" + this.tag + ")";
    }

    @NotNull
    public final CompanionAdSlot copy(int width, int height, @NotNull ViewGroup container, @NotNull AdRenderingType renderingType, @NotNull Object tag) {
        // Builds a new slot from the given values; the new slot starts with no click listeners
        // because the list is not part of the constructor.
        return new CompanionAdSlot(width, height, container, renderingType, tag);
    }

    // Each set bit in the mask takes that argument from the given slot instead.
    public static CompanionAdSlot copy$default(CompanionAdSlot slot, int width, int height, ViewGroup container, AdRenderingType renderingType, Object tag, int mask, Object unused) {
        return slot.copy((mask & 1) != 0 ? slot.getWidth() : width, (mask & 2) != 0 ? slot.getHeight() : height,
                (mask & 4) != 0 ? slot.getContainer() : container, (mask & 8) != 0 ? slot.getRenderingType() : renderingType,
                (mask & 0x10) != 0 ? slot.tag : tag);
    }
}
