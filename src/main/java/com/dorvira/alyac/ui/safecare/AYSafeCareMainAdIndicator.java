/*
 * Draws one dot per item of a SafeCareAdPagerAdapter, with a filled dot marking the current page
 * of a bound ViewPager, and lets taps and drags on the view move the pager. setViewPager must be
 * called first. It registers this view as the pager's page-change listener, and the callbacks
 * a(int), a(int, float, int) and b(int) then keep currentPage, snapPage, positionOffset and
 * scrollState up to date. They reduce pager positions modulo the item count and pass them on to an
 * optional outside listener. onMeasure and onDraw size and place the dots from radius and padding,
 * and the saved state carries currentPage across recreation.
 */
package com.dorvira.alyac.ui.safecare;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ap;
import android.support.v4.view.cc;
import android.support.v4.view.cz;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorvira.alyac.safecare.R;

public class AYSafeCareMainAdIndicator extends View implements com.viewpagerindicator.f
{
    private final Paint pagePaint;
    private final Paint strokePaint;
    private final Paint fillPaint;
    private boolean centered;
    /**
     * Dot radius in pixels. The dot pitch, the measured size and the stroke inset all derive from
     * it.
     */
    private float radius;
    /**
     * Index of the page the fill tracks. Values coming from the pager are reduced modulo the item
     * count.
     */
    private int currentPage;
    /**
     * Last value passed to b(int). a(int) moves the fill only when it is 0, unless snap is on.
     */
    private int scrollState;
    /**
     * Fraction of the way to the next page, added to the fill position when snap is off.
     */
    private float positionOffset;
    /**
     * When set, the fill jumps straight to snapPage instead of sliding with positionOffset.
     */
    private boolean snap;
    /**
     * Page the fill shows in snap mode. Only a(int) and onRestoreInstanceState set it.
     */
    private int snapPage;
    /**
     * X used as the base for drag deltas; -1 until a touch arrives.
     */
    private float lastTouchX;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId;
    /**
     * Set once a move exceeds touchSlop and cleared on up or cancel.
     */
    private boolean isDragging;
    private int touchSlop;
    private ViewPager viewPager;
    private cz pageChangeListener;
    private SafeCareAdPagerAdapter adapter;
    /**
     * 0 lays dots out horizontally, 1 vertically.
     */
    private int orientation;
    
    public AYSafeCareMainAdIndicator(final Context context, final AttributeSet set) {
        this(context, set, R.attr.vpiCirclePageIndicatorStyle);
    }
    
