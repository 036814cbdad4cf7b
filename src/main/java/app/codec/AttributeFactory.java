/*
 * One class whose `kind` field picks among several unrelated behaviours, each behind one of the
 * many interfaces it implements, with one shared static instance per kind used. Only `apply_2` and
 * `e` branch on `kind`; every other method acts the same for any instance. The methods fall into a
 * few groups: database and cursor reads (`apply_2`), Bundle decoding (`e`), a listener
 * notification (`a`), the installer package lookup (`c`), a span-type filter (`apply`), and JSON
 * and extractor delegation (`b`, `d`, `f`).
 */
package app.codec;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.JsonReader;

import app.codec.j_2;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import q3.b1_2;
import q3.d1_2;
import q3.n0_2;
import q3.w1_2;

import r4.r0_2;

public final class AttributeFactory implements o.a_2, m3.m_2.b_2, o5.o_2.a_2, q3.i_2.a_2, v3.n_2, x4.i_2.a_2, c8.i_2, m9.g_2.a_2, t8.a_2.a_3 {
    public static final AttributeFactory zeroInstance = new AttributeFactory(0);
    public static final AttributeFactory twoInstance = new AttributeFactory(2);
    public static final AttributeFactory threeInstance = new AttributeFactory(3);
    public static final AttributeFactory fiveInstance = new AttributeFactory(5);
    public static final AttributeFactory sixInstance = new AttributeFactory(6);
    public static final AttributeFactory eightInstance = new AttributeFactory(8);
    public static final AttributeFactory nineInstance = new AttributeFactory(9);
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    public AttributeFactory(int n) {
        this.kind = n;
    }

    @Override
    public void a(Object object) {
        // The cast throws ClassCastException unless the caller passes a `d1_2.c_2` listener.
        d1_2.c_2 listener = (d1_2.c_2) object;
        int constant = q3.c0_2.H;
        // Hands the listener one value built by `q3.q_2.d` from a new `q3.g0_2(1)` and the code
        // 1003.
        listener.F(q3.q_2.d(new q3.g0_2(1), 1003));
    }

    @Override
    public Object apply_2(Object object) {
        // Kind 0 treats the argument as an `f1.a_2` database; every other kind treats it as a
        // Cursor.
        switch (this.kind) {
            case 0: {
                f1.a_2 database = (f1.a_2) object;
                return database.J();
            }
            default: {
                Cursor cursor = (Cursor) object;
                object = m3.m_2.v_3;
                // A fresh cursor sits before its first row, so this reads only the first row's
                // column 0. A cursor whose single row holds 42 yields 42; an empty cursor yields
                // 0L.
                boolean hasRow = cursor.moveToNext();
                if (hasRow) {
                    return cursor.getLong(0);
                }
                return 0L;
            }
        }
    }

    @Override
    public String c(Object object) {
        Context context = (Context) object;
        // PackageManager returns null when no installer is recorded, and that case maps to an
        // empty string instead of going through `FirebaseCommonRegistrar.a`.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public v3.i_2[] d() {
        // Builds a new one-element array on each call, holding a `w3.a_2` built with 0.
        return new v3.i_2[]{new w3.a_2(0)};
    }

    @Override
    public q3.i_2 e(Bundle bundle) {
        switch (this.kind) {
            case 3: {
                // Each key comes from `w1_2.d_2.e` with field numbers 1 to 13. The nested item
                // bundle is optional, and an absent one leaves `item` null.
                Bundle itemBundle = bundle.getBundle(w1_2.d_2.e(1));
                n0_2 item = itemBundle != null ? (n0_2) ((j_2) n0_2.x).e(itemBundle) : null;
                // The three time fields and `length` default to -9223372036854775807L when their
                // key is absent, while `startTime`, `offset` and both index ints default to 0.
                long firstTime = bundle.getLong(w1_2.d_2.e(2), -9223372036854775807L);
                long secondTime = bundle.getLong(w1_2.d_2.e(3), -9223372036854775807L);
                long thirdTime = bundle.getLong(w1_2.d_2.e(4), -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(w1_2.d_2.e(5), false);
                boolean secondFlag = bundle.getBoolean(w1_2.d_2.e(6), false);
                Bundle configBundle = bundle.getBundle(w1_2.d_2.e(7));
                n0_2.g_2 config = configBundle != null ? (n0_2.g_2) ((m3.k_2) n0_2.g_2.x).e(configBundle) : null;
                boolean thirdFlag = bundle.getBoolean(w1_2.d_2.e(8), false);
                long startTime = bundle.getLong(w1_2.d_2.e(9), 0L);
                long length = bundle.getLong(w1_2.d_2.e(10), -9223372036854775807L);
                int firstIndex = bundle.getInt(w1_2.d_2.e(11), 0);
                int lastIndex = bundle.getInt(w1_2.d_2.e(12), 0);
                long offset = bundle.getLong(w1_2.d_2.e(13), 0L);
                w1_2.d_2 result = new w1_2.d_2();
                // `thirdFlag` is not among `f`'s parameters, so it is written to `C` once `f` has
                // run.
                result.f(w1_2.d_2.J, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, config,
                        startTime, length, firstIndex, lastIndex, offset);
                result.C = thirdFlag;
                return result;
            }
            default: {
                // Unlike the optional bundles in kind 3, the group bundle is required:
                // `requireNonNull` throws NullPointerException when it is missing.
                Bundle groupBundle = bundle.getBundle(l5.m_2.b_2.b(0));
                Objects.requireNonNull(groupBundle);
                r0_2 group = (r0_2) ((b1_2) r0_2.u).e(groupBundle);
                int[] indices = bundle.getIntArray(l5.m_2.b_2.b(1));
                // Three shapes are kept apart. A missing array uses the one-argument constructor,
                // an empty array passes an empty list, and a non-empty array such as {2,5} is
                // wrapped in `f8.a_2.a_3`.
                if (indices == null) {
                    return new l5.m_2.b_2(group);
                }
                if (indices.length == 0) {
                    return new l5.m_2.b_2(group, Collections.emptyList());
                }
                return new l5.m_2.b_2(group, new f8.a_2.a_3(indices));
            }
        }
    }

    @Override
    public boolean apply(Object object) {
        // Returns true only for AbsoluteSizeSpan or RelativeSizeSpan instances, and false for null
        // and for every other span type.
        if (!(object instanceof AbsoluteSizeSpan) && !(object instanceof RelativeSizeSpan)) {
            return false;
        }
        return true;
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return t8.a_2.d(jsonReader);
    }

    @Override
    public v3.i_2[] f(Uri uri, Map map) {
        // Passes this instance to `v3.m_2.a` along with the Uri and map.
        return v3.m_2.a(this, uri, map);
    }
}
