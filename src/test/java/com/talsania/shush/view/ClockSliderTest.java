/*
 * Tests the clock picker at a fixed layout. It feeds the picker synthetic touches, then reads back
 * its minutes, drawn text and saved state. The step helper lifts a finger on the right or left
 * button and checks each expected value in turn.
 */
package com.talsania.shush.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.talsania.shush.FeatureManager;
import com.talsania.shush.FeatureManager.FeatureMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockSliderTest {
    // Laid out at 300 x 400: the center is (150, 200) and the diameter 288.
    private final ClockSlider slider = new ClockSlider(RuntimeEnvironment.getApplication());

    @Before
    public void layOut() {
        // A fixed start keeps the end, and so the drawn end time, the same on every run.
        slider.setStart(new GregorianCalendar(2026, 0, 1, 12, 0).getTime());
        slider.layout(0, 0, 300, 400);
    }

    @After
    public void resetMode() {
        // The mode is a static field, so a premium test would otherwise leak into later tests.
        FeatureManager.setFeatureMode(FeatureMode.STANDARD);
    }

    private void touch(int action, float x, float y) {
        slider.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void step(boolean up, int... expected) {
        for (int minutes : expected) {
            // At the center's height, x 200 is 50 right of center and x 100 is 50 left of it: the
            // buttons that step up and down.
            touch(MotionEvent.ACTION_UP, up ? 200 : 100, 200);
            assertEquals(minutes, slider.getMinutes());
        }
    }

    private List<String> drawnText() {
        Canvas canvas = new Canvas();
        slider.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void touchOnTheRingPicksQuarterHoursFromTheStart() {
        // x 290 is 140 right of center, a quarter turn, and a quarter of the 12-hour dial is 180
        // minutes.
        touch(MotionEvent.ACTION_DOWN, 290, 200); // 3 o'clock
        assertEquals(180, slider.getMinutes());
        touch(MotionEvent.ACTION_MOVE, 150, 340); // 6 o'clock
        assertEquals(360, slider.getMinutes());
        // x 149 lies a fraction of a degree short of a full turn, which yields the maximum of 720
        // rather than 0.
        touch(MotionEvent.ACTION_MOVE, 149, 60); // just left of 12 o'clock: a full turn
        assertEquals(720, slider.getMinutes());
        // Pressing a step button only highlights it.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        assertEquals(720, slider.getMinutes());
    }

    @Test
    public void standardStepsByQuarterHoursAndWraps() {
        // A new picker holds 0 minutes; stepping down wraps as it does from 15.
        step(false, 720);
        slider.setMinutes(30);
        // 30 goes down to 15, 15 wraps to 720, then 705.
        step(false, 15, 720, 705);
        // 705 goes up to 720, 720 wraps to 15, then 30.
        step(true, 720, 15, 30);
    }

    @Test
    public void premiumStepsFinerBelowAQuarterHour() {
        FeatureManager.setFeatureMode(FeatureMode.PREMIUM);
        slider.setMinutes(30);
        // Below 15 the steps shrink to 5 and then to 1; from 1, stepping down wraps to 720.
        step(false, 15, 10, 5, 4, 3, 2, 1, 720, 705);
        step(true, 720, 1, 2, 3, 4, 5, 10, 15, 30);
    }

    @Test
    public void drawsDurationWithItsUnitAndRingInItsColour() {
        slider.setMinutes(45);
        // The first two strings drawn are the number and its unit.
        assertEquals(List.of("45", "minutes"), drawnText().subList(0, 2));
        slider.setMinutes(60);
        assertEquals(List.of("1", "hour"), drawnText().subList(0, 2));
        slider.setMinutes(135);
        List<String> texts = drawnText();
        // 135 minutes is two and a quarter hours, drawn with the one-quarter fraction character.
        assertEquals(List.of("2\u00BC", "hours"), texts.subList(0, 2));
        // The third string is the end time in the system's time format.
        assertEquals(android.text.format.DateFormat.getTimeFormat(slider.getContext()).format(slider.getEnd()), texts.get(2));

        slider.setColor(Colors.COLORS[1]);
        Canvas canvas = new Canvas();
        slider.draw(canvas);
        // The ring is the first path drawn, so its paint carries the colour just set.
        assertEquals(Colors.COLORS[1], shadowOf(canvas).getDrawnPathPaint(0).getColor());
    }

    @Test
    public void savedStateRestoresStartAndMinutes() {
        slider.setMinutes(90);
        Parcelable state = slider.onSaveInstanceState();
        ClockSlider restored = new ClockSlider(RuntimeEnvironment.getApplication());
        // Already holding the saved minutes, so only the new start can move the end.
        restored.setMinutes(90);
        restored.onRestoreInstanceState(state);
        assertEquals(slider.getStart(), restored.getStart());
        assertEquals(90, restored.getMinutes());
        assertEquals(new Date(slider.getStart().getTime() + 90 * 60000L), restored.getEnd());
    }
}
