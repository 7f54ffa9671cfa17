// Stand-in for SimpleCropView's CropImageView (not served here): shows the picture with a square
// crop outline, turns it by 90 degrees and crops the largest centred square.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode { SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public CropMode cropMode;
    public Bitmap bitmap;
    public final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        // The mode is only stored; no mode changes the frame drawn or the crop in this stub.
        cropMode = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void rotateImage(RotateDegrees rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        // Always the largest centred square, whatever the crop mode, where SimpleCropView crops to
        // the frame the user moved or resized.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // The crop square, centred on the picture as it is shown.
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
            float half = Math.min(shown.width(), shown.height()) / 2;
            canvas.drawRect(shown.centerX() - half, shown.centerY() - half, shown.centerX() + half, shown.centerY() + half, framePaint);
        }
    }
}
