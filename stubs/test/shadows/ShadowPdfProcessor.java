// Stand-in for the PDF renderer that Robolectric lacks: a shadow of the hidden class PdfRenderer
// drives. It takes page count and sizes from the PDF's page objects and draws nothing.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]");
    private final List<float[]> sizes = new ArrayList<>();

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), "ISO-8859-1");
        for (String object : pdf.split("endobj")) {
            Matcher box = BOX.matcher(object);
            // Here a page counts only if its own object holds a /MediaBox in plain text, so pages
            // that inherit the box or sit in compressed object streams are skipped. Real rendering
            // counts those pages.
            if (PAGE.matcher(object).find() && box.find()) {
                String[] v = box.group(1).trim().split("\\s+");
                sizes.add(new float[] {Float.parseFloat(v[2]) - Float.parseFloat(v[0]),
                        Float.parseFloat(v[3]) - Float.parseFloat(v[1])});
            }
        }
    }

    @Implementation
    protected int getNumPages() {
        return sizes.size();
    }

    @Implementation
    protected int getPageWidth(int page) {
        return Math.round(sizes.get(page)[0]);
    }

    @Implementation
    protected int getPageHeight(int page) {
        return Math.round(sizes.get(page)[1]);
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forms) { }

    @Implementation
    protected void retainPage(int page) { }

    @Implementation
    protected void releasePage(int page) { }

    @Implementation
    protected void ensurePdfDestroyed() { }
}
