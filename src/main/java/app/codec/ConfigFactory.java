/*
 * Another kind-selected multi-interface class with shared static instances, in which `apply_2`,
 * `d` and `e` branch on `kind` while the other methods ignore it. `apply_2` either reads from an
 * `f1.a_2` or turns a Throwable into a thrown `n3.a_2`. `c` classifies the device's form factor
 * from system features. `e` decodes Bundles either into a `w1_2.b_2` or into an `l5.m_2` keyed by
 * each entry's `r` field. None of the static instances has kind 4, so `defaultExtractors` is
 * reached only through an instance built directly with 4.
 */
package app.codec;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import d8.p0_2;
import d8.q0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import q3.d1_2;
import q3.h1_2;
import q3.w1_2;

import r4.r0_2;

public final class ConfigFactory implements o.a_2, m3.m_2.b_2, o5.o_2.a_2, q3.i_2.a_2, v3.n_2, c8.i_2, m9.g_2.a_2, t8.a_2.a_3 {
    public static final ConfigFactory zeroInstance = new ConfigFactory(0);
    public static final ConfigFactory twoInstance = new ConfigFactory(2);
    public static final ConfigFactory threeInstance = new ConfigFactory(3);
    public static final ConfigFactory fiveInstance = new ConfigFactory(5);
    public static final ConfigFactory sixInstance = new ConfigFactory(6);
    public static final ConfigFactory eightInstance = new ConfigFactory(8);
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object object) {
        switch (this.kind) {
            case 0:
                return ((f1.a_2) object).n();
            default: {
                // For every kind other than 0, this branch never returns: it always throws
                // `n3.a_2` with the given Throwable as its cause.
                Throwable cause = (Throwable) object;
                e3.a_2 storeDefault = m3.m_2.v_3;
                throw new n3.a_2("Timed out while trying to open db.", cause);
            }
        }
    }

    @Override
    public String c(Object object) {
        Context context = (Context) object;
        int sdkInt = Build.VERSION.SDK_INT;
        // The first matching feature wins, so a device reporting both the television and watch
        // features yields "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive feature is checked only on API 23 and later, and the embedded feature
        // only on API 26 and later. Older devices skip these checks and fall through to "".
        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public v3.i_2[] d() {
        switch (this.kind) {
            case 4:
                return defaultExtractors();
            default:
                return new v3.i_2[]{new g4.a_2()};
        }
    }

    @Override
    public q3.i_2 e(Bundle bundle) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 3: {
                // Missing keys fall back to defaults: count 0, `firstTime` -9223372036854775807L,
                // `secondTime` 0 and `flag` false.
                int count = bundle.getInt(w1_2.b_2.g(0), 0);
                long firstTime = bundle.getLong(w1_2.b_2.g(1), -9223372036854775807L);
                long secondTime = bundle.getLong(w1_2.b_2.g(2), 0L);
                boolean flag = bundle.getBoolean(w1_2.b_2.g(3));
                Bundle stateBundle = bundle.getBundle(w1_2.b_2.g(4));
                // A missing state bundle falls back to the shared `s4.a_2.x` value instead of
                // null.
                s4.a_2 state = stateBundle != null ? (s4.a_2) ((h1_2) s4.a_2.z).e(stateBundle) : s4.a_2.x;
                w1_2.b_2 result = new w1_2.b_2();
                result.i(null, null, count, firstTime, secondTime, state, flag);
                return result;
            }
            default: {
                l5.m_2 defaultValue = l5.m_2.s;
                q3.i_2.a_2 entryCreator = l5.m_2.b_2.t;
                ArrayList entryBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                d8.a_2<Object> emptyEntries = d8.s_2.s;
                // The entry list comes from `o5.b_2.b`, given the entry creator, the raw
                // parcelable list and `p0_2.v`.
                List entries = o5.b_2.b(entryCreator, entryBundles, p0_2.v);
                // Keys and entries alternate in `pairs`: entry i's key sits at 2i and the entry at
                // 2i+1. The starting length of 8 holds four pairs.
                Object[] pairs = new Object[8];
                int size = 0;
                while (index < entries.size()) {
                    l5.m_2.b_2 entry = (l5.m_2.b_2) entries.get(index);
                    r0_2 key = entry.r;
                    int nextSize = size + 1;
                    int needed = nextSize * 2;
                    // The array grows only when the next pair would not fit. The fifth entry gives
                    // needed = 10 > 8, so the array is copied to the length `d8.q_2.b_2.a(8, 10)`
                    // returns.
                    if (needed > pairs.length) {
                        pairs = Arrays.copyOf(pairs, d8.q_2.b_2.a(pairs.length, needed));
                    }
                    // `d8.h_2.a` runs on each key and entry before the pair is stored.
                    d8.h_2.a(key, entry);
                    int offset = size * 2;
                    pairs[offset] = key;
                    pairs[offset + 1] = entry;
                    index++;
                    size = nextSize;
                }
                // Only the first `size` pairs are meaningful, so that count is passed along with
                // the possibly oversized array.
                return new l5.m_2(q0_2.h(size, pairs));
            }
        }
    }

    @Override
    public boolean apply(Object object) {
        // XOR with true negates the instanceof test, so this returns true for anything that is not
        // an `f5.b_2`, null included.
        return object instanceof f5.b_2 ^ true;
    }

    private v3.i_2[] defaultExtractors() {
        return v3.m_2.b();
    }

    @Override
    public void a(Object object) {
        ((d1_2.c_2) object).c();
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return t8.a_2.b(jsonReader);
    }

    @Override
    public v3.i_2[] f(Uri uri, Map map) {
        return v3.m_2.a(this, uri, map);
    }
}
