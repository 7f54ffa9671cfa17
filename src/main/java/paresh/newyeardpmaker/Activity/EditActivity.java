/*
 * Edits a cropped photo inside one square canvas layout by adding a frame overlay, effects, image
 * stickers and text stickers, then draws that layout to a bitmap, writes it as a JPEG and opens
 * SaveActivity. A tap on any of the six toolbar controls stores a tool number in selectedTool and
 * starts the shared bounce animation on that control. The animation listener's onAnimationStart
 * reads that number and does the tool's work, so the number must be set before the animation
 * starts. Stickers are added to canvasLayout and stickerViewList, and the static currentSticker
 * holds the one in edit mode. Bitmaps, resource arrays and the saved path pass through static
 * fields of AppData.
 */
package paresh.newyeardpmaker.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adapters.FrameAdapter;
import adapters.StickerAdapter;
import effects.EffectAdapter;
import effects.EffectItem;
import handlers.EffectItemClickListener;
import handlers.StickerOperationHandler;
import handlers.TextStickerOperationHandler;
import app.ads.AdsHelper;
import app.ads.AppData;
import stickers.DeselectListener;
import stickers.StickerView;
import utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import paresh.newyeardpmaker.R;
import paresh.newyeardpmaker.TextDemo.TextActivity;
import paresh.newyeardpmaker.Utility.CustomSquareFrameLayout;
import paresh.newyeardpmaker.Utility.CustomSquareImageView;
import paresh.newyeardpmaker.Utility.HorizontalListView;

