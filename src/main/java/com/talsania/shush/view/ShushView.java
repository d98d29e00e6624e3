/*
 * Builds four anti-aliased paints per view instance for subclasses to draw with; since the fields
 * are final, they are recoloured in place, never swapped.
 */
package com.talsania.shush.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the app's drawn views, holding the paints they share.
 */
public class ShushView extends View {

    /** The ring's duration colour; setColor on the picker changes it. */
    protected final Paint pink = newPaint(Colors.COLORS[0]);
    protected final Paint white = newPaint(Color.WHITE);
    /**
     * Opaque light grey; the step-button paint below is the same grey at alpha 0x60.
     */
    protected final Paint lightGrey = newPaint(0xFFBDBDBD);
    /** The shade of a pushed step button. */
    protected final Paint alphaLightGrey = newPaint(0x60BDBDBD);

    /**
     * This is the only constructor, so every subclass must pass a defStyle through it.
     */
    public ShushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static Paint newPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }
}
