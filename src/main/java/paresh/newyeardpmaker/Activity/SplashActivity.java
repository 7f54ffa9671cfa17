/*
 * Shows a full-screen splash layout, starts loading three interstitial ads into static fields,
 * builds a native ad loader and sends one request, then opens MainActivity after a fixed 3000 ms
 * delay. The delayed switch never checks whether any ad has loaded or failed, so ad loading and
 * navigation run independently of each other. The static fields are what this screen leaves behind
 * for later screens.
 */
package paresh.newyeardpmaker.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdMobLogListener;
import ads.NativeAdLoadedListener;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.InterstitialAd;

import g3.k_2;

import java.util.Objects;

import paresh.newyeardpmaker.R;

import q3.dk2;
import q3.f5_2;
import q3.gj2;
import q3.l2_2;
import q3.mj2;
import q3.na;
import q3.ni2;
import q3.pj2;
import q3.vi2;
import q3.vl2;
import q3.yl2;

import r2.e_2;
import r2.l_2;

public class SplashActivity extends AppCompatActivity {
    public TextView versionText;

    /**
     * Static so they outlive this activity, which finishes after the delay; each is null until
     * this onCreate has run, and each later onCreate replaces it with a new instance.
     */
    public static l_2 adMobInterstitial;
    public static Interstitial appnextInterstitial;
    public static InterstitialAd facebookInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        versionText = findViewById(R.id.versionName);
        versionText.setText("Version :1.4");

        // Appnext is initialized before its Interstitial is built; that ad gets this activity as
        // its context, while the other two get the application context.
        Appnext.init(this);
        appnextInterstitial = new Interstitial(this, getString(R.string.appnext_id));
        appnextInterstitial.loadAd();

        facebookInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookInterstitial.loadAd();

        adMobInterstitial = new l_2(getApplicationContext());
        adMobInterstitial.d("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adMobInterstitial.b(new e_2(new e_2.a_2()));

        // Build the native ad loader and request a native ad
        Context applicationContext = getApplicationContext();
        k_2.j(applicationContext, "context cannot be null");
        gj2 adClientFactory = pj2.j.b;
        na adapterCreator = new na();
        Objects.requireNonNull(adClientFactory);
        dk2 adLoaderBuilder = new mj2(adClientFactory, applicationContext, "YOUR_ADMOB_NATIVE_UNIT_ID", adapterCreator)
                .b(applicationContext, false);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener();
        // Each builder call has its own try block, so a RemoteException in one step is logged and
        // the later steps still run; only a failure in n5 leaves adLoader null.
        try {
            adLoaderBuilder.f5(new f5_2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            k_2.Y1("Failed to add google native ad listener", e);
        }
        AdMobLogListener adMobLogListener = new AdMobLogListener();
        try {
            adLoaderBuilder.B4(new ni2(adMobLogListener));
        } catch (RemoteException e) {
            k_2.Y1("Failed to set AdListener.", e);
        }
        t2.d_2 nativeAdOptions = new t2.d_2.a_2().a();
        try {
            adLoaderBuilder.B2(new l2_2(nativeAdOptions));
        } catch (RemoteException e) {
            k_2.Y1("Failed to specify native ad options", e);
        }
        r2.d_2 adLoader;
        try {
            adLoader = new r2.d_2(applicationContext, adLoaderBuilder.n5());
        } catch (RemoteException e) {
            k_2.U1("Failed to build AdLoader.", e);
            adLoader = null;
        }
        yl2 requestBuilder = new yl2();
        // Added to requestBuilder.d before vl2 is built from the builder.
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vl2 adRequest = new vl2(requestBuilder);
        // adLoader is null when building it failed above; there is then nothing to load.
        if (adLoader != null) {
            try {
                adLoader.b.d5(vi2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                k_2.U1("Failed to load ad.", e);
            }
        }

        // A Handler made without a Looper binds to the current thread's looper, here the main
        // thread, so run executes on the UI thread 3000 ms later; finish removes the splash so
        // Back from MainActivity does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);


    }

}
