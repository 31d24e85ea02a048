// Stand-in for the image-loading library's request (renamed d.e.a.e_2): placeholder j, e() centre crop,
// f() fade-in; a(ImageView) shows the placeholder, reads the URL on a thread and sets the decoded image.
package d.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class e_2 {
    public final String a;
    public int j;
    public boolean b;
    public boolean c;

    public e_2(String url) {
        this.a = url;
    }

    public e_2 e() {
        b = true;
        return this;
    }

    public e_2 f() {
        c = true;
        return this;
    }

    public void a(final ImageView view) {
        if (j != 0) {
            view.setImageResource(j);
        }
        view.setTag(a);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(a).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // left on the placeholder
                }
                final Bitmap image = bitmap;
                if (image == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!a.equals(view.getTag())) {
                            return;
                        }
                        if (b) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        view.setImageBitmap(image);
                        if (c) {
                            view.setAlpha(0f);
                            view.animate().alpha(1f).setDuration(300);
                        }
                    }
                });
            }
        }).start();
    }
}