    public AYSafeCareMainAdIndicator(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Paint flag 1 is ANTI_ALIAS_FLAG.
        this.pagePaint = new Paint(1);
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.lastTouchX = -1.0f;
        this.activePointerId = -1;
        // In the layout editor, resource and attribute loading is skipped, so the radius stays 0.
        if (this.isInEditMode()) {
            return;
        }
        // These resource values are only defaults; each one is overridden by the matching styled
        // attribute when the layout or style sets it.
        final Resources resources = this.getResources();
        final int color = resources.getColor(R.color.default_circle_indicator_page_color);
        final int color2 = resources.getColor(R.color.default_circle_indicator_fill_color);
        final int integer = resources.getInteger(R.integer.default_circle_indicator_orientation);
        final int color3 = resources.getColor(R.color.default_circle_indicator_stroke_color);
        final float dimension = resources.getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float dimension2 = resources.getDimension(R.dimen.default_circle_indicator_radius);
        final boolean boolean1 = resources.getBoolean(R.bool.default_circle_indicator_centered);
        final boolean boolean2 = resources.getBoolean(R.bool.default_circle_indicator_snap);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.CirclePageIndicator, n, 0);
        this.centered = obtainStyledAttributes.getBoolean(R.styleable.CirclePageIndicator_centered, boolean1);
        this.orientation = obtainStyledAttributes.getInt(R.styleable.CirclePageIndicator_android_orientation, integer);
        this.pagePaint.setStyle(Paint.Style.FILL);
        this.pagePaint.setColor(obtainStyledAttributes.getColor(R.styleable.CirclePageIndicator_pageColor, color));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(obtainStyledAttributes.getColor(R.styleable.CirclePageIndicator_strokeColor, color3));
        this.strokePaint.setStrokeWidth(obtainStyledAttributes.getDimension(R.styleable.CirclePageIndicator_strokeWidth, dimension));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(obtainStyledAttributes.getColor(R.styleable.CirclePageIndicator_fillColor, color2));
        this.radius = obtainStyledAttributes.getDimension(R.styleable.CirclePageIndicator_radius, dimension2);
        this.snap = obtainStyledAttributes.getBoolean(R.styleable.CirclePageIndicator_snap, boolean2);
        final Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.CirclePageIndicator_android_background);
        if (drawable != null) {
            this.setBackgroundDrawable(drawable);
        }
        // recycle must come after the last read from the TypedArray.
        obtainStyledAttributes.recycle();
        this.touchSlop = cc.a(ViewConfiguration.get(context));
    }
    
    private int measureWidth(final int n) {
        final int mode = MeasureSpec.getMode(n);
        int n2 = MeasureSpec.getSize(n);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. An exact spec, or no
        // bound pager, keeps the given size.
        if (mode != 1073741824 && this.viewPager != null) {
            final int length = this.adapter.items.length;
            final float n3 = this.getPaddingLeft() + this.getPaddingRight() + length * 2 * this.radius;
            // Width is one diameter per dot, plus a one-radius gap between dots, plus padding,
            // plus 1 for rounding. For example, 3 dots of radius 4 with no padding give 24 + 8 + 1
            // = 33.
            n2 = (int)((length - 1) * this.radius + n3 + 1.0f);
            if (mode == Integer.MIN_VALUE) {
                n2 = Math.min(n2, MeasureSpec.getSize(n));
            }
        }
        return n2;
    }
    
    private int measureHeight(final int n) {
        final int mode = MeasureSpec.getMode(n);
        int n2 = MeasureSpec.getSize(n);
        if (mode != 1073741824) {
            // Height is one diameter plus the padding on both sides plus 1. For example, radius 4
            // with 2 px padding each side gives 8 + 4 + 1 = 13.
            n2 = (int)(2.0f * this.radius + this.getPaddingTop() + this.getPaddingBottom() + 1.0f);
            if (mode == Integer.MIN_VALUE) {
                n2 = Math.min(n2, MeasureSpec.getSize(n));
            }
        }
        return n2;
    }
    
    public int getOrientation() {
        return this.orientation;
    }
    
    public int getFillColor() {
        return this.fillPaint.getColor();
    }
    
    public void setFillColor(final int color) {
        this.fillPaint.setColor(color);
        this.invalidate();
    }
    
    public int getPageColor() {
        return this.pagePaint.getColor();
    }
    
    public void setPageColor(final int color) {
        this.pagePaint.setColor(color);
        this.invalidate();
    }
    
    public float getRadius() {
        return this.radius;
    }
    
    public void setRadius(final float radius) {
        this.radius = radius;
        this.invalidate();
    }
    
    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }
    
    public void setStrokeColor(final int color) {
        this.strokePaint.setColor(color);
        this.invalidate();
    }
    
    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }
    
    public void setStrokeWidth(final float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.invalidate();
    }
    
    public void setCentered(final boolean centered) {
        this.centered = centered;
        this.invalidate();
    }
    
    /**
     * Moves the pager to the raw position but stores it modulo the item count, so with 5 items
     * position 7 shows dot 2.
     */
    public void setCurrentItem(final int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        this.viewPager.setCurrentItem(item);
        this.currentPage = item % this.adapter.items.length;
        this.invalidate();
    }
    
    public void setOnPageChangeListener(final cz pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
    
    /**
     * Only 0 and 1 are accepted. A new orientation changes the measured size, so requestLayout is
     * used rather than invalidate.
     */
    public void setOrientation(final int orientation) {
        switch (orientation) {
            case 0:
            case 1: {
                this.orientation = orientation;
                this.requestLayout();
                return;
            }
            default: {
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
            }
        }
    }
    
    public void setSnap(final boolean snap) {
        this.snap = snap;
        this.invalidate();
    }
    
    @Override
    public void onRestoreInstanceState(final Parcelable parcelable) {
        final AYSafeCareMainAdIndicator$SavedState savedState = (AYSafeCareMainAdIndicator$SavedState)parcelable;
        // currentPage and snapPage both take the saved page, so the fill starts there whether or
        // not snap is on.
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPage;
        this.snapPage = savedState.currentPage;
        this.requestLayout();
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable onSaveInstanceState = super.onSaveInstanceState();
        final AYSafeCareMainAdIndicator$SavedState savedState = new AYSafeCareMainAdIndicator$SavedState(onSaveInstanceState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }
    
    @Override
    protected void onMeasure(final int n, final int n2) {
        // For vertical layout the two helpers swap specs: the run of dots is measured along the
        // height and the dot thickness across the width.
        if (this.orientation == 0) {
            this.setMeasuredDimension(this.measureWidth(n), this.measureHeight(n2));
        }
        else {
            this.setMeasuredDimension(this.measureHeight(n), this.measureWidth(n2));
        }
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.viewPager == null) {
            return;
        }
        final int length = this.adapter.items.length;
        if (length == 0) {
            return;
        }
        // A page past the last dot is clamped by moving the pager to the last item. This frame
        // draws nothing, and the invalidate inside setCurrentItem draws the next one.
        if (this.currentPage >= length) {
            this.setCurrentItem(length - 1);
            return;
        }
        // width is the length along the run of dots and n3 the padding across it, so one drawing
        // path serves both orientations.
        int width;
        int n;
        int n2;
        int n3;
        if (this.orientation == 0) {
            width = this.getWidth();
            n = this.getPaddingLeft();
            n2 = this.getPaddingRight();
            n3 = this.getPaddingTop();
        }
        else {
            width = this.getHeight();
            n = this.getPaddingTop();
            n2 = this.getPaddingBottom();
            n3 = this.getPaddingLeft();
        }
        // The pitch is three radii: one diameter plus a one-radius gap.
        final float n4 = 3.0f * this.radius;
        final float n5 = n3 + this.radius;
        float n6 = n + this.radius;
        if (this.centered) {
            // Centering shifts the first dot by half the free space. For example, width 100, no
            // padding, radius 4 and 3 dots give pitch 12 and a first centre at 4 + 50 - 18 = 36,
            // followed by 48 and 60.
            n6 += (width - n - n2) / 2.0f - length * n4 / 2.0f;
        }
        float radius = this.radius;
        if (this.strokePaint.getStrokeWidth() > 0.0f) {
            // The page dot shrinks by half the stroke width, so its colour reaches exactly the
            // inner edge of the outline drawn at the full radius.
            radius -= this.strokePaint.getStrokeWidth() / 2.0f;
        }
        for (int i = 0; i < length; ++i) {
            final float n7 = i * n4 + n6;
            float n8;
            float n9;
            if (this.orientation == 0) {
                n8 = n7;
                n9 = n5;
            }
            else {
                n8 = n5;
                n9 = n7;
            }
            // A fully transparent page colour skips the dot fill. The outline is drawn only when a
            // positive stroke width has shrunk the dot radius.
            if (this.pagePaint.getAlpha() > 0) {
                canvas.drawCircle(n8, n9, radius, this.pagePaint);
            }
            final float n10 = this.radius;
            if (radius != n10) {
                canvas.drawCircle(n8, n9, n10, this.strokePaint);
            }
        }
        // In snap mode the fill sits on snapPage. Otherwise it follows currentPage and slides by
        // positionOffset pitches: page 1 at offset 0.5 with pitch 12 lands 18 past the first
        // centre.
        float n11 = (this.snap ? this.snapPage : this.currentPage) * n4;
        if (!this.snap) {
            n11 += this.positionOffset * n4;
        }
        float n12;
        float n13;
        if (this.orientation == 0) {
            n12 = n6 + n11;
            n13 = n5;
        }
        else {
            n13 = n6 + n11;
            n12 = n5;
        }
        // The current-page dot is drawn last at full radius, over the page dot and its outline.
        canvas.drawCircle(n12, n13, this.radius, this.fillPaint);
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // If the base View handling consumes the event, the paging logic is skipped.
        if (super.onTouchEvent(motionEvent)) {
            return true;
        }
        if (this.viewPager == null || this.adapter.items.length == 0) {
            return false;
        }
        // Masking with 0xFF drops the pointer-index bits. The cases are DOWN 0, UP 1, MOVE 2,
        // CANCEL 3, POINTER_DOWN 5 and POINTER_UP 6.
        final int action = motionEvent.getAction() & 0xFF;
        switch (action) {
            case 0: {
                this.activePointerId = ap.b(motionEvent, 0);
                this.lastTouchX = motionEvent.getX();
                break;
            }
            case 1:
            case 3: {
                if (!this.isDragging) {
                    // For example, with width 300 a tap left of 100 goes back and a tap right of
                    // 200 goes forward, while the middle third does nothing. A cancel falls into
                    // the same zones but never moves the pager.
                    final int lastPage = this.adapter.items.length - 1;
                    final int width = this.getWidth();
                    final float halfWidth = width / 2.0f;
                    final float sixthWidth = width / 6.0f;
                    // a tap near the left or right edge moves to the neighbouring page
                    if (this.currentPage > 0 && motionEvent.getX() < halfWidth - sixthWidth) {
                        if (action != 3) {
                            this.viewPager.setCurrentItem(this.currentPage - 1);
                        }
                        break;
                    }
                    if (this.currentPage < lastPage && motionEvent.getX() > sixthWidth + halfWidth) {
                        if (action != 3) {
                            this.viewPager.setCurrentItem(this.currentPage + 1);
                        }
                        break;
                    }
                }
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.viewPager.e()) {
                    this.viewPager.d();
                }
                break;
            }
            case 2: {
                final float x = ap.c(motionEvent, ap.a(motionEvent, this.activePointerId));
                final float deltaX = x - this.lastTouchX;
                // Dragging starts only once the distance from lastTouchX exceeds touchSlop. After
                // that, lastTouchX follows each move, so every delta is incremental.
                if (!this.isDragging && Math.abs(deltaX) > this.touchSlop) {
                    this.isDragging = true;
                }
                if (this.isDragging) {
                    this.lastTouchX = x;
                    if (this.viewPager.e() || this.viewPager.c()) {
                        this.viewPager.a(deltaX);
                    }
                }
                break;
            }
            // When another pointer goes down, lastTouchX and activePointerId are both reset from
            // that event.
            case 5: {
                final int pointerIndex = ap.b(motionEvent);
                this.lastTouchX = ap.c(motionEvent, pointerIndex);
                this.activePointerId = ap.b(motionEvent, pointerIndex);
                break;
            }
            // activePointerId is reassigned only if the released pointer was the tracked one.
            // lastTouchX is then refreshed so the next move does not jump.
            case 6: {
                final int pointerIndex = ap.b(motionEvent);
                if (ap.b(motionEvent, pointerIndex) == this.activePointerId) {
                    this.activePointerId = ap.b(motionEvent, pointerIndex == 0 ? 1 : 0);
                }
                this.lastTouchX = ap.c(motionEvent, ap.a(motionEvent, this.activePointerId));
                break;
            }
            default: {
                break;
            }
        }
        // Every event that reaches the switch is consumed, including actions with no case.
        return true;
    }
    
    public void setViewPager(final ViewPager viewPager) {
        // Rebinding the same pager does nothing. A different pager first has this view removed as
        // the old pager's listener.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(null);
        }
        // The pager must already have an adapter, and it must be a SafeCareAdPagerAdapter or the
        // cast fails. Its items.length is the dot count used everywhere else.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
        this.adapter = (SafeCareAdPagerAdapter)this.viewPager.getAdapter();
        this.invalidate();
    }
    
    @Override
    public void a(final int n) {
        // The fill jumps to the new page here only when snapping or when scrollState is 0.
        // Otherwise a(int, float, int) moves it.
        if (this.snap || this.scrollState == 0) {
            this.currentPage = n % this.adapter.items.length;
            this.snapPage = n % this.adapter.items.length;
            this.invalidate();
        }
        if (this.pageChangeListener != null) {
            // The outside listener gets the reduced position, not the raw pager position.
            this.pageChangeListener.a(n % this.adapter.items.length);
        }
    }
    
    @Override
    public void a(final int n, final float positionOffset, final int n2) {
        // When the reduced position is the last dot and the third argument is non-zero, the update
        // is dropped: currentPage and positionOffset keep their old values and the outside
        // listener is not called. For example, with 4 items, position 7 qualifies.
        if (n % this.adapter.items.length == this.adapter.items.length - 1 && n2 != 0) {
            return;
        }
        this.currentPage = n % this.adapter.items.length;
        this.positionOffset = positionOffset;
        this.invalidate();
        if (this.pageChangeListener != null) {
            this.pageChangeListener.a(n % this.adapter.items.length, positionOffset, n2);
        }
    }
    
    @Override
    public void b(final int scrollState) {
        // Stored for a(int), which moves the fill only when this is 0 or snap is on.
        this.scrollState = scrollState;
        if (this.pageChangeListener != null) {
            this.pageChangeListener.b(scrollState);
        }
    }
}
