/*
 * A round duration picker: the user chooses a span of up to 720 minutes by touching a ring or the
 * minus and plus halves of the centre. The view draws the span as an arc and shows both the span
 * and the clock time at which it ends. setStart fixes the arc's origin at the start time's place
 * on a 12-hour dial and recomputes end; setMinutes changes the span and end. onLayout computes the
 * geometry that both onDraw and onTouchEvent read, so touches are ignored until a layout has
 * happened. Start and span are kept in the saved instance state Bundle.
 */
package com.talsania.shush.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talsania.shush.FeatureManager;
import com.talsania.shush.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class ClockSlider extends ShushView {

    /**
     * The span used by onRestoreInstanceState when the saved Bundle holds no minutes entry.
     */
    public static final int DEFAULT_MINUTES = 120;
    /**
     * Reused for every ring segment; drawRingSegment resets it before each use.
     */
    private final Path path = new Path();

    private int width;
    private int height;

    private int centerX;
    private int centerY;
    private int clockDiameter;
    private int clockBottom;
    private RectF outerCircle;
    private RectF buttonCircle;
    private RectF innerCircle;
    private boolean upPushed;
    private boolean downPushed;

    private Paint duration = new Paint();
    private Paint durationUnits = new Paint();
    private Paint unshushTime = new Paint();

    private Calendar start = new GregorianCalendar();
    /**
     * Arc angle of the start time in Canvas degrees: 0 at 3 o'clock, growing clockwise, with 270
     * at 12 o'clock.
     */
    private int startAngle = 0;

    private Calendar end = new GregorianCalendar();
    /**
     * The chosen span in minutes. Drag input keeps it a multiple of 15 from 0 to 720, while
     * premium button steps also produce 1 to 5 and 10.
     */
    private int minutes = 0;

    /**
     * Declared as long, so minutes * MILLIS_PER_MINUTE is computed in long arithmetic.
     */
    private static final long MILLIS_PER_MINUTE = 1000 * 60;
    private static final int MINUTES_PER_HALF_DAY = 12 * 60;
    /**
     * Margin in pixels kept on each side of the clock; onLayout subtracts it twice from the
     * smaller view dimension.
     */
    static final int INSETS = 3 * 2;

    public ClockSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        duration.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        duration.setSubpixelText(true);
        duration.setAntiAlias(true);
        duration.setColor(Color.WHITE);
        duration.setTextAlign(Paint.Align.CENTER);
        // The units and end-time paints copy the bold, white, centred duration paint, then change
        // only the typeface or the colour.
        durationUnits = new Paint(duration);
        durationUnits.setTypeface(Typeface.SANS_SERIF);
        unshushTime = new Paint(duration);
        unshushTime.setColor(lightGrey.getColor());
    }

    public ClockSlider(Context context) {
        this(context, null, 0);
    }

    public ClockSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the paint that drawRing uses to fill the selected arc.
     */
    public void setColor(int color) {
        pink.setColor(color);
    }

    public Date getStart() {
        return start.getTime();
    }

    public void setStart(Date now) {
        start.setTime(now);
        // Minutes since midnight, folded onto a 12-hour dial: 14:30 gives 870, which folds to 150.
        int minuteOfHalfDay = (start.get(Calendar.HOUR_OF_DAY) * 60) + start.get(Calendar.MINUTE);
        if (minuteOfHalfDay > MINUTES_PER_HALF_DAY) {
            minuteOfHalfDay -= MINUTES_PER_HALF_DAY;
        }
        // Each dial degree is two minutes, so 150 gives 75, and startAngle becomes 345.
        int angle = minuteOfHalfDay / 2;
        // Arc angles start at 3 o'clock; shift so that 12 o'clock is at the top.
        startAngle = (angle + 270) % 360;
        // end follows from start and the current span; setMinutes recomputes it when the span
        // changes.
        end.setTimeInMillis(start.getTimeInMillis() + (minutes * MILLIS_PER_MINUTE));
        postInvalidate();
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * Values of 60 or more must be whole quarter hours, or onDraw throws. end is recomputed here
     * only when the value changes, and by setStart.
     */
    public void setMinutes(int minutes) {
        if (minutes != this.minutes) {
            this.minutes = minutes;
            end.setTimeInMillis(start.getTimeInMillis() + (this.minutes * MILLIS_PER_MINUTE));
            postInvalidate();
        }
    }

    public Date getEnd() {
        return end.getTime();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // clock not initialized
        if (outerCircle == null) {
            return true;
        }

        boolean touchConsumed = false;

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        // Both flags are cleared on every event, so the highlight shown while the finger is down
        // disappears once an UP or any other action arrives.
        upPushed = false;
        downPushed = false;

        int distanceFromCenterX = centerX - touchX;
        int distanceFromCenterY = centerY - touchY;
        // Squared distances are compared, so no square root is needed. The button zone reaches 0.4
        // of the diameter from the centre and the slider zone reaches 0.65, past the drawn ring's
        // 0.5. Touches farther out are not consumed, and false is returned.
        int distanceFromCenterSquared = (distanceFromCenterX * distanceFromCenterX) + (distanceFromCenterY * distanceFromCenterY);
        float sliderRingOuterBoundary = clockDiameter * 1.3f / 2;
        float upDownButtonOuterBoundary = clockDiameter * .8f / 2;

        if (distanceFromCenterSquared < (upDownButtonOuterBoundary * upDownButtonOuterBoundary)) {

            // Interacted with up/down indicator. Is that "up" or "down"?
            boolean up = (touchX > centerX);
            // A touch right of the centre column means plus. DOWN and MOVE only highlight a half;
            // any other action, such as UP, applies one step from getIncrementedMinutes or
            // getDecrementedMinutes.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Push button
                if (up) {
                    upPushed = true;
                } else {
                    downPushed = true;
                }
                touchConsumed = true;
            } else {
                // Push clock
                setMinutes((up) ? getIncrementedMinutes() : getDecrementedMinutes());
                touchConsumed = true;
            }
        } else if (distanceFromCenterSquared < (sliderRingOuterBoundary * sliderRingOuterBoundary)) {

            // Picked duration slider ring
            int angle = pointToAngle(touchX, touchY);
            // The angle is measured from startAngle, and adding 360 first keeps it positive. For
            // example, startAngle 270 and a touch at 3 o'clock give 0 + 360 - 270 = 90, which
            // doubles to 180 minutes.
            int angleX2 = angle + 360 - startAngle;
            angleX2 *= 2; // duration is double the angle
            angleX2 = roundToNearest15(angleX2);
            // Values past 720 wrap once: a touch at 300 with startAngle 270 gives 390, doubled to
            // 780, then 60. The result always lies from 0 to 720.
            if (angleX2 > MINUTES_PER_HALF_DAY) {
                angleX2 -= MINUTES_PER_HALF_DAY;
            }
            setMinutes(angleX2);
            touchConsumed = true;
        }
        if (touchConsumed) {
            invalidate();
        }
        return touchConsumed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        drawClockTextAndButtons(canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so that onRestoreInstanceState can hand
        // it back.
        bundle.putParcelable("superInstanceState", super.onSaveInstanceState());
        bundle.putLong("start", start.getTime().getTime());
        bundle.putInt("minutes", minutes);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // setStart runs first with the old span, and setMinutes then recomputes end only if
            // the span differs. Either way, end matches the restored pair.
            setStart(new Date(bundle.getLong("start")));
            setMinutes(bundle.getInt("minutes", DEFAULT_MINUTES));
            super.onRestoreInstanceState(bundle.getParcelable("superInstanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is rebuilt only when the size actually changes; until the first pass,
        // outerCircle stays null.
        if (changed && (getWidth() != width || getHeight() != height)) {
            width = getWidth();
            height = getHeight();

            centerX = width / 2;
            centerY = height / 2;

            // For example, a 300 by 400 view gives a diameter of 288, a ring thickness of 19, left
            // 6, top 56 and bottom 344.
            clockDiameter = Math.min(width, height) - INSETS * 2;
            int thickness = clockDiameter / 15;
            int clockLeft = (width - clockDiameter) / 2;
            int clockTop = (height - clockDiameter) / 2;
            clockBottom = clockTop + clockDiameter;
            int clockRight = clockLeft + clockDiameter;
            outerCircle = new RectF(clockLeft, clockTop, clockRight, clockBottom);

            // The inner edge of the ring, one thickness in from the outer edge: 250 across in the
            // example.
            int innerDiameter = clockDiameter - thickness * 2;
            innerCircle = new RectF(clockLeft + thickness, clockTop + thickness, clockLeft + thickness + innerDiameter, clockTop + thickness + innerDiameter);

            // The button disc sits two thicknesses in, 212 across in the example, which leaves a
            // gap inside the ring.
            int offset = thickness * 2;
            int buttonDiameter = (clockDiameter - offset * 2);
            buttonCircle = new RectF(clockLeft + offset, clockTop + offset, clockLeft + offset + buttonDiameter, clockTop + offset + buttonDiameter);

            // Text sizes scale with the diameter, so the layout holds at any view size.
            duration.setTextSize(clockDiameter * .32f);
            durationUnits.setTextSize(clockDiameter * .1f);
            unshushTime.setTextSize(clockDiameter * .13f);
        }
    }

    int getClockDiameter() {
        return clockDiameter;
    }

    int getClockBottom() {
        return clockBottom;
    }

    private void drawRing(Canvas canvas) {
        // Each degree is two minutes, less one degree for the white marker. For example, 120
        // minutes gives a 59° coloured arc, a 2° white tick, then 299° of grey. Spans under 2
        // minutes give a negative sweep, so only the tick and the grey are drawn.
        int sweepDegrees = (minutes / 2) - 1;
        drawRingSegment(canvas, startAngle, sweepDegrees, pink);
        drawRingSegment(canvas, startAngle + sweepDegrees, 2, white);
        drawRingSegment(canvas, startAngle + sweepDegrees + 2, 360 - sweepDegrees - 2, lightGrey);
    }

    private void drawRingSegment(Canvas canvas, int startAngle, int sweepDegrees, Paint paint) {
        if (sweepDegrees > 0) {
            // The reset is needed because arcTo appends to the current contour; without it,
            // earlier segments would be filled again.
            path.reset();
            path.arcTo(outerCircle, startAngle, sweepDegrees);
            // Tracing the inner arc backwards and then closing gives a band between the two
            // circles instead of a pie slice.
            path.arcTo(innerCircle, startAngle + sweepDegrees, -sweepDegrees);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    private void drawClockTextAndButtons(Canvas canvas) {
        if (upPushed) {
            // A pressed plus shades the right half of the button disc, from 12 through 3 to 6
            // o'clock; a pressed minus shades the left half.
            canvas.drawArc(buttonCircle, 270, 180, true, alphaLightGrey);
        }

        if (downPushed) {
            canvas.drawArc(buttonCircle, 90, 180, true, alphaLightGrey);
        }

        long timeInMillis = end.getTimeInMillis();
        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(getContext());
        // The end time is formatted according to the device's 12- or 24-hour setting.
        String onAtText = timeFormat.format(timeInMillis);

        // Duration text
        String durationText;
        int durationUnitsId;
        // Spans under an hour show plain minutes. From one hour up, the text shows whole hours, or
        // hours plus a quarter, half or three-quarter fraction character, so 135 shows 2 and a
        // quarter with the hours label.
        if (minutes < 60) {
            durationText = Integer.toString(minutes);
            durationUnitsId = R.string.minutes;
        } else if (minutes == 60) {
            durationText = "1";
            durationUnitsId = R.string.hour;
        } else if (minutes % 60 == 0) {
            durationText = Integer.toString(minutes / 60);
            durationUnitsId = R.string.hours;
        } else if (minutes % 60 == 15) {
            durationText = (minutes / 60) + "\u00BC";
            durationUnitsId = R.string.hours;
        } else if (minutes % 60 == 30) {
            durationText = (minutes / 60) + "\u00BD";
            durationUnitsId = R.string.hours;
        } else if (minutes % 60 == 45) {
            durationText = (minutes / 60) + "\u00BE";
            durationUnitsId = R.string.hours;
        } else {
            throw new AssertionError();
        }
        String durationUnitsText = getResources().getString(durationUnitsId);
        canvas.drawText(durationText, centerX, centerY - (clockDiameter * .08f), duration);
        canvas.drawText(durationUnitsText, centerX, centerY + (clockDiameter * .06f), durationUnits);
        canvas.drawText(onAtText, centerX, centerY + (clockDiameter * .25f), unshushTime);

        // Minus is a single bar left of centre; plus is a bar right of centre with a crossing
        // upright. Each turns white while its half is pressed.
        Paint downPaint = (downPushed) ? white : lightGrey;
        canvas.drawRect(centerX - (clockDiameter * .32f), (centerY - (clockDiameter * .01f)),
                centerX - (clockDiameter * .22f), centerY + (clockDiameter * .01f), downPaint);

        Paint upPaint = (upPushed) ? white : lightGrey;
        canvas.drawRect(centerX + (clockDiameter * .22f), (centerY - (clockDiameter * .01f)),
                centerX + (clockDiameter * .32f), centerY + (clockDiameter * .01f), upPaint);
        canvas.drawRect(centerX + (clockDiameter * .26f), (centerY - (clockDiameter * .05f)),
                centerX + (clockDiameter * .28f), centerY + (clockDiameter * .05f), upPaint);
    }

    /**
     * Return the angle of a point. 0 is to the right of the center (3 o'clock) and
     * moving clockwise increases the angle.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @return The angle
     */
    private int pointToAngle(int x, int y) {
        int angle;
        // The quadrant tests use view coordinates, where y grows downward. Straight up gives 270
        // and straight down gives 90. A point up and to the right at 45° gives atan(1) = 45, plus
        // 270, so 315. Only the exact centre matches no branch, and onTouchEvent sends points near
        // the centre to the buttons first.
        if (x >= centerX && y < centerY) {
            // Top right
            double opp = x - centerX;
            double adj = centerY - y;
            angle = (int) Math.toDegrees(Math.atan(opp / adj)) + 270;
        } else if (x > centerX && y >= centerY) {
            // Bottom right
            double opp = y - centerY;
            double adj = x - centerX;
            angle = (int) Math.toDegrees(Math.atan(opp / adj));
        } else if (x <= centerX && y > centerY) {
            // Bottom left
            double opp = centerX - x;
            double adj = y - centerY;
            angle = (int) Math.toDegrees(Math.atan(opp / adj)) + 90;
        } else if (x < centerX && y <= centerY) {
            // Top left
            double opp = centerY - y;
            double adj = centerX - x;
            angle = (int) Math.toDegrees(Math.atan(opp / adj)) + 180;
        } else {
            throw new IllegalArgumentException();
        }
        return angle;
    }

    /**
     * Rounds to the nearest number that's divisible by 15.
     */
    private int roundToNearest15(int angleX2) {
        // Adding 8 before the integer division rounds remainders of 7 or more up: 21 gives 15 and
        // 22 gives 30. The input here is never negative.
        return ((angleX2 + 8) / 15) * 15;
    }

    private int getDecrementedMinutes() {
        int newMinutes = 0;
        // Standard steps down by 15 and wraps from 15 or less to 720. Premium steps by 15 down to
        // 15, then goes to 10, then 5, then by one down to 1, then wraps to 720.
        switch (FeatureManager.getFeatureMode()) {
            case STANDARD:
                newMinutes = (minutes <= 15) ? MINUTES_PER_HALF_DAY : (minutes - 15);
                break;
            case PREMIUM:
                if (minutes > 15) {
                    newMinutes = minutes - 15;
                } else if (minutes == 15) {
                    newMinutes = 10;
                } else if (minutes == 10) {
                    newMinutes = 5;
                } else if (minutes > 1) {
                    newMinutes = minutes - 1;
                } else {
                    newMinutes = MINUTES_PER_HALF_DAY;
                }
                break;
        }
        return newMinutes;
    }

    private int getIncrementedMinutes() {
        int newMinutes = 0;
        switch (FeatureManager.getFeatureMode()) {
            case STANDARD:
                // Standard mode wraps from 720 back to 15; other spans step up by 15, for example
                // from 705 to 720.
                newMinutes = (minutes == MINUTES_PER_HALF_DAY) ? 15 : (minutes + 15);
                break;
            case PREMIUM:
                // Premium mode wraps from 720 to 1, counts up by one to 5, jumps from 5 to 10 and
                // from 10 to 15, and steps by 15 above that, which mirrors the decrement path.
                if (minutes == MINUTES_PER_HALF_DAY) {
                    newMinutes = 1;
                } else if (minutes >= 15) {
                    newMinutes = minutes + 15;
                } else if (minutes == 10) {
                    newMinutes = 15;
                } else if (minutes == 5) {
                    newMinutes = 10;
                } else {
                    newMinutes = minutes + 1;
                }
                break;
        }
        return newMinutes;
    }
}
