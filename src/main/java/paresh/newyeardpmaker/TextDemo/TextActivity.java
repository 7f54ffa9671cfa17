/*
 * Runs a text editor entirely inside a full-screen, transparent Dialog: the activity sets no
 * content view of its own and takes every control from the dialog's layout. It fills a font grid
 * from a fixed list of font files and a color grid from a generated palette, hides both panels at
 * start, and wires the toolbar icons to listener classes that are each handed this activity, so
 * its public fields are the state they share. The Done listener receives the dialog and the text
 * view whose drawing cache is enabled.
 */
package paresh.newyeardpmaker.TextDemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import textdialog.ColorClickListener;
import textdialog.ColorItemClickListener;
import textdialog.ColorListAdapter;
import textdialog.DialogBackKeyListener;
import textdialog.DoneClickListener;
import textdialog.FontItemClickListener;
import textdialog.FontListAdapter;
import textdialog.FontStyleClickListener;
import textdialog.KeyboardClickListener;

import java.util.ArrayList;

import paresh.newyeardpmaker.R;

public class TextActivity extends Activity {
    public EditText editText;
    public GridView fontGridView;
    public ImageView keyboardImageView;
    public ImageView fontStyleImageView;
    public ImageView colorImageView;
    public ImageView doneImageView;
    public Typeface typeface;
    /**
     * Starts at -1, outside fontFiles' index range 0..30 (31 names).
     */
    public int selectedFontIndex = -1;
    public LinearLayout fontLayout;
    public LinearLayout colorLayout;
    public GridView colorGridView;
    public InputMethodManager inputMethodManager;
    public String[] fontFiles = new String[]{"font22.ttf", "font23.ttf", "font24.ttf", "font25.ttf", "font26.ttf", "font27.ttf", "font28.TTF", "font29.ttf", "font30.ttf", "font31.otf", "font32.ttf", "font33.ttf", "font34.ttf", "font35.TTF", "font36.TTF", "font37.OTF", "font38.ttf", "font39.otf","font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf", "font20.ttf"};

    public static Bitmap cacheBitmap;
    public static Bitmap bitmap;
    public static Canvas canvas;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_text);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open while the dialog is being built, together with the focus
        // requested on editText below.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);


        // Never added to any layout; this one instance is shared by the font and the color item
        // listeners.
        final TextView dynamicTextView = new TextView(this);

        editText = dialog.findViewById(R.id.edittext);
        editText.requestFocus();

        fontLayout = dialog.findViewById(R.id.lyfontlist);
        fontLayout.setVisibility(View.GONE);
        fontGridView = dialog.findViewById(R.id.gvfontlist);


        fontGridView.setAdapter(new FontListAdapter(this, fontFiles));
        fontGridView.setOnItemClickListener(new FontItemClickListener(this, dynamicTextView));

        colorLayout = dialog.findViewById(R.id.lycolorlist);
        colorLayout.setVisibility(View.GONE);
        colorGridView = dialog.findViewById(R.id.gvcolorlist);


        // Palette order: 19 full-strength hues (0 to 360 in steps of 20), then 57 entries with
        // saturation 0.25, 0.5 and 0.75 per hue, 38 with value 0.5 and 0.75, and 11 grays, 125
        // colors in all.
        ArrayList<Integer> Colors = new ArrayList<Integer>();
        for (int i = 0; i <= 360; i += 20) {
            Colors.add(toHsvColor(i, 1, 1));
        }
        for (int i = 0; i <= 360; i += 20) {
            Colors.add(toHsvColor(i, .25f, 1));
            Colors.add(toHsvColor(i, .5f, 1));
            Colors.add(toHsvColor(i, .75f, 1));
        }

        for (int i = 0; i <= 360; i += 20) {
            Colors.add(toHsvColor(i, 1, .5f));
            Colors.add(toHsvColor(i, 1, .75f));
        }
        // Last a gray ramp: hue and saturation 0, value rising by 0.1 from black to white.
        for (int i = 0; i <= 10; i++) {
            Colors.add(toHsvColor(0, 0, i / 10f));

        }
        // The palette list is passed twice, as both of the adapter's list arguments.
        ColorListAdapter colorAdapter = new ColorListAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, Colors, Colors);
        colorGridView.setAdapter(colorAdapter);
        colorGridView.setOnItemClickListener(new ColorItemClickListener(this, dynamicTextView));

        keyboardImageView = dialog.findViewById(R.id.iv_keyboard);
        keyboardImageView.setOnClickListener(new KeyboardClickListener(this));
        fontStyleImageView = dialog.findViewById(R.id.iv_fontstyle);
        fontStyleImageView.setOnClickListener(new FontStyleClickListener(this));
        colorImageView = dialog.findViewById(R.id.iv_color);
        colorImageView.setOnClickListener(new ColorClickListener(this));
        doneImageView = dialog.findViewById(R.id.iv_done);





        final TextView builtTextView = dialog.findViewById(R.id.txtEnteredText);
        // Enabling the drawing cache lets the rendered text be read back as a bitmap through
        // getDrawingCache; this view and the dialog go to the Done listener.
        builtTextView.setDrawingCacheEnabled(true);
        doneImageView.setOnClickListener(new DoneClickListener(this, builtTextView, dialog));
        // While the dialog is showing it receives the key events, so Back reaches this listener
        // rather than the activity's onBackPressed.
        dialog.setOnKeyListener(new DialogBackKeyListener(this, dialog));
        dialog.show();
        // Sized after show(): copyFrom keeps the window's current attributes, and only width and
        // height change to MATCH_PARENT so the dialog fills the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Converts a hue in degrees plus saturation and value in 0..1 to a packed ARGB int with alpha
     * fixed at 255, e.g. toHsvColor(0, 1, 1) gives opaque red 0xFFFF0000.
     */
    public static int toHsvColor(float h, float s, float v) {
        float[] hsv = new float[]{h, s, v};
        return android.graphics.Color.HSVToColor(255, hsv);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
