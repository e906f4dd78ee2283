/*
 * Home screen that sets the Sahel font on its two buttons, loads a banner ad and prepares an
 * interstitial. open tries to show the interstitial and then starts ListExam. ta9yim shows a
 * rating dialog whose confirm button opens the app's store page through a view intent, while its
 * cancel button just closes it.
 */
package prisavan.infirmier.concours;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    //ads
    private InterstitialAd interads ;
    //ads

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //ads
        interads = new InterstitialAd(this) ;
        // The unit is only set here; loading waits until showAds is called from open.
        interads.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        //ads

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Sahel.ttf");

        // Both buttons get the same asset font created just above; the Typeface is local because
        // nothing else here uses it.
        Button b = findViewById(R.id.s) ;
        b.setTypeface(typeface);

        Button c = findViewById(R.id.r) ;
        c.setTypeface(typeface);
    }
    public void open(View view){
        Intent intent = new Intent(this,ListExam.class);
        // The interstitial attempt comes before startActivity, so a ready ad is shown as ListExam
        // launches.
        showAds() ;
        startActivity(intent);
    }
    public void ta9yim(View view){

        pane();

    }
    /**
     * setCancelable(false) means back presses and outside taps don't close the dialog; only its
     * two buttons do.
     */
    public void pane(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setTitle("تقييم التطبيق") ;
        builder.setMessage("ادعمنا بمنح التطبيق 5 نجوم بالمتجر واترك ملاحضاتك في تعليق")
                .setCancelable(false)
                .setPositiveButton("متابعة", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        onPane();
                    }
                })
                .setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog with no further action.
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show() ;
    }
    public void onPane(){
        Uri market_uri = Uri.parse("https://play.google.com/store/apps/details?id=prisavan.infirmier.concours");
        // ACTION_VIEW with an https URI lets the system pick which app handles the page.
        Intent intent = new Intent(Intent.ACTION_VIEW, market_uri);
        startActivity(intent);
    }
    //ads method
    public void showAds(){
        // Same pattern as in ListExam: a new load is requested, and show happens only if isLoaded
        // is already true.
        AdRequest adRequest = new AdRequest.Builder().build();
        interads.loadAd(adRequest);
        if (interads.isLoaded()){
            interads.show();
        }
    }//ads method
}
