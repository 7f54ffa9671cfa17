/*
 * Shows a picture, opened from the URI string in the image_Uri extra, in a square crop view with
 * done, back and rotate buttons. A click only records the chosen action in pendingAction and
 * starts the shared bounce animation. The action itself runs when that animation starts, through
 * the listener set in onCreate. Done stores the cropped bitmap, shrunk to fit the display, in
 * AppData.croppedBitmap and opens EditActivity.
 */
package paresh.newyeardpmaker.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

import app.ads.AdsHelper;
import app.ads.AppData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import paresh.newyeardpmaker.R;

public class CropActivity extends AppCompatActivity {


    public CropImageView cropView;

    public Uri imageUri;

    public TextView doneButton;

    public TextView backButton;

    public ImageView rotateLeftButton;

    public ImageView rotateRightButton;

    public Animation bounceAnimation;

    /**
     * Action waiting for the bounce animation: 1 done, 2 back, 3 rotate left, 4 rotate right; read
     * in onAnimationStart.
     */
    public int pendingAction;

    /**
     * Each button sets its action code, bounces itself and clears the animation on the other three
     * buttons.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.tv_done:
                    pendingAction = 1;
                    doneButton.startAnimation(bounceAnimation);
                    backButton.clearAnimation();
                    rotateLeftButton.clearAnimation();
                    rotateRightButton.clearAnimation();
                    return;
                case R.id.tv_back:
                    pendingAction = 2;
                    backButton.startAnimation(bounceAnimation);
                    doneButton.clearAnimation();
                    rotateLeftButton.clearAnimation();
                    rotateRightButton.clearAnimation();
                    return;
                case R.id.buttonRotateLeft:
                    pendingAction = 3;
                    rotateLeftButton.startAnimation(bounceAnimation);
                    doneButton.clearAnimation();
                    backButton.clearAnimation();
                    rotateRightButton.clearAnimation();
                    return;
                case R.id.buttonRotateRight:
                    pendingAction = 4;
                    rotateRightButton.startAnimation(bounceAnimation);
                    doneButton.clearAnimation();
                    rotateLeftButton.clearAnimation();
                    backButton.clearAnimation();
                    return;
                default:
                    return;
            }
        }
    };


    @Override
    public void onBackPressed() {
        // BackHandler runs before the activity closes; finish is called regardless of what it
        // does.
        BackHandler.handleBack();
        finish();
    }


    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropImageView);
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        AdsHelper.loadAdmobBanner(this, findViewById(R.id.adView));



        doneButton = findViewById(R.id.tv_done);
        doneButton.setOnClickListener(clickListener);

        backButton = findViewById(R.id.tv_back);
        backButton.setOnClickListener(clickListener);

        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(clickListener);

        rotateRightButton = findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(clickListener);

        // Square mode constrains the crop frame to equal sides.
        cropView.setCropMode(CropImageView.CropMode.SQUARE);

        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

        InputStream is = null;
        // On FileNotFoundException, is stays null and decodeStream then returns null.
        try {
            is = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap croppedBitmap = BitmapFactory.decodeStream(is);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A picture that can't be opened or decoded leaves nothing to crop.
        if (croppedBitmap == null) {
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView.setImageBitmap(croppedBitmap);

        // The action runs at the start of the bounce, not at its end. Every button shares this
        // animation, so pendingAction is what tells them apart.
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {

            final Animation animRightSlide = new TranslateAnimation(0, 0,
                    1000, 0);

            final Animation animLeft = new TranslateAnimation(0, 1000, 0,
                    0);

            @Override
            public void onAnimationStart(Animation animation) {
                switch (pendingAction) {
                    case 3:
                        // Rotate left is minus 90 degrees and rotate right is plus 90 degrees.
                        cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                        break;
                    case 4:
                        cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                        break;
                    case 1:
                        // The cropped result goes into the static AppData.croppedBitmap before
                        // EditActivity is started.
                        AppData.croppedBitmap = cropView.getCroppedBitmap();
                        Display display = CropActivity.this.getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();

                        // Scales down, keeping the aspect ratio, until the bitmap fits the
                        // display; taller bitmaps are fitted to height first, others to width
                        // first. Example: 1200x2000 on a 1080x1920 display becomes 1152x1920, then
                        // 1080x1800. Integer division truncates, and bitmaps already inside the
                        // display are left as they are.
                        if (AppData.croppedBitmap.getHeight() > AppData.croppedBitmap.getWidth()) {
                            if (AppData.croppedBitmap.getHeight() > height) {
                                AppData.croppedBitmap = Bitmap.createScaledBitmap(AppData.croppedBitmap, height * AppData.croppedBitmap.getWidth() / AppData.croppedBitmap.getHeight(), height, false);
                            }
                            if (AppData.croppedBitmap.getWidth() > width) {
                                AppData.croppedBitmap = Bitmap.createScaledBitmap(AppData.croppedBitmap, width, width * AppData.croppedBitmap.getHeight() / AppData.croppedBitmap.getWidth(), false);
                            }

                        } else {
                            // A square crop lands here: a 1500x1500 result on a 1080x1920 display
                            // becomes 1080x1080, and the height check then does nothing.
                            if (AppData.croppedBitmap.getWidth() > width) {
                                AppData.croppedBitmap = Bitmap.createScaledBitmap(AppData.croppedBitmap, width, width * AppData.croppedBitmap.getHeight() / AppData.croppedBitmap.getWidth(), false);
                            }
                            if (AppData.croppedBitmap.getHeight() > height) {
                                AppData.croppedBitmap = Bitmap.createScaledBitmap(AppData.croppedBitmap, height * AppData.croppedBitmap.getWidth() / AppData.croppedBitmap.getHeight(), height, false);
                            }
                        }
                        // EditActivity is started while this activity stays open; only back or an
                        // unreadable picture finishes it.
                        startActivity(new Intent(CropActivity.this, EditActivity.class));

                        break;
                    case 2:
                        // Back goes through onBackPressed so that BackHandler runs before finish.
                        CropActivity.this.onBackPressed();

                        break;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }


        });
    }

}
