package io.quabevan.zoov.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat.getColor
import io.quabevan.zoov.R
import kotlin.math.min

/**
 * ArchedProgressView is a [View] that provides a way to show progress based on a percentage.
 * The given percentage will be turned into an angle by multiplying its value by the maximum allowed angle (270 degrees by default or [maxAngle]).
 */
class ArchedProgressView : View {

    /**
     * Inset by half the track width in updateArcBounds so the stroke, centred on this rect, stays
     * inside the view.
     */
    private val arcBounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }


    /**
     * The angle the progress bar can achieve at most in degrees. Defaults to [Default.MAX_ANGLE]
     */
    var maxAngle = Default.MAX_ANGLE
        /**
         * Sets the angle the progress bar can achieve at most in degrees. Defaults to [Default.MAX_ANGLE].
         * @param value The max angle in degrees
         */
        set(value) {
            // Every setter redraws and relayouts, so assigning a property never needs a separate
            // invalidate call.
            field = value
            refreshView()
        }

    /**
     * The color of the progress just at its beginning.
     * @see currentProgressColor
     */
    var minProgressColor: Int = Default.MIN_PROGRESS_COLOR
        set(value) {
            // Colors hold color resource ids, not ARGB values; they are resolved with getColor
            // only when drawing.
            field = value
            refreshView()
        }

    /**
     * The color of the current progress. This will be the latest point of the progress.
     */
    var currentProgressColor: Int = Default.CURRENT_PROGRESS_COLOR
        set(value) {
            field = value
            refreshView()
        }

    /**
     * The color of the background track.
     */
    var backTrackColor: Int = Default.BACK_TRACK_COLOR
        set(value) {
            field = value
            refreshView()
        }

    /**
     * The maximum progress that can be achieved, i.e the representation of 100%.
     */
    var maxProgress: Int = Default.MAX_PROGRESS
        set(value) {
            // Lowering this does not re-clamp a progress already set; progress is clamped only
            // when it is assigned.
            field = value
            refreshView()
        }

    /**
     * The width of both the progress and background tracks.
     */
    var trackWidth: Float = Default.TRACK_WIDTH
        set(value) {
            // The arc bounds depend on the stroke width, so they are recomputed here as well as on
            // size changes.
            field = value
            updateArcBounds()
            refreshView()
        }

    /**
     * Whether the ends of the progress track should be rounded. Defaults to true.
     */
    var progressTrackRounded: Boolean = Default.PROGRESS_TRACK_ROUNDED
        set(value) {
            field = value
            refreshView()
        }


    /**
     * The current progress. Defaults to [Default.PROGRESS]. Will be automatically constrained to [ 0, [maxProgress]].
     * @param value The current progress.
     */
    var progress = Default.PROGRESS
        set(value) {
            // The clamp uses maxProgress as it is at the moment of assignment.
            field = value.coerceIn(0, maxProgress)
            refreshView()
        }

    /**
     * With the default 270 degrees this is 90, the gap left undrawn.
     */
    private val deadAngle: Float // the region of the view where no arc must be drawn on
        get() = DEGREES_IN_CIRCLE - maxAngle

    /**
     * Canvas angles run clockwise from 3 o'clock, so 90 is straight down. Adding half the gap
     * centres it at the bottom: 90 + 90 / 2 = 135 by default.
     */
    private val startAngle: Float // the angle the progress must start its draw from
        get() = 90f + deadAngle / 2

    /**
     * The smaller side, so the arc is a circle fitting the view's short dimension, anchored at the
     * top-left.
     */
    private val diameter: Float // the size of the arc
        get() = min(this.width, this.height).toFloat()

    private val progressAngle: Float // the angle mapped to the current progress
        get() = angleForProgress(progress)

    /**
     * Converts a progress representation to an angle. For an [ArchedProgressView] ensuring up to [Default.MAX_ANGLE]
     * degrees at maximum, 75% will be mapped to a 75% angle of its [maxAngle] i.e 270 * 0,75 = 202.5
     * @param progress The current progress.
     * @return The corresponding angle.
     */
    fun angleForProgress(progress: Int): Float =
        maxAngle / maxProgress * progress

    /**
     * The [SweepGradient][android.graphics.SweepGradient] of the progress track.
     * Color will be interpolated based on the current angle (i.e how much progress has already been done).
     * Reading it also applies it to the progress paint.
     */
    private val progressShader: SweepGradient
        get() {
            // A sweep gradient runs clockwise from 0 degrees, going from minProgressColor to
            // currentProgressColor over a full turn.
            val gradient = SweepGradient(
                measuredWidth / 2f, measuredHeight / 2f,
                intArrayOf(getColor(context, minProgressColor), getColor(context, currentProgressColor)),
                floatArrayOf(0f, 1f)
            )

            // Rotates the gradient so its seam, where the colour jumps back to minProgressColor,
            // sits half the dead angle past the progress end. At 50% with defaults: 135 + 135 + 45
            // = 315.
            val angle = startAngle + progressAngle + deadAngle / 2

            val matrix = Matrix()
            matrix.preRotate(angle, measuredWidth / 2.0f, measuredHeight / 2.0f)

            gradient.setLocalMatrix(matrix)
            // Reading this property also assigns the shader to progressPaint.
            progressPaint.shader = gradient
            return gradient
        }


    /**
     * Standard constructor of [View]
     * @param context the context of the view
     */
    constructor(context: Context) : super(context)

    /**
     * Standard constructor of [View]
     * @param context the context of the view
     * @param attrs XML attributes to be applied to this view
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    /**
     * Standard constructor of [View]
     * @param context the context of the view
     * @param attrs XML attributes to be applied to this view
     * @param defStyleAttr style of the attrs. Can be either a theme or style reference specified through XML
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }


    /**
     * Draws a track arc on the view.
     * @param canvas the canvas on which to draw
     * @param sweepAngle the angle of the arc to be drawn. Can be either the [progressAngle] or [maxAngle]
     * @param paint the paint used for drawing
     * @see startAngle
     * @see progressAngle
     * @see DEGREES_IN_CIRCLE
     */
    private fun drawArc(canvas: Canvas, sweepAngle: Float, paint: Paint) {
        // useCenter is false, so only the stroke is drawn, with no wedge to the centre.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    /**
     * Draws the background track arc. It will be full and painted with [backTrackColor].
     * @param canvas the canvas on which to draw
     * @see startAngle
     * @see progressAngle
     * @see DEGREES_IN_CIRCLE
     */
    private fun drawBackTrack(canvas: Canvas) {
        trackPaint.color = getColor(context, backTrackColor)
        trackPaint.strokeWidth = trackWidth
        // Only maxAngle is swept from startAngle, so the gap is left clear. The back track is drawn
        // first so the progress arc paints over it.
        drawArc(canvas, maxAngle, trackPaint)
    }

    /**
     * Draws the progress track arc with the correct shader and angle.
     * @param canvas the canvas on which to draw
     * @see startAngle
     * @see progressAngle
     * @see DEGREES_IN_CIRCLE
     */
    private fun drawProgress(canvas: Canvas) {
        // A round cap extends past the arc ends by half the track width.
        this.progressPaint.strokeCap = if (progressTrackRounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        this.progressPaint.strokeWidth = trackWidth
        this.progressPaint.shader = progressShader

        drawArc(canvas, progressAngle, progressPaint)
    }

    /**
     * Grabs all relevant XML attributes and applies them to the view.
     * Default value of each property is specified in [Default].
     * @param context The context of the view. This parameter is inherited from [View.View] and is only here so it can be sent to [obtainStyledAttributes]
     * @param attrs XML attributes to be applied to this view
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ArchedProgressView, 0, 0)
        try {
            // maxProgress is read before progress, so progress is clamped against the XML
            // maxProgress.
            maxProgress = a.getInteger(R.styleable.ArchedProgressView_maxProgress, Default.MAX_PROGRESS)
            progress = a.getInteger(R.styleable.ArchedProgressView_progress, Default.PROGRESS)
            trackWidth = a.getFloat(R.styleable.ArchedProgressView_trackWidth, Default.TRACK_WIDTH)
            maxAngle = a.getFloat(R.styleable.ArchedProgressView_maxAngle, Default.MAX_ANGLE)
            progressTrackRounded =
                a.getBoolean(R.styleable.ArchedProgressView_progressTrackRounded, Default.PROGRESS_TRACK_ROUNDED)

            // These read resource ids, matching the getColor lookups done at draw time.
            minProgressColor = a.getResourceId(R.styleable.ArchedProgressView_minProgressColor, Default.MIN_PROGRESS_COLOR)
            currentProgressColor =
                a.getResourceId(R.styleable.ArchedProgressView_currentProgressColor, Default.CURRENT_PROGRESS_COLOR)
            backTrackColor = a.getResourceId(R.styleable.ArchedProgressView_backTrackColor, Default.BACK_TRACK_COLOR)
        } finally {
            // A TypedArray must be recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    /**
     * Refreshes the view
     */
    private fun refreshView() {
        invalidate()
        requestLayout()
    }

    /**
     * Refreshes the arc bounds.
     * @see diameter
     */
    private fun updateArcBounds() {
        // Before the first layout the diameter is 0, so these bounds are degenerate until
        // onSizeChanged runs.
        arcBounds.set(
            trackWidth / 2,
            trackWidth / 2,
            diameter - trackWidth / 2,
            diameter - trackWidth / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawBackTrack(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The diameter comes from the view size, so the bounds must follow every resize.
        updateArcBounds()
    }

    companion object {
        /**
         * The amount of degrees in a circle
         */
        private const val DEGREES_IN_CIRCLE = 360f

        /**
         * This singleton holds all default value related to [ArchedProgressView] properties.
         */
        object Default {
            /**
             * The default value for the initial progress task.
             */
            const val PROGRESS = 0

            /**
             * The default maximum progress value. (I.e the value corresponding to 100%)
             */
            const val MAX_PROGRESS = 100

            /**
             * The default value for the maximum angle of the progress arc.
             */
            const val MAX_ANGLE = 270f

            /**
             * Whether, by default, the ends of the progress track should be rounded.
             */
            const val PROGRESS_TRACK_ROUNDED = true

            /**
             * The default value for the width of all the tracks
             */
            const val TRACK_WIDTH = 50f

            /**
             * The default value for the minimum color of the progress track. (i.e the color of the very first angle)
             */
            const val MIN_PROGRESS_COLOR = R.color.white

            /**
             * The default value for the color of the current progress. (i.e the current angle)
             */
            const val CURRENT_PROGRESS_COLOR = R.color.primary

            /**
             * The default value for the color of the background track
             */
            const val BACK_TRACK_COLOR = R.color.black
        }
    }
}
