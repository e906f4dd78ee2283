/*
 * Shows a fixed list of exam titles and opens the chosen one in OpenPdf, with a banner ad loaded
 * on creation and an interstitial attempted on each tap. setItem fills the item field, which both
 * the adapter and the click listener index by row position, so those positions must stay aligned.
 * The adapter also reads the typeface field, which onCreate loads before attaching the adapter.
 */
package prisavan.infirmier.concours;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ListExam extends AppCompatActivity {
    /**
     * Loaded from the Sahel.ttf asset in onCreate and applied by getView to every row title.
     */
    Typeface typeface ;
    /**
     * Row position equals list index: row 0 shows and opens the first entry added in setItem.
     */
    ArrayList<Item> item;

//ads
    private InterstitialAd interads ;
    //ads

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_exam);
//ads
        interads = new InterstitialAd(this) ;
        // Only configured here; each load request is made later, inside showAds.
        interads.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
//ads
        // Must run before the adapter is set, because getCount reads item and would throw if it
        // were still null.
        setItem();
        typeface = Typeface.createFromAsset(getAssets(), "Sahel.ttf");
        ListView  lst = findViewById(R.id.textView1);
        lst.setAdapter(new SourceAdapter(this));



        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes item directly, so a tap on the fourth row sends the
                // fourth entry's file name.
                ouvere(item.get(position).url);
                showAds() ;
            }
        });

    }


    /**
     * Forwards the value unchanged in a Bundle under the key "url"; OpenPdf has to read that same
     * key.
     */
    public void ouvere(String url){
        Intent intent = new Intent(this,OpenPdf.class);
        Bundle b = new Bundle();
        b.putString("url",url);
        intent.putExtras(b);
        startActivity(intent);

    }
    /**
     * Rebuilds the list from scratch on each call, so repeated calls never duplicate entries; the
     * second argument is a bare file name here, not a full address.
     */
    public void setItem(){
        this.item = new ArrayList<Item>() ;

        item.add(new Item("سنة 2007 تحليل نص", "text2007.pdf"));
        item.add(new Item("سنة 2008 تحليل نص", "exam2008.pdf"));
        item.add(new Item("سنة 2009 تحليل نص", "exam2009.pdf"));
        item.add(new Item("سنة 2010 تحليل نص", "exam2010.pdf"));
        item.add(new Item("سنة 2011 تحليل نص", "exam2011.pdf"));
        item.add(new Item("سنة 2012 تحليل نص", "exam2012.pdf"));
        item.add(new Item("سنة 2013 تحليل نص", "exam2013.pdf"));
        item.add(new Item("سنة 2013 svt", "exam2013svt.pdf"));
        item.add(new Item("سنة 2014 تحليل نص", "text2014.pdf"));
        item.add(new Item("اسئلة الامتحان الشفوي", "exam2014xafawi.pdf"));

    }
    /**
     * Non-static inner class, so it reads the activity's item and typeface fields and its layout
     * inflater directly; the stored context is not used by getView.
     */
    public class SourceAdapter extends BaseAdapter {
        Context context;

        SourceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object getItem(int position) {
            return item.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, e.g. the third row gets id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no recycled view
            // can carry an old title.
            View row = getLayoutInflater().inflate(R.layout.raw, parent, false);
            TextView titre = row.findViewById(R.id.text);
            titre.setTypeface(typeface);
            titre.setText(item.get(position).name);

            return row;


        }
    }

    public void startDownload(String url) {

        // Parses the given string as a URI and queues it with the system download service.
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        // create a url to load the file
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Keeps the notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);

    }
//ads method
    public void showAds(){
        // A fresh request is sent on each call; show runs only when isLoaded reports a finished
        // load, otherwise the method returns without displaying anything.
        AdRequest adRequest = new AdRequest.Builder().build();
        interads.loadAd(adRequest);
        if (interads.isLoaded()){
            interads.show();
        }
    }//ads method
}
