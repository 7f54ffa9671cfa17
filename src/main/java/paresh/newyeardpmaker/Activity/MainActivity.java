/*
 * Opens the gallery picker from the pick button. When a photo comes back, it starts CropActivity
 * with the photo's URI as a string extra under image_Uri. PICK_IMAGE tags the request, so results
 * meant for other requests are ignored. The screen never finishes itself, so it stays beneath the
 * crop screen on the back stack.
 */
package paresh.newyeardpmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import paresh.newyeardpmaker.R;

/**
 * Home screen: picks a photo from the gallery and hands its URI to CropActivity.
 */
public class MainActivity extends AppCompatActivity {
    public static final int PICK_IMAGE = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images collection lets any gallery app that handles
                // it return a content URI in the result Intent.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled pick leaves this screen as it is.
        if (request == PICK_IMAGE && result == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, CropActivity.class);
            // The URI travels as a string, so the receiving screen has to parse it back from the
            // same image_Uri key.
            intent.putExtra("image_Uri", data.getData().toString());
            startActivity(intent);
        }
    }
}
