// Stand-in for appcompat's image view under the obfuscated name the app extends.
package j;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class n_2 extends AppCompatImageView {
    public n_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
