/*
 * Draws an upper half-circle gauge: a full 180 degree track arc, a progress arc over it sized by
 * progressPercent, and an optional image centred horizontally. onMeasure derives the radius from
 * the given width and sets the height to that radius, grown when the image reaches below it;
 * onDraw uses that radius for the arc bounds. Each setter invalidates so the next draw picks up
 * the change.
 */
package com.dorvira.alyac.ui.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import app.core.ColorIds
import com.dorvira.alyac.R.styleable as ResourceIds
class HalfCircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 10 dp in pixels; both paints use it, and the arc bounds are inset by half of it so the
     * stroke stays inside the view.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
    private val progressPaint: Paint
    private val trackPaint: Paint
    private var imageDrawable: Drawable? = null
    private var imageSize = 0f
    private var imageTopMargin = 0f
    private var radius = 0
    var progressPercent = 0
        set(value) {
            // Values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        val trackColor = ContextCompat.getColor(context, ColorIds.half_circle_progress_track)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, ColorIds.half_circle_progress_normal)
            strokeWidth = this@HalfCircleProgress.strokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = trackColor
            strokeWidth = this@HalfCircleProgress.strokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        // XML 속성에서 이미지 소스 가져오기
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ResourceIds.HalfCircleProgress, 0, 0)
            imageDrawable = typedArray.getDrawable(ResourceIds.HalfCircleProgress_imageSrc)
            imageSize = typedArray.getDimension(ResourceIds.HalfCircleProgress_imageSize, 0f)
            imageTopMargin = typedArray.getDimension(ResourceIds.HalfCircleProgress_imageTopMargin, 0f)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The oval spans the full width and twice the radius in height, inset by half the stroke;
        // only its upper half is drawn, which fits the measured height.
        val rectF = RectF(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            (radius * 2) - strokeWidth / 2
        )

        // 트랙 그리기 (항상 반원 전체)
        canvas.drawArc(rectF, 180f, 180f, false, trackPaint)

        // 프로그레스 그리기
        val sweepAngle = (progressPercent / 100f) * 180f
        // Starts at 180 degrees (left) and sweeps clockwise; e.g. 50 percent gives 90 degrees,
        // ending at the top.
        canvas.drawArc(rectF, 180f, sweepAngle, false, progressPaint)

        // 중앙 이미지 그리기
        imageDrawable?.let { drawable ->
            if (imageSize > 0) {
                // 뷰의 가로 중앙
                val centerX = width / 2

                // Drawable의 경계를 설정하여 중심을 마진만큼 아래로 이동
                val left = (centerX - imageSize / 2f).toInt()
                // The image's top edge sits imageTopMargin pixels below the view top.
                val top = imageTopMargin.toInt()
                val right = (centerX + imageSize / 2f).toInt()
                val bottom = (imageTopMargin + imageSize).toInt()

                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)

        radius = (desiredWidth / 2f).toInt()
        var desiredHeight = radius

        if (imageDrawable != null && imageSize > 0) {
            val iconBottom = imageTopMargin + imageSize
            if (iconBottom > desiredHeight) {
                // Example: width 200 gives radius 100; margin 80 and size 40 put the image bottom
                // at 120, so extra is 20 and the height becomes 120.
                val extra = imageTopMargin.toInt() + imageSize.toInt() - desiredHeight
                desiredHeight = radius + extra
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    fun setProgressPaintColor(color:Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setImageDrawable(drawable: Drawable?) {
        imageDrawable = drawable
        invalidate()
    }
}
