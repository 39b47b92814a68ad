/*
 * Builds Typeface objects from font family entries or single font files, hands the real loading to
 * androidx.core, and keeps results in one static LRU cache. createFromRequest has two paths.
 * Provider entries first try an installed system family and otherwise go through
 * FontsContractCompat. XML family entries go through createFromResourcesFamilyXml. In both cases
 * the result is reported to an optional ResourcesCompat.FontCallback on the given handler.
 * CallbackHolder adapts the provider callback to that FontCallback. Both create methods key the
 * cache through cacheKey, so a lookup must use the same resources, id and style.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Creates typefaces from font entries and caches every non-null result. The platform-specific
 * implementations are androidx.core's own.
 */
public class TypefaceCompat {
    /**
     * Shared by every caller in the process and filled only by the two create methods; it holds at
     * most 16 entries and drops the least recently used.
     */
    public static final LruCache<String, Typeface> typefaceCache;

    public static Typeface createFromRequest(Context context, FontResourcesParserCompat.FamilyResourceEntry entry, Resources resources, int id, int style, ResourcesCompat.FontCallback fontCallback, Handler handler, boolean useEntrySettings) {

        Typeface typeface;
        if (entry instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerEntry = (FontResourcesParserCompat.ProviderResourceEntry) entry;
            // With useEntrySettings, the entry's fetch strategy decides whether the call blocks (0 means
            // block). Otherwise the call blocks only when there is no callback to notify.
            boolean blocking = useEntrySettings ? providerEntry.getFetchStrategy() == 0 : fontCallback == null;
            int timeout = useEntrySettings ? providerEntry.getTimeout() : -1;
            String systemFontName = providerEntry.getSystemFontFamilyName();
            Typeface tf = null;
            // A null or empty system family name skips this lookup and goes straight to the
            // provider request.
            if (systemFontName != null && !systemFontName.isEmpty()) {
                tf = Typeface.create(systemFontName, 0);
                // Typeface.create returns the default family when the name is not installed, so a
                // result equal to plain DEFAULT means "not found" and is discarded.
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (tf != null && tf.equals(defaultTypeface)) {
                    tf = null;
                }
            }

            // An installed system family is reported and returned at once, before the caching step
            // below.
            if (tf != null) {
                if (fontCallback != null) fontCallback.callbackSuccessAsync(tf, handler);
                return tf;
            } else {
                // The fetch runs as androidx.core runs it; its result reaches fontCallback through the handler.
                typeface = FontsContractCompat.requestFont(context, providerEntry.getRequest(), style, blocking, timeout, ResourcesCompat.FontCallback.getHandler(handler), new CallbackHolder(fontCallback));
            }
        } else {
            // androidx gets a null callback here, so the callback is notified by the lines below
            // instead, with failure code -3 when no typeface was built.
            typeface = androidx.core.graphics.TypefaceCompat.createFromResourcesFamilyXml(context, entry, resources, id, style, null, handler, true);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }

        // A null typeface is never stored, so a failed or non-blocking request leaves no cache
        // entry.
        if (typeface != null) {
            typefaceCache.put(cacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Loads one font file at path for resource id and caches a non-null result under the same key
     * scheme as createFromRequest.
     */
    public static Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            String cacheKey = cacheKey(resources, id, style);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }

    /**
     * Example: package "app", id 2131230721 and style 1 give "app-2131230721-1";
     * getResourcePackageName throws Resources.NotFoundException for an id it cannot resolve.
     */
    public static String cacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id)+ "-" + id + "-" + style;
    }

    /**
     * Forwards provider results to the wrapped FontCallback and does nothing when that callback is
     * null.
     */
    public static class CallbackHolder extends FontsContractCompat.FontRequestCallback {
        public ResourcesCompat.FontCallback callback;

        public CallbackHolder(ResourcesCompat.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }
    }

    static {
        // Capacity counts entries, not bytes, because LruCache's default sizeOf is 1 per entry.
        typefaceCache = new LruCache<String,Typeface>(16);
    }
}
