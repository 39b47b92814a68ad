package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
 * implementation is picked once, when the class loads.
 */
public class TypefaceCompat {
    public static final p.e_2<String, Typeface> typefaceCache;
    public static ViewBindingBase impl;

    /**
     * A provider entry may return null while a fetch is still running; its result then reaches
     * fontCallback through the handler. Any non-null result is cached under cacheKey(resources,
     * id, style).
     */
    public static Typeface createFromRequest(Context context, b0.e_2.a_2 entry, Resources resources, int id, int style, b0.f_2.c_2 fontCallback, Handler handler, boolean useEntrySettings) {

        Typeface typeface;
        if (entry instanceof b0.e_2.d_2) {
            b0.e_2.d_2 providerEntry = (b0.e_2.d_2) entry;
            // With useEntrySettings, the entry's c field decides whether the call blocks (0 means
            // block). Otherwise the call blocks only when there is no callback to notify.
            boolean blocking = useEntrySettings ? providerEntry.c == 0 : fontCallback == null;
            // -1 means no timeout, so the load runs on the calling thread.
            int timeout = useEntrySettings ? providerEntry.b : -1;
            String systemFontName = providerEntry.d;
            Typeface tf = null;
            if (systemFontName != null && !systemFontName.isEmpty()) {
                tf = Typeface.create(systemFontName, 0);
                // If the named system font resolves to the default typeface, the name was not
                // found. The provider fetch is used instead.
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (tf != null && tf.equals(defaultTypeface)) {
                    tf = null;
                }
            }

            if (tf != null) {
                if (fontCallback != null) fontCallback.b(tf, handler);
                return tf;
            } else {
                CallbackHolder holder = new CallbackHolder(fontCallback);
                Handler callbackHandler = b0.f_2.c_2.c(handler);
                g0.c_2 dispatcher = new g0.c_2(holder, callbackHandler);
                if (blocking) {
                    p.e_2<String, Typeface> cache = g0.j_2.a;
                    // The key is providerEntry.a.e and the style joined by a dash. The same key
                    // indexes both the cache and the pending-request map.
                    String key = providerEntry.a.e + "-" + style;
                    Typeface cached = g0.j_2.a.a(key);
                    if (cached != null) {
                        // A cache hit is still delivered by posting to callbackHandler, so the
                        // callback never runs inside this call.
                        callbackHandler.post(new g0.a_2(dispatcher, holder, cached));
                        typeface = cached;
                    } else if (timeout == -1) {
                        g0.j_2.a_2 fontLoadResult = g0.j_2.a(key, context, providerEntry.a, style);
                        dispatcher.a(fontLoadResult);
                        typeface = fontLoadResult.a;
                    } else {
                        g0.f_2 fileCallable = new g0.f_2(key, context, providerEntry.a, style);
                        try {
                            Future future = g0.j_2.b.submit(fileCallable);
                            Object loaded;
                            try {
                                // The calling thread waits at most timeout milliseconds for the
                                // executor's result.
                                loaded = future.get(timeout, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException executionException) {
                                throw new RuntimeException(executionException);
                            } catch (TimeoutException timeoutException) {
                                // A timeout is turned into InterruptedException so it takes the
                                // same path below: a -3 failure is posted to the callback and null
                                // is returned.
                                throw new InterruptedException("timeout");
                            }
                            g0.j_2.a_2 result = (g0.j_2.a_2) loaded;
                            dispatcher.a(result);
                            typeface = result.a;
                        }  catch (InterruptedException interrupted) {
                            typeface = null;
                            dispatcher.b.post(new g0.b_2(dispatcher, dispatcher.a, -3));
                        }
                    }
                } else {
                    p.e_2<String, Typeface> cache = g0.j_2.a;
                    String key = providerEntry.a.e + "-" +  style;
                    Typeface cached =  g0.j_2.a.a(key);
                    if (cached != null) {
                        callbackHandler.post(new g0.a_2(dispatcher, holder, cached));
                        typeface = cached;
                    } else {
                        g0.g_2 waiter = new g0.g_2(dispatcher);
                        // Checking and inserting under one lock means only the first request for a
                        // key starts a fetch. Later requests join its waiter list.
                        synchronized (g0.j_2.c) {
                            p.g_2<String, ArrayList<i0.a_2<g0.j_2.a_2>>> pendingRequests = g0.j_2.d;
                            ArrayList<i0.a_2<g0.j_2.a_2>> callbacks = pendingRequests.getOrDefault(key, null);
                            if (callbacks != null) {
                                // The same font is already being fetched; wait for that result.
                                callbacks.add(waiter);
                                // null here means the result arrives later through waiter.
                                return null;
                            }
                            ArrayList<i0.a_2<g0.j_2.a_2>> newCallbacks = new ArrayList<>();
                            newCallbacks.add(waiter);
                            pendingRequests.put(key, newCallbacks);
                        }
                        g0.h_2 fetchTask = new g0.h_2(key, context, providerEntry.a, style);
                        ExecutorService executorService = g0.j_2.b;
                        g0.i_2 replyTask = new g0.i_2(key);
                        // The reply goes to the caller's looper, or to the main looper if this
                        // thread has none. A plain new Handler() needs a looper on the current
                        // thread.
                        Handler replyHandler = Looper.myLooper()==null?new Handler(Looper.getMainLooper()):new Handler();
                        g0.n requestTask = new g0.n<>(replyHandler, fetchTask, replyTask);
                        ((ThreadPoolExecutor) executorService).execute(requestTask);
                        typeface = null;
                    }
                }
            }
        } else {
            // Non-provider entries are built synchronously. A null result is reported to the
            // callback as -3.
            typeface = impl.createFromFamilyFiles(context, (b0.e_2.b_2) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.b(typeface, handler);
                } else {
                    fontCallback.a(-3, handler);
                }
            }
        }

        if (typeface != null) {
            typefaceCache.b(cacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Loads a typeface from a resource file and caches a non-null result under the same key that
     * createFromRequest uses.
     */
    public static Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = impl.createFromResourceFile(context, resources, id, path, style);
        if (typeface != null) {
            String cacheKey = cacheKey(resources, id, style);
            typefaceCache.b(cacheKey, typeface);
        }
        return typeface;
    }

    /**
     * Example: package "app", id 2131230720 and style 1 give "app-2131230720-1".
     */
    public static String cacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id)+ "-" + id + "-" + style;
    }

    public static class CallbackHolder extends androidx.emoji2.text.k_2 {
        public b0.f_2.c_2 callback;

        public CallbackHolder(b0.f_2.c_2 callback) {
            this.callback = callback;
        }
    }

    static {
        // Newest API level is checked first, so each device gets the most recent implementation it
        // supports.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new Api29TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new Api28TypefaceImpl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new Api26TypefaceImpl();
        } else {
            Method method = Api24TypefaceImpl.requiredMethod;
            if (method == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            // The API 24 implementation needs a privately reached method. Without it, the legacy
            // implementation is used.
            if ((method != null ? 1 : 0) != 0) {
                impl = new Api24TypefaceImpl();
            } else {
                impl = new LegacyTypefaceImpl();
            }
        }
        typefaceCache = new p.e_2<String,Typeface>(16);
    }
}
