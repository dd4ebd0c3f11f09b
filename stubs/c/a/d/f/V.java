// Stand-in for the TopOn (AnyThink) SDK's native ad placement loader (obfuscated name c.a.d.f.V).
package c.a.d.f;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.a.d.c.o;
import c.a.f.b.i;

/**
 * Loads the native ad of placement b. Each load is a new request (c_4) whose ad goes into the
 * ad cache f_2 under (b, c_4); then the listener hears a(). An empty placement id gives a(error).
 * The answer is posted to the main looper.
 */
public class V {
    /** The native format code; never 66. */
    static final int NATIVE_FORMAT = 0;

    /** Placement id: the first cache key. */
    public String b;
    /** The id of the latest load request: the second cache key. */
    public String c_4;

    private int requests;

    public V(String placementId) {
        b = placementId;
    }

    public void a(Context context, i listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(b)) {
                if (listener != null) {
                    listener.a(new o("4001", "", "placement id is empty"));
                }
                return;
            }
            String requestId = b + "-" + (++requests);
            D tracking = new D();
            tracking.K = "";
            tracking.x = b;
            tracking.l = NATIVE_FORMAT;
            tracking.G = requestId;
            B entry = new B();
            entry.b = new c.a.f.c.a.b_2(tracking);
            entry.c = new c.a.f.c.a_2();
            c_4 = requestId;
            f_2.a().put(b, requestId, entry);
            if (listener != null) {
                listener.a();
            }
        });
    }
}
