/*
 * Reads the file at the static AppData.savedImagePath once in onCreate and shows the decoded
 * bitmap. The path must be set before this screen starts. decodeFile gives null for a missing or
 * unreadable file, which leaves the view empty.
 */
package paresh.newyeardpmaker.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppData;

import paresh.newyeardpmaker.R;

/**
 * Shows the picture EditActivity saved, read back from AppData.savedImagePath.
 */
public class SaveActivity extends AppCompatActivity {
    public ImageView savedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        savedImage = findViewById(R.id.iv_saved);
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AppData.savedImagePath));
    }
}