public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    public FrameAdapter frameAdapter;
    public HorizontalListView frameList;
    public CustomSquareFrameLayout canvasLayout;
    public TextView textLabel;
    public EffectAdapter effectAdapter;
    public DeselectListener deselectListener;
    public HorizontalListView effectList;
    public FrameLayout layerLayout;
    public Animation bounceAnimation;
    public TextView frameLabel;
    public TextView Done;
    /**
     * Static, so it outlives this instance and is shared with the sticker handlers' callers. Each
     * new sticker takes its place after the old one leaves edit mode, and deselecting only clears
     * edit mode, so the reference stays set.
     */
    public static StickerView currentSticker;
    public ArrayList<EffectItem> effectListItem;
    public TextView backLabel;
    public HorizontalListView stickerList;
    public TextView effectLabel;
    public TextView stickerLabel;
    public StickerAdapter stickerAdapter;
    /**
     * Tool codes are 1 frame, 2 effect, 3 sticker, 4 text, 5 back and 6 done. onClick writes the
     * code and onAnimationStart reads it, so the code must be written before the bounce starts.
     */
    public int selectedTool;
    /**
     * Both sticker paths append to this list when they add a view to canvasLayout, in the order
     * the stickers were made.
     */
    public ArrayList<View> stickerViewList;
    /**
     * Shows the chosen frame above the photo, using an entry of AppData.frameResIds.
     */
    public CustomSquareImageView frameOverlay;
    public ImageView BigPhotoImage;
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // 1001 is the request code used when the text tool launches TextActivity. The sticker's
        // bitmap is read from TextActivity's static cacheBitmap, not from the returned Intent, and
        // only when Done returned RESULT_OK; Back adds nothing.
        switch (request){
            case 1001:
                if (result != RESULT_OK) break;
                // The text sticker gets TextStickerOperationHandler, not the handler used for
                // image stickers, and a bitmap instead of a drawable resource.
                StickerView text_sticker = new StickerView(EditActivity.this);
                text_sticker.setBitmap(TextActivity.cacheBitmap);

                text_sticker.setOperationListener(new TextStickerOperationHandler(EditActivity.this, text_sticker));

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(300, 300, Gravity.CENTER);
                text_sticker.setLayoutParams(stickerParams);
                canvasLayout.addView(text_sticker, lp);
                stickerViewList.add(text_sticker);
                // Only one sticker is kept in edit mode: the previous current sticker is switched
                // off before the new one replaces it.
                if (currentSticker != null) currentSticker.setInEdit(false);
                currentSticker = text_sticker;
                text_sticker.setInEdit(true);


                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        // frames refers to AppData.frameResIds. Entry 0 is shown at start, so the array must not
        // be empty, or that access throws ArrayIndexOutOfBoundsException.
        int frames[] = AppData.frameResIds;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        stickerViewList = new ArrayList();
        // One Animation object serves all six controls: onClick starts it on the tapped control
        // and clears it from the others.
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        // Deselecting takes the current sticker out of edit mode but leaves currentSticker
        // pointing at it, and does nothing when no sticker exists yet.
        deselectListener = new DeselectListener() {
            public void onDeselect() {
                if (EditActivity.currentSticker != null) {
                    EditActivity.currentSticker.setInEdit(false);
                }
            }
        };




        // A 50 dp banner is added to the container and loaded once, when the screen is created.
        LinearLayout fl = findViewById(R.id.Fb_banner_cantain);
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        fl.addView(adView);
        adView.loadAd();

        backLabel = findViewById(R.id.tv_back);
        backLabel.setOnClickListener(this);

        Done = findViewById(R.id.tv_done);
        Done.setOnClickListener(this);
        this.frameOverlay = findViewById(R.id.iv_frm);
        this.BigPhotoImage = findViewById(R.id.iv_mainimg);
        this.canvasLayout =  findViewById(R.id.fl_Main);
        // The photo comes from AppData.croppedBitmap, which must already hold a bitmap when this
        // screen opens, and sits under the frame overlay.
        BigPhotoImage.setImageBitmap(AppData.croppedBitmap);
        // Returning true consumes every touch on the frame overlay. A touch there deselects the
        // current sticker and goes no further.
        frameOverlay.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                deselectListener.onDeselect();
                return true;
            }
        });

        /*Frame*/
        this.frameTab = findViewById(R.id.ll_fram);
        frameTab.setOnClickListener(this);
        this.frameTabIcon = findViewById(R.id.iv_fram);
        this.frameLabel = findViewById(R.id.tv_frame);

        /*Effect*/
        this.effectTab =  findViewById(R.id.ll_effect);
        effectTab.setOnClickListener(this);
        this.effectTabIcon = findViewById(R.id.iv_effect);
        this.effectLabel = findViewById(R.id.tv_effect);

        /*Sticker*/
        this.stickerTab = findViewById(R.id.ll_Sticker);
        stickerTab.setOnClickListener(this);
        this.stickerTabIcon = findViewById(R.id.iv_sticker);
        this.stickerLabel = findViewById(R.id.tv_sticker);

        /*Text*/
        this.textTab = findViewById(R.id.ll_text);
        textTab.setOnClickListener(this);
        this.textTabIcon = findViewById(R.id.iv_text);
        this.textLabel =  findViewById(R.id.tv_text);



        // Holds the three horizontal lists. Tools 1 to 3 slide it up with a translate animation.
        this.layerLayout =  findViewById(R.id.fllayer);

        this.frameList = findViewById(R.id.HL_frame);
        this.frameAdapter = new FrameAdapter(this, frames);
        this.frameList.setAdapter(frameAdapter);
        // The tapped position indexes AppData.frameResIds, the same array the adapter was built
        // from, so each list entry maps to its frame. The static selectedPosition plus
        // notifyDataSetChanged redraw the highlighted entry.
        this.frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                FrameAdapter.selectedPosition = position;
                frameAdapter.notifyDataSetChanged();
                frameOverlay.setImageResource(AppData.frameResIds[position]);
            }
        });

        this.effectList = findViewById(R.id.HL_effect);
        // 19 effect entries, all with the same drawable: 18 through addItem and one added
        // directly.
        this.effectListItem = new ArrayList();
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        ImageUtils.addItem(R.drawable.eft, this.effectListItem);
        this.effectListItem.add(new EffectItem(R.drawable.eft));
        this.effectAdapter = new EffectAdapter(this, this.effectListItem);
        this.effectList.setAdapter(this.effectAdapter);
        // Taps on an effect are handled by EffectItemClickListener, which gets this activity so it
        // can reach its views.
        this.effectList.setOnItemClickListener(new EffectItemClickListener(this));
        this.stickerList = findViewById(R.id.HL_Sticker);
        this.stickerAdapter = new StickerAdapter(this, AppData.stickerResIds);
        this.stickerList.setAdapter(this.stickerAdapter);
        // Every tap makes a new sticker, so tapping the same entry twice puts two copies on the
        // canvas.
        this.stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                stickerAdapter.selectedPosition = position;
                stickerAdapter.notifyDataSetChanged();
                StickerView sticker_image = new StickerView(EditActivity.this);
               // position indexes AppData.stickerResIds, the same array given to StickerAdapter,
               // so the sticker matches the tapped thumbnail.
               sticker_image.setImageResource(AppData.stickerResIds[position]);
                sticker_image.setOperationListener(new StickerOperationHandler(EditActivity.this,sticker_image));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                FrameLayout.LayoutParams sticker_imageParams = new FrameLayout.LayoutParams(300, 300, Gravity.CENTER);
                sticker_image.setLayoutParams(sticker_imageParams);
                canvasLayout.addView(sticker_image, params);
                stickerViewList.add(sticker_image);
                if (currentSticker != null) currentSticker.setInEdit(false);
                currentSticker = sticker_image;
                sticker_image.setInEdit(true);
            }
        });


        frameOverlay.setImageResource(frames[0]);

        // The selected tool's action runs when its bounce animation starts
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {


            }

            public void onAnimationStart(Animation animation) {

                // The panel starts 500 px below its place and moves up to it: fromY 500 to toY 0,
                // over the 500 ms set in each case. setFillAfter keeps it at the end position.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 500.0f, 0.0f);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 500.0f, 0.0f, 0.0f);
                // Each case first deselects the sticker and paints every control white, then
                // colors one control with custom_main and shows at most one list.
                switch (EditActivity.this.selectedTool) {
                    case 1:
                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.frameTabIcon.setColorFilter(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameLabel.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        // Only the frame list stays visible: the other two are set GONE before the
                        // panel slides in.
                        EditActivity.this.effectList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.GONE);
                        EditActivity.this.frameList.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500);
                        translateAnimation.setFillAfter(true);
                        EditActivity.this.layerLayout.startAnimation(translateAnimation);
                        break;
                    case 2:
                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.effectTabIcon.setColorFilter(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.effectLabel.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.GONE);
                        EditActivity.this.effectList.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500);
                        translateAnimation.setFillAfter(true);
                        EditActivity.this.layerLayout.startAnimation(translateAnimation);
                        break;
                    case 3:
                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.stickerTabIcon.setColorFilter(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.stickerLabel.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameList.setVisibility(View.GONE);
                        EditActivity.this.effectList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500);
                        translateAnimation.setFillAfter(true);
                        EditActivity.this.layerLayout.startAnimation(translateAnimation);
                        break;
                    // Hides all three lists and does not animate the panel, then opens
                    // TextActivity with request code 1001. The new sticker is added in
                    // onActivityResult.
                    case 4:
                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.textTabIcon.setColorFilter(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.textLabel.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameList.setVisibility(View.GONE);
                        EditActivity.this.effectList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.GONE);
                        startActivityForResult(new Intent(EditActivity.this,TextActivity.class),1001);
                        break;
                    // Deselects and marks Back, calls BackHandler.handleBack, then finishes this
                    // activity.
                    case 5:
                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.backLabel.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameList.setVisibility(View.GONE);
                        EditActivity.this.effectList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.GONE);
                        BackHandler.handleBack();
                        finish();
                        break;
                    case 6:

                        EditActivity.this.deselectListener.onDeselect();
                        EditActivity.this.resetTabColors();
                        EditActivity.this.Done.setTextColor(EditActivity.this.getResources().getColor(R.color.custom_main));
                        EditActivity.this.frameList.setVisibility(View.GONE);
                        EditActivity.this.effectList.setVisibility(View.GONE);
                        EditActivity.this.stickerList.setVisibility(View.GONE);
                        // Uses the canvas size at the moment of the tap. A zero width or height
                        // makes createBitmap throw. ARGB_8888 takes 4 bytes a pixel, so a 1080 by
                        // 1080 canvas needs 4,665,600 bytes, about 4.7 MB.
                        Bitmap canvasBitmap = Bitmap.createBitmap(canvasLayout.getWidth(),canvasLayout.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(canvasBitmap);
                        // Drawing the layout copies the photo, the frame overlay and every sticker
                        // into one bitmap, in the order they are stacked on screen.
                        canvasLayout.draw(canvas);
                        // saveToCache compresses AppData.savedBitmap, so this field must be set
                        // before that call.
                        AppData.savedBitmap  = canvasBitmap;
                         // The save runs before the ad or SaveActivity starts. A failed write
                         // is told in a Toast, and SaveActivity does not open.
                         if (!saveToCache()) {
                             Toast.makeText(EditActivity.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                             break;
                         }

                        // When this returns true, the interstitial from SplashActivity is loaded
                        // here and shown once loaded. SaveActivity then starts on dismissal or on
                        // a load or display error. Otherwise SaveActivity starts at once.
                        if (AdsHelper.showFacebookInterstitial(EditActivity.this, true)) {
                            InterstitialAd facebookInterstitial = SplashActivity.facebookInterstitial;
                            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                                    .withAdListener(new InterstitialAdListener() {

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            Log.e("TAG", "Interstitial ad dismissed.");
                                            AdsHelper.showFacebookInterstitial(EditActivity.this, false);

                                            // SaveActivity is started without finishing this
                                            // screen, so going back from it returns here with the
                                            // stickers still in place.
                                            startActivity(new Intent(EditActivity.this, SaveActivity.class));



                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {

                                            Log.e("TAG", "Interstitial ad dismissed.");
                                            AdsHelper.showFacebookInterstitial(EditActivity.this, false);

                                            startActivity(new Intent(EditActivity.this, SaveActivity.class));

                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // show is called only from onAdLoaded, so the ad
                                            // appears after loading finishes. If loading fails,
                                            // onError starts SaveActivity instead.
                                            facebookInterstitial.show();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {

                                        }

                                    }).build());
                        } else {
                            // With no interstitial to show, the picture is already saved and
                            // SaveActivity opens straight away.
                            startActivity(new Intent(EditActivity.this, SaveActivity.class));

                        }
                        break;
                }
            }
        });

        // The screen starts with the frame tab highlighted and every other control white.
        resetTabColors();
        this.frameTabIcon.setColorFilter(getResources().getColor(R.color.custom_main));
        this.frameLabel.setTextColor(getResources().getColor(R.color.custom_main));

    }



    public LinearLayout frameTab;
    public ImageView frameTabIcon;
    public LinearLayout effectTab;
    public ImageView effectTabIcon;
    public LinearLayout stickerTab;
    public ImageView stickerTabIcon;
    public LinearLayout textTab;
    public ImageView textTabIcon;

    /**
     * The tap only records the tool and starts the bounce. The tool's work runs in
     * onAnimationStart. An ID not listed here matches no case and does nothing.
     */
    public void onClick(View v) {
         switch (v.getId()) {

            case R.id.ll_fram:
                selectedTool = 1;
                // Clearing the other five controls' animations makes only the tapped control
                // bounce, because all six share bounceAnimation.
                frameTabIcon.startAnimation(bounceAnimation);
                effectTabIcon.clearAnimation();
                stickerTabIcon.clearAnimation();
                textTabIcon.clearAnimation();
                backLabel.clearAnimation();
                Done.clearAnimation();
                break;

            case R.id.ll_effect:
                selectedTool = 2;
                effectTabIcon.startAnimation(bounceAnimation);
                frameTabIcon.clearAnimation();
                stickerTabIcon.clearAnimation();
                textTabIcon.clearAnimation();
                backLabel.clearAnimation();
                Done.clearAnimation();
                break;

            case R.id.ll_Sticker:
                selectedTool = 3;
                stickerTabIcon.startAnimation(bounceAnimation);
                effectTabIcon.clearAnimation();
                frameTabIcon.clearAnimation();
                textTabIcon.clearAnimation();
                backLabel.clearAnimation();
                Done.clearAnimation();
                break;
            case R.id.ll_text:
                selectedTool = 4;
                textTabIcon.startAnimation(bounceAnimation);
                effectTabIcon.clearAnimation();
                stickerTabIcon.clearAnimation();
                frameTabIcon.clearAnimation();
                backLabel.clearAnimation();
                Done.clearAnimation();
                break;
            // Back and Done are text labels, not icons, so the bounce runs on the label itself.
            case R.id.tv_back:
                selectedTool = 5;
                backLabel.startAnimation(bounceAnimation);
                effectTabIcon.clearAnimation();
                stickerTabIcon.clearAnimation();
                textTabIcon.clearAnimation();
                this.frameTabIcon.clearAnimation();
                Done.clearAnimation();
                break;


            case R.id.tv_done:
                selectedTool = 6;
                this.Done.startAnimation(bounceAnimation);
                this.effectTabIcon.clearAnimation();
                this.stickerTabIcon.clearAnimation();
                this.textTabIcon.clearAnimation();
                this.backLabel.clearAnimation();
                this.frameTabIcon.clearAnimation();
                break;





        }
    }


    /**
     * Paints all four tab icons and all six labels white. Each caller then colors the one active
     * control with custom_main.
     */
    public final void resetTabColors() {
        this.frameTabIcon.setColorFilter(getResources().getColor(R.color.white));
        this.effectTabIcon.setColorFilter(getResources().getColor(R.color.white));
        this.stickerTabIcon.setColorFilter(getResources().getColor(R.color.white));
        this.textTabIcon.setColorFilter(getResources().getColor(R.color.white));
        this.backLabel.setTextColor(getResources().getColor(R.color.white));
        this.Done.setTextColor(getResources().getColor(R.color.white));
        this.frameLabel.setTextColor(getResources().getColor(R.color.white));
        this.stickerLabel.setTextColor(getResources().getColor(R.color.white));
        this.effectLabel.setTextColor(getResources().getColor(R.color.white));
        this.textLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /** Returns whether the picture was written. */
    private boolean saveToCache() {
        Log.v("TAG", "saveImageInCache is called");
        // The target folder is a fixed subfolder under the external storage root, named after
        // app_name.
        File storageDir = Environment.getExternalStorageDirectory();
        File saveDir = new File(storageDir.getAbsolutePath() + "/Pixelwave Studio/" + getResources().getString(R.string.app_name));
        // The result of mkdirs is not checked. A folder that cannot be made shows up when
        // FileOutputStream throws below, which returns false.
        saveDir.mkdirs();
        // The pattern yyyyMMdd_HHmmss gives eight digits, an underscore, then six digits. Two
        // saves in the same second build the same name, and the second write replaces the first
        // file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = ImageUtils.createFileName("Pixelwave_", timeStamp, ".jpeg");
        File imageFile = new File(saveDir, fileName);
        String file_uri = "file://" + storageDir.getAbsolutePath() + "/Pixelwave Studio/" + getResources().getString(R.string.app_name) + "/" + fileName;
        // The path is stored before the write. If the write fails, AppData.savedImagePath still
        // names a file that was never written.
        AppData.savedImagePath = (storageDir.getAbsolutePath() + "/Pixelwave Studio/" + getResources().getString(R.string.app_name) + "/" + fileName);
        Log.d("cache uri=", file_uri);
        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality. compress returns false when it does not
            // write the image, and that case is turned into an IOException after the stream is
            // closed.
            boolean written = AppData.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (!written) {
                throw new IOException("The JPEG was not written");
            }
            // Asks the media scanner to index the new file. This happens only after a successful
            // write.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }
}
