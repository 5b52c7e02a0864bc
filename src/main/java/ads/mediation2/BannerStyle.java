/*
 * Holds fixed styling values for a banner: a background color int with its alpha and corner
 * radius, four margins and a maximum width. Every value is set once in the constructor and read
 * back through the getters. The nested Companion has no members beyond its two constructors.
 */
package ads.mediation2;

import androidx.annotation.ColorInt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class BannerStyle {

	@NotNull
	public static final            Companion Companion       = new Companion(null);
	@NotNull
	public static final            String    DEF_BG_COLOR    = "#F5F6F8";
	@ColorInt public final         int       backgroundColor;
	public final         float     backgroundAlpha;
	public final         float     backgroundRadius;
	public final         int       leftMargin;
	public final         int       topMargin;
	public final         int       rightMargin;
	public final         int       bottomMargin;
	public final         int       maxWidth;

	public BannerStyle(@ColorInt int backgroundColor, float backgroundAlpha, float backgroundRadius, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int maxWidth) {
		this.backgroundColor    = backgroundColor;
		this.backgroundAlpha    = backgroundAlpha;
		this.backgroundRadius   = backgroundRadius;
		this.leftMargin         = leftMargin;
		this.topMargin          = topMargin;
		this.rightMargin        = rightMargin;
		this.bottomMargin       = bottomMargin;
		this.maxWidth           = maxWidth;
	}

	public final float getBackgroundAlpha() {
		return this.backgroundAlpha;
	}

	@ColorInt
	public final int getBackgroundColor() {
		return this.backgroundColor;
	}

	public final float getBackgroundRadius() {
		return this.backgroundRadius;
	}

	public final int getBottomMargin() {
		return this.bottomMargin;
	}

	public final int getLeftMargin() {
		return this.leftMargin;
	}

	public final int getMaxWidth() {
		return this.maxWidth;
	}

	public final int getRightMargin() {
		return this.rightMargin;
	}

	public final int getTopMargin() {
		return this.topMargin;
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Delegates to the no-arg constructor; the marker argument is unused and only makes the
		 * signature distinct, and the Companion field above passes null for it.
		 */
		public Companion(final DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
