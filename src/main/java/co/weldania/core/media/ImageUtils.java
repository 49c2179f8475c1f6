/*
 * Reads an image's size without decoding its pixels, builds a size key from that, loads a full
 * bitmap from a path with Glide as a fallback, and compresses a bitmap to JPEG bytes. loadBitmap
 * is lazy: nothing is decoded until its Single is subscribed.
 */
package co.weldania.core.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    public static final String TAG = "d";

    public static BitmapFactory.Options getBitmapBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so decodeFile returns null and fills just outWidth and
        // outHeight; the platform sets them to -1 on a decoding error.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static String sizeKey(BitmapFactory.Options bounds) {
        if (bounds == null) {
            throw new NullPointerException("Bitmap cannot be null");
        } else {
            // For a 640 by 480 image this gives W640&H480.
            return "W" + bounds.outWidth + "&H" + bounds.outHeight;
        }
    }

    public static Single<Bitmap> loadBitmap(final String path){
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public final void subscribe(final SingleEmitter<Bitmap> emitter) throws Exception {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // decodeFile returns null instead of throwing when the path is not a decodable
                // local file.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);

                if (bitmap != null) {
                    emitter.onSuccess(bitmap);
                } else {
                    // Not a readable local file: let Glide fetch and decode it
                    Glide.with(ContextHolder.getInstance().context.get())
                            .asBitmap()
                            .load(path)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    emitter.onSuccess(resource);
                                }

                                @Override
                                public final void onLoadFailed(Drawable drawable) {
                                    // The Glide failure drawable is dropped, so subscribers see
                                    // only a generic error.
                                    emitter.onError(new Throwable("Unable to load image"));
                                }
                            });
                }
            }
        });
    }

    public static byte[] compressToJpeg(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 50 on the 0 to 100 scale trades detail for smaller output.
        image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

}
