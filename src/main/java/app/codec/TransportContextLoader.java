/*
 * Multi-interface class whose `kind` picks the behaviour of `apply_2` and `e`; the static
 * instances are kinds 3 and 4. `apply_2` either calls `M` on an `f1.a_2` or lists, through a raw
 * SQL join, the transport contexts that events refer to. `c` reports the app's minSdkVersion as a
 * string. `e` decodes a Bundle either into a `w1_2.c_2` or into a checked `l5.f_2.f_3`. `b`
 * delegates JSON reading to `t8.a_2.b`.
 */
package app.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import app.codec.k_2;

import d8.p0_2;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import q3.w1_2;

public final class TransportContextLoader implements o.a_2, m3.m_2.b_2, q3.i_2.a_2, m9.g_2.a_2, t8.a_2.a_3 {
    public static final TransportContextLoader queryInstance = new TransportContextLoader(3);
    public static final TransportContextLoader minSdkInstance = new TransportContextLoader(4);
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    public TransportContextLoader(int n) {
        this.kind = n;
    }

    @Override
    public Object apply_2(Object object) {
        switch (this.kind) {
            case 0: {
                f1.a_2 database = (f1.a_2) object;
                return database.M();
            }
            default: {
                SQLiteDatabase database = (SQLiteDatabase) object;
                e3.a_2 storeDefault = m3.m_2.v_3;
                // The join keeps a context only when at least one event's `context_id` points to
                // it, and DISTINCT leaves one row per context however many events it has. The
                // query has no placeholders, so it takes an empty argument array.
                return (List) m3.m_2.I(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), k_2.t);
            }
        }
    }

    @Override
    public String c(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // `ApplicationInfo.minSdkVersion` exists only from API 24, so older devices, like a null
        // ApplicationInfo, yield "".
        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public q3.i_2 e(Bundle bundle) {
        int kind = this.kind;
        boolean valid = true;
        int index = 0;
        switch (kind) {
            case 2: {
                d8.s_2 firstList = w1_2.b(w1_2.d_2.L, p.a_2.d(bundle, w1_2.t(0)));
                d8.s_2 secondList = w1_2.b(w1_2.b_2.y, p.a_2.d(bundle, w1_2.t(1)));
                int[] order = bundle.getIntArray(w1_2.t(2));
                // A missing order array defaults to the identity order, sized from `firstList`'s
                // `u` field: a count of 3 gives {0,1,2}.
                if (order == null) {
                    int count = ((p0_2) firstList).u;
                    order = new int[count];
                    for (; index < count; index++) {
                        order[index] = index;
                    }
                }
                return new w1_2.c_2(firstList, secondList, order);
            }
            default: {
                int first = bundle.getInt(l5.f_2.f_3.b(0), -1);
                int[] values = bundle.getIntArray(l5.f_2.f_3.b(1));
                int last = bundle.getInt(l5.f_2.f_3.b(2), -1);
                // Both ints default to -1 when their key is absent, so `o5.a_2.a` receives false
                // whenever either is missing or negative, and true only when both are 0 or more.
                o5.a_2.a(first < 0 || last < 0 ? false : valid);
                // The int array is required, and a missing one throws NullPointerException.
                Objects.requireNonNull(values);
                return new l5.f_2.f_3(first, values, last);
            }
        }
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return t8.a_2.b(jsonReader);
    }
}
