/*
 * File helpers used in font loading. They copy an InputStream or a raw resource into a file,
 * create a uniquely named file in the app cache directory, and memory-map the file behind a
 * content URI. A caller typically gets a file from createTempFontFile and then fills it with
 * copyResourceToFile, which delegates the byte copy to writeStreamToFile. Failures mostly come
 * back as false or null. copyResourceToFile rethrows whatever escapes the open or copy after
 * closing its stream.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {
    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        // StrictMode disk writes are allowed for this thread only while copying, and the finally
        // block restores the previous policy on every path.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Append is false, so an existing file is truncated before writing.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // End of stream (-1) is the only successful exit; the finally block then
                    // closes the output stream.
                    return true;
                }
            }
        } catch (IOException copyError) {
            // A read or write failure is logged and reported as false, and any bytes already
            // written stay in the file.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + copyError.getMessage());
            return false;
        } finally {
            // A failure while closing does not change the result, so a fully copied stream still
            // returns true.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    // closing failures are ignored
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Returns null when there is no cache directory or when all 100 candidate names fail. Example:
     * pid 1234 and tid 5678 try ".font1234-5678-0" up to ".font1234-5678-99".
     */
    public static File createTempFontFile(Context context) {
        File file;
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        int attempt = 0;
        while (true) {
            if (attempt >= 100) {
                file = null;
                break;
            }
            file = new File(cacheDir, prefix + attempt);
            try {
                // createNewFile returns false when the name already exists, and atomically creates
                // it otherwise. Both that case and an IOException move on to the next suffix.
                if (file.createNewFile()) {
                    break;
                }
            } catch (IOException createError) {
                // try the next name
            }
            attempt++;
        }
        return file;
    }

    /**
     * Opens the URI read-only and maps the whole file into memory. Returns null when the resolver
     * gives no descriptor or any IOException occurs, including FileNotFoundException from
     * openFileDescriptor.
     */
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal);
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();

                    // Maps size bytes from offset 0. A FileChannel mapping stays valid after its
                    // channel is closed, so the stream and descriptor can be closed before
                    // returning.
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                    fileInputStream.close();
                    openFileDescriptor.close();
                    return map;
                } catch (Throwable streamError) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                    throw streamError;
                }
            } catch (Throwable descriptorError) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable closeError) {
                    descriptorError.addSuppressed(closeError);
                }
                throw descriptorError;
            }

        } catch (IOException readError) {

            // Only IOException becomes null here; unchecked exceptions from the resolver or
            // mapping propagate to the caller.
            return null;
        }
    }

    /**
     * Returns writeStreamToFile's result after closing the raw resource stream. An exception from
     * openRawResource, such as Resources.NotFoundException, propagates.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            InputStream openRawResource = resources.openRawResource(id);
            try {
                boolean writeStreamToFile = writeStreamToFile(file, openRawResource);
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException closeError) {
                        // closing failures are ignored
                    }
                }
                return writeStreamToFile;
            } catch (Throwable copyError) {
                // The stream is recorded here so the outer handler also tries to close it before
                // the exception is rethrown.
                inputStream = openRawResource;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        // closing failures are ignored
                    }
                }
                throw copyError;
            }
        } catch (Throwable openError) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    // closing failures are ignored
                }
            }
            throw openError;
        }

    }
}
