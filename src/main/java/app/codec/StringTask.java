/*
 * Carries one string for two uses: apply runs it as SQL, with type choosing the database class,
 * and accept hands it to a native session controller taken from a provider. The type is fixed at
 * construction and matters only to apply.
 */
package app.codec;

import android.database.sqlite.SQLiteDatabase;

import app.session.NativeSessionController;

import config.StoreConfig;

import functions.Function;

import inject.DeferredProvider;
import inject.ProviderHandle;

import persistence.EventStore;

import sql.WritableDatabase;

public final class StringTask implements Function, EventStore.Action, DeferredProvider.Handler {

    public final int type;
    public final String value;

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 0:
                String sql = this.value;
                ((WritableDatabase) obj).execSql(sql);
                return null;
            // Every type other than 0 lands here. After the given statement runs, events with 16
            // or more attempts are deleted from the same database.
            default:
                String query = this.value;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Reading the store's default configuration makes sure its class is initialized.
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                database.compileStatement(query).execute();
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }

    @Override
    public void accept(ProviderHandle providerHandle) {
        String str = this.value;
        NativeSessionController nativeSessionController = (NativeSessionController) providerHandle.get();
        nativeSessionController.nativeBeginSession(str);
    }

    public StringTask(String str, int type) {
        this.type = type;
        if (type != 1) {
            this.value = str;
            return;
        }
        this.value = str;
    }
}
