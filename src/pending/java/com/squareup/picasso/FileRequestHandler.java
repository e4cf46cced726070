/*
 * Loads images from file URIs or from media store content URIs, and the kind given at construction
 * sets the mode. canHandleRequest checks the URI scheme, plus the authority for media URIs. load
 * returns a result that holds either an open stream or a decoded thumbnail, together with a
 * rotation in degrees. File URIs take their rotation from the EXIF orientation tag. Media URIs
 * query the provider's orientation column and, when the request has a target size, try a media
 * store thumbnail before falling back to a stream.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/** A {@link RequestHandler} for loading images from file URIs or from the media store. */
public final class FileRequestHandler extends AssetRequestHandler {
  /**
   * Projection for the media store query; it holds only the orientation column, so the cursor
   * reads that value at index 0.
   */
  public static final String[] CONTENT_ORIENTATION = new String[] {
      "orientation"
  };

  /** Value passed to results loaded from local storage. */
  private static final int LOADED_FROM_DISK = 2;

  /** 0 handles file URIs, any other value handles media store content URIs. */
  public final int kind;

  public FileRequestHandler(Context context, int kind) {
    super(context, 1);
    this.kind = kind;
  }

  @Override public final boolean canHandleRequest(Request data) {
    switch (kind) {
      case 0:
        return "file".equals(data.uri.getScheme());
      default: {
        Uri uri = data.uri;
        // The scheme and the authority must both match, so content URIs from any other provider
        // are rejected.
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
      }
    }
  }

  @Override public final RequestHandler$Result load(Request request) {
    try {
      switch (kind) {
        case 0: {
          // The inherited assetManager field is cast to Context to reach the content resolver.
          ContentResolver contentResolver = ((Context) assetManager).getContentResolver();
          InputStream is = contentResolver.openInputStream(request.uri);

          //对正常位置拍的图片读取exif属性使图片转正
          String path = request.uri.getPath();
          // EXIF is read through the URI's path, so the path must name a readable local file; an
          // IOException here leaves load through the catch below.
          ExifInterface exifInterface = new ExifInterface(path);
          int degree = 0;
          // Maps the EXIF orientation to degrees, for example ORIENTATION_ROTATE_90 gives 90;
          // mirrored, missing or unknown orientations all give 0.
          switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90 :
              degree = 90;
              break;
            case ExifInterface.ORIENTATION_ROTATE_180 :
              degree = 180;
              break;
            case ExifInterface.ORIENTATION_ROTATE_270 :
              degree = 270;
              break;
            default :
              degree = 0;
              break;
          }

          // The result carries the open stream with no bitmap, plus the rotation read above.
          return new RequestHandler$Result(null, is, LOADED_FROM_DISK, degree);
        }
        default: {
          Context context = (Context) assetManager;
          ContentResolver contentResolver = context.getContentResolver();
          Uri uri = request.uri;

          // Orientation stored by the media provider, 0 when it can't be read.
          int degree = 0;
          Cursor cursor = null;
          // Query failures are caught so that a missing orientation column does not stop the load,
          // and finally closes the cursor in every case.
          try {
            cursor = contentResolver.query(uri, CONTENT_ORIENTATION, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
              degree = cursor.getInt(0);
            }
          } catch (RuntimeException ignored) {
            degree = 0;
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }

          // The MIME type decides between the video and the image thumbnail APIs; a null type
          // counts as an image.
          String mimeType = contentResolver.getType(uri);
          boolean isVideo = mimeType != null && mimeType.startsWith("video/");

          if (request.hasSize()) {
            int targetWidth = request.targetWidth;
            int targetHeight = request.targetHeight;

            // Pick the smallest thumbnail size that covers the requested size.
            int thumbnailKind;
            int maxWidth;
            int maxHeight;
            // Example: a 200x300 target fails the 96x96 check, fits within 512x384 and gets
            // MINI_KIND; a 600x300 target is wider than 512 and gets FULL_SCREEN_KIND.
            if (targetWidth <= 96 && targetHeight <= 96) {
              thumbnailKind = MediaStore.Images.Thumbnails.MICRO_KIND;
              maxWidth = 96;
              maxHeight = 96;
            } else if (targetWidth <= 512 && targetHeight <= 384) {
              thumbnailKind = MediaStore.Images.Thumbnails.MINI_KIND;
              maxWidth = 512;
              maxHeight = 384;
            } else {
              thumbnailKind = MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
              maxWidth = -1;
              maxHeight = -1;
            }
            boolean fullSize = thumbnailKind == MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;

            // Full-size image requests skip thumbnails and stream the original; video requests
            // still take the thumbnail path.
            if (!isVideo && fullSize) {
              InputStream is = context.getContentResolver().openInputStream(uri);
              return new RequestHandler$Result(null, is, LOADED_FROM_DISK, degree);
            }

            // The thumbnail APIs are keyed by the numeric id at the end of the URI; parseId throws
            // if the URI does not end in a number, and that error leaves load.
            long id = ContentUris.parseId(uri);
            BitmapFactory.Options options = RequestHandler.createBitmapOptions(request);
            options.inJustDecodeBounds = true;
            // The sample size is computed from the target size and the chosen thumbnail bounds, on
            // the same options object later passed to getThumbnail.
            RequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, maxWidth,
                maxHeight, options, request);

            Bitmap thumbnail;
            if (isVideo) {
              // Full size video requests fall back to the mini thumbnail.
              thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id,
                  fullSize ? MediaStore.Video.Thumbnails.MINI_KIND : thumbnailKind, options);
            } else {
              thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id,
                  thumbnailKind, options);
            }

            // A null thumbnail drops through to the plain stream below instead of failing.
            if (thumbnail != null) {
              return new RequestHandler$Result(thumbnail, null, LOADED_FROM_DISK, degree);
            }
          }

          // Reached when the request has no target size or no thumbnail came back.
          InputStream is = context.getContentResolver().openInputStream(uri);
          return new RequestHandler$Result(null, is, LOADED_FROM_DISK, degree);
        }
      }
    } catch (Throwable thrown) {
      // Every failure, including checked IOExceptions from opening streams or reading EXIF,
      // propagates without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows checked exceptions such as IOException without declaring them. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
