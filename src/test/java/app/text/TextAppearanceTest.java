/*
 * Robolectric tests for the text-appearance path. They cover applying a style to a paint, the
 * index order of Styleables.TEXT_APPEARANCE, font fetch failures, ResourceFonts with an unknown
 * id, and ApplyFontCallback. Callback outcomes are recorded as strings in calls, so the tests
 * check how many deliveries there were and in what order, not only what they carried. Where a
 * failure is posted, the test idles the main looper before checking, because nothing arrives until
 * it runs.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;
import fontcompat.ResourceFonts;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import resutil.Styleables;
import texthelper.FontTarget;
import texthelper.StyledText;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy Paint drops the fake bold flag
public class TextAppearanceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh list for every test, because JUnit creates a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    private final FontCallback recorder = new FontCallback() {
        @Override
        public void onFontLoaded(final Typeface typeface, final boolean fontAvailableSynchronously) {
            // Entries read like loaded true or failed -3, and the assertions match these strings
            // exactly.
            calls.add("loaded " + fontAvailableSynchronously);
        }

        @Override
        public void onFetchFailed(final int reason) {
            calls.add("failed " + reason);
        }
    };

    @Test
    public void appliesStyleToPaintAndReportsTypefaceOnceSynchronously() {
        // TextAppearance.WindowTitle: 14sp, white, bold, no font resource.
        final TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        final TextPaint paint = new TextPaint();
        // Exactly one immediate load is expected, because the style names no font resource and its
        // typeface is available at once.
        appearance.applyToText(context, paint, recorder);
        assertEquals(List.of("loaded true"), calls);
        assertEquals(14f, paint.getTextSize(), 0.01f); // mdpi
        assertEquals(Color.WHITE, paint.getColor());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        // No fake bold yet, because the bold typeface already carries the style.
        assertFalse(paint.isFakeBoldText());
        // Passes the plain default typeface through the wrapper: the paint takes it as is, fake
        // bold makes up for the missing bold, and the forward is recorded as not synchronous.
        new PaintFontCallback(appearance, paint, recorder).onFontLoaded(Typeface.DEFAULT, false);
        assertSame(Typeface.DEFAULT, paint.getTypeface());
        assertTrue(paint.isFakeBoldText());
        assertEquals(List.of("loaded true", "loaded false"), calls);
    }

    @Test
    public void indicesCarryTheAttributesTextAppearanceReads() {
        // Zeros mark indices this test skips, textFontWeight and letterSpacing; every other entry
        // must equal the id at the same index in TEXT_APPEARANCE.
        final int[] read = {attr.textSize, attr.typeface, attr.textStyle, attr.textColor, attr.textColorHint,
                attr.textColorLink, attr.shadowColor, attr.shadowDx, attr.shadowDy, attr.shadowRadius,
                attr.fontFamily, 0, androidx.appcompat.R.attr.fontFamily, 0, attr.textAllCaps};
        // Unsorted ids: each value must match a lookup of that attribute alone (these styles set
        // size, style, colours, fontFamily, textAllCaps, shadowColor and shadowRadius).
        for (final int style : new int[]{android.R.style.TextAppearance_Material_Button,
                android.R.style.Widget_KeyboardView}) {
            // Looks up all attributes in one call, as the appearance does, so each value can be
            // compared with a lookup of that attribute alone.
            final TypedArray all = context.obtainStyledAttributes(style, Styleables.TEXT_APPEARANCE);
            for (int i = 0; i < read.length; i++) {
                if (read[i] != 0) {
                    assertEquals(read[i], Styleables.TEXT_APPEARANCE[i]);
                    final TypedArray one = context.obtainStyledAttributes(style, new int[]{read[i]});
                    // Comparing the TypedValue strings checks type and data together, so a
                    // misplaced index or a lookup upset by the unsorted order shows up as a
                    // mismatch.
                    assertEquals(String.valueOf(one.peekValue(0)), String.valueOf(all.peekValue(i)));
                    one.recycle();
                }
            }
            all.recycle();
        }
    }

    @Test
    public void fontResourceThatCannotBeLoadedFailsOnce() {
        // fontFamily is a string resource, not a font file
        new TextAppearance(context, android.R.style.TextAppearance_Material_Body1).fetchFont(context, recorder);
        // The failure is posted, so the looper has to run before calls holds it.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one failure, carrying reason -3.
        assertEquals(List.of("failed -3"), calls);
    }

    @Test
    public void restrictedContextFailsOnceOnMainLooper() {
        final Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        new TextAppearance(restricted, android.R.style.TextAppearance_Material_Body1).fetchFont(restricted, recorder);
        // Still empty here: the failure is delivered through the main looper, not during
        // fetchFont.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed -4"), calls);
    }

    @Test(expected = Resources.NotFoundException.class)
    public void unknownFontIdThrowsNotFound() {
        // Expects the exception before any callback runs, so the null callback and handler are
        // never reached.
        ResourceFonts.loadFont(context, 0x7f7f0000, new TypedValue(), Typeface.NORMAL, null, null, false);
    }

    @Test
    public void applyFontCallbackPutsFontOnTextUntilCancelled() {
        final TextView view = new TextView(context);
        final StyledText text = new StyledText(view);
        final ApplyFontCallback callback = new ApplyFontCallback(new FontTarget(text), Typeface.DEFAULT);
        // A load puts the new typeface on the TextView, which the next line checks.
        callback.onFontLoaded(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        // After cancelled is set, a failure must leave the typeface already loaded onto the text
        // unchanged.
        callback.cancelled = true;
        callback.onFetchFailed(1);
        assertSame(Typeface.MONOSPACE, text.typeface);
    }
}
