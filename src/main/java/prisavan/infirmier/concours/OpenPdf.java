/*
 * Copies a PDF from the app's assets into the cache directory, opens it with PdfRenderer, and adds
 * one full-size bitmap per page to the pages layout, all inside onCreate. An IOException during
 * copying or rendering is only logged with the asset name, so the pages added before the failure
 * stay on screen.
 */
package prisavan.infirmier.concours;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows every page of the asset named by the extra "url", one image per page, in a scroll view.
 */
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        // The starting Intent must carry a "url" extra naming a file under assets, because
        // getExtras() gives null when an Intent has no extras.
        String url = getIntent().getExtras().getString("url");
        LinearLayout pages = findViewById(R.id.pages);
        try {
            // PdfRenderer needs a seekable file: the asset is copied to the cache.
            File file = new File(getCacheDir(), url);
            InputStream in = getAssets().open(url);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The bitmap uses the page's own size at 1:1, so an A4 page of 595 x 842 gives a
                // 595 x 842 image; render accepts only ARGB_8888 bitmaps.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next openPage call.
                page.close();
                ImageView image = new ImageView(this);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
            renderer.close();
        } catch (IOException e) {
            Log.e("OpenPdf", url, e);
        }
    }
}
