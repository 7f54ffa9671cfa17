/*
 * One StickerView per sticker. All placement lives in matrix, which maps bitmap pixels to view
 * pixels: a drag adds translation, the corner handle scales and rotates about the picture's
 * centre, and corners() maps the bitmap rectangle through it for drawing and hit tests. The kind
 * of gesture is fixed at ACTION_DOWN, and the moves and the release that follow read it. Only the
 * release calls the OperationListener.
 */
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Covers the whole canvas and draws one picture through a Matrix. In edit mode it draws a border,
 * a red delete handle at the picture's top-left corner and a blue resize/rotate handle at the
 * bottom-right one. Touches that miss the picture and the handles return false and fall through.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();
        void onEdit(StickerView stickerView);
    }

    /**
     * Gesture kinds: DRAG moves, TURN scales and rotates, DELETE and TAP act only on release, and
     * NONE is the state between gestures.
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2, DELETE = 3, TAP = 4;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius, used both for drawing and for hit tests: 14 dp, so 42 pixels on a 3.0 density
     * screen.
     */
    private final float r = 14 * getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener listener;
    private int mode = NONE;
    /**
     * The previous touch point; each move uses the step from it, and every claimed event updates
     * it.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fits the picture only on the first real size, so later size changes keep the position
        // the user set.
        if (oldw == 0) place();
    }

    /** Centres the picture, fitted to half of the view's smaller side. */
    private void place() {
        // With no bitmap there is nothing to fit, and before layout a zero width would make the
        // scale 0.
        if (bitmap == null || getWidth() == 0) return;
        // Example: a 1080 x 1080 view and a 400 x 200 bitmap give s = 540 / 400 = 1.35, so the
        // picture is drawn at 540 x 270 and offset by (270, 405).
        float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        invalidate();
    }

    /** The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Corner order is fixed: pairs 0,1 and 4,5 are the top-left and bottom-right corners that
        // onDraw and onTouchEvent use for the handles.
        float[] c = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(c);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float[] c = corners();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        // Joins each corner to the next one, with % 8 closing the loop from bottom-left to
        // top-left; because the corners are mapped, the border follows any rotation.
        for (int i = 0; i < 8; i += 2) canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], r, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline down by a third of the radius roughly centres each glyph in its
        // circle.
        canvas.drawText("X", c[0], c[1] + r / 3, paint);
        canvas.drawText("<>", c[4], c[5] + r / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without a bitmap the view claims nothing, so the touch passes to whatever lies
                // beneath.
                if (bitmap == null) return false;
                float[] c = corners();
                float[] p = {x, y};
                Matrix inverse = new Matrix();
                // The inverse maps the touch into bitmap pixels, so the inside test is a plain
                // rectangle check at any rotation or scale.
                matrix.invert(inverse);
                inverse.mapPoints(p);
                // Handles are tested before the body, and only in edit mode; where both handles
                // overlap, delete wins. Outside edit mode a hit on the body becomes TAP, which
                // selects on release instead of moving. A miss returns false before mode, lastX or
                // lastY change.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= r) mode = DELETE;
                else if (inEdit && Math.hypot(x - c[4], y - c[5]) <= r) mode = TURN;
                else if (p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight()) mode = inEdit ? DRAG : TAP;
                else return false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's step since the last event, so the picture moves exactly with
                // the finger.
                if (mode == DRAG) matrix.postTranslate(x - lastX, y - lastY);
                if (mode == TURN) {
                    // The bitmap's centre in view coordinates is the pivot for both scaling and
                    // rotation, so the centre stays where it is.
                    float[] m = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(m);
                    // The handle's distance from the centre now and at the previous event; their
                    // ratio is the scale step.
                    double from = Math.hypot(lastX - m[0], lastY - m[1]), to = Math.hypot(x - m[0], y - m[1]);
                    // Keeps the handle at least its radius from the centre, so the picture never collapses.
                    if (to < r || from == 0) return true;
                    // Example: a finger moving from 100 to 150 pixels away from the centre scales
                    // the picture by 1.5 about it.
                    matrix.postScale((float) (to / from), (float) (to / from), m[0], m[1]);
                    // The change in the finger's angle about the centre since the last event, so
                    // the handle stays under the finger as it circles.
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - m[1], x - m[0]) - Math.atan2(lastY - m[1], lastX - m[0])), m[0], m[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Delete and select fire on release, wherever the finger is lifted, and only when
                // a listener is set.
                if (listener != null && mode == DELETE) listener.onDeleteClick();
                if (listener != null && mode == TAP) listener.onEdit(this);
                // Resetting the mode makes any move that arrives without a new down do nothing.
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true for a claimed down keeps the rest of that gesture coming to this view.
        return true;
    }
}
