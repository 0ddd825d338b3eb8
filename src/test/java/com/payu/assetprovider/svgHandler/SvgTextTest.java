/*
 * Checks a bounded digit parser and a width accumulator under Robolectric, so that
 * android.graphics.Paint measures real text. The parser checks pin both the parsed value and the
 * index where reading stopped, and the accumulator check compares its running total with one
 * Paint.measureText call per piece.
 */
package com.payu.assetprovider.svgHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Paint;

import androidx.appcompat.widget.u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// ParsedNumber.parseDigits and TextWidthAccumulator.
@RunWith(RobolectricTestRunner.class)
public class SvgTextTest {

    @Test
    public void parseDigitsReadsTheLeadingDigitsInRange() {
        // In "12px" reading stops at the first non-digit, so end is 2 and not the range limit 4.
        ParsedNumber px = ParsedNumber.parseDigits("12px", 0, 4);
        assertEquals(12L, px.value);
        assertEquals(2, px.end);
        // The range from 1 up to 4 of "x12345" covers only "123", so digits past the limit are
        // never read.
        ParsedNumber bounded = ParsedNumber.parseDigits("x12345", 1, 4);
        assertEquals(123L, bounded.value);
        assertEquals(4, bounded.end);
        assertEquals(Integer.MAX_VALUE, ParsedNumber.parseDigits("2147483647", 0, 10).value);

        // One past Integer.MAX_VALUE gives null, not a wrapped value. A leading sign and an empty
        // range also give null.
        assertNull(ParsedNumber.parseDigits("2147483648", 0, 10));
        assertNull(ParsedNumber.parseDigits("-5", 0, 2));
        assertNull(ParsedNumber.parseDigits("5", 1, 1));
    }

    @Test
    public void accumulatorAddsTheMeasuredWidths() {
        RenderState state = new RenderState();
        state.paint = new Paint();
        state.paint.setTextSize(20f);
        TextWidthAccumulator accumulator = new TextWidthAccumulator(new u(null, null, state));

        accumulator.accumulateWidth("ab");
        accumulator.accumulateWidth("cde");

        assertEquals(state.paint.measureText("ab") + state.paint.measureText("cde"), accumulator.width, 0.0001f);
    }
}
