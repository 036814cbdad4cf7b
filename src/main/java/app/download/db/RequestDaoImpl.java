/*
 * Prepares the three write statements for the requests table, each as an adapter that pairs SQL
 * text with a bind step reading a RequestRecord. Insert and update bind the same 20 columns in the
 * order of their column lists. They map nullable strings to NULL, enum-like fields to their value
 * numbers, headers and extras to strings through one shared Converters instance, and the boolean
 * flag to 1 or 0. Delete binds only the id. Changing a column means editing the SQL and both bind
 * methods together, or the placeholders shift.
 */
package app.download.db;

import model.DownloadError;
import model.EnqueueAction;
import model.NetworkType;
import model.Priority;

import app.codec.Database;
import app.codec.DeletionOrUpdateAdapter;
import app.codec.InsertionAdapter;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import checks.NullChecks;

import convert.Converters;

import sql.Statement;

public class RequestDaoImpl implements RequestDao {
    public final InsertionAdapter __insertAdapterOfRequest;
    public final DeletionOrUpdateAdapter __updateAdapterOfRequest;
    public final Database __db;
    /**
     * Shared by both bind methods, so header, extras and status encodings are the same for
     * inserted and updated rows.
     */
    public final Converters converters = new Converters(5);
    public final DeletionOrUpdateAdapter __deletionAdapterOfRequest;

    public RequestDaoImpl(Database database) {
        this.__db = database;
        // INSERT OR ABORT makes a constraint conflict, such as an existing _id, fail the statement
        // instead of replacing the row.
        this.__insertAdapterOfRequest = new InsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `requests`(`_id`,`_namespace`,`_url`,`_file`,`_group`,`_priority`,`_headers`,`_written_bytes`,`_total_bytes`,`_status`,`_error`,`_network_type`,`_created`,`_tag`,`_enqueue_action`,`_identifier`,`_download_on_enqueue`,`_extras`,`_auto_retry_max_attempts`,`_auto_retry_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(Statement statement, Object object) {
                RequestRecord value = (RequestRecord) object;
                // Placeholders are 1-based and follow the column list, so 1 is _id and 20 is
                // _auto_retry_attempts.
                statement.bindLong(1, value.id);
                String namespace = value.namespace;
                // namespace, url, file and tag are the only fields bound as NULL when absent, and
                // every other column always gets a value.
                if (namespace == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, namespace);
                }
                String url = value.url;
                if (url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, url);
                }
                String file = value.file;
                if (file == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, file);
                }
                statement.bindLong(5, value.group);
                Converters priorityConverters = RequestDaoImpl.this.converters;
                Priority priority = value.priority;
                Objects.requireNonNull(priorityConverters);
                // priority, error, networkType and enqueueAction each go through checkParameter
                // and then have their value field read, so a null one throws before its column is
                // bound.
                NullChecks.checkParameter(priority, "priority");
                statement.bindLong(6, priority.value);
                // Headers are always bound as a string from headersToString and never as NULL.
                // What an empty map becomes is up to the converter.
                statement.bindString(7, RequestDaoImpl.this.converters.headersToString(value.headers));
                statement.bindLong(8, value.writtenBytes);
                statement.bindLong(9, value.totalBytes);
                statement.bindLong(10, RequestDaoImpl.this.converters.statusToInt(value.status));
                Converters errorConverters = RequestDaoImpl.this.converters;
                DownloadError error = value.error;
                Objects.requireNonNull(errorConverters);
                NullChecks.checkParameter(error, "error");
                statement.bindLong(11, error.value);
                Converters networkTypeConverters = RequestDaoImpl.this.converters;
                NetworkType networkType = value.networkType;
                Objects.requireNonNull(networkTypeConverters);
                NullChecks.checkParameter(networkType, "networkType");
                statement.bindLong(12, networkType.value);
                statement.bindLong(13, value.created);
                String tag = value.tag;
                if (tag == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tag);
                }
                Converters enqueueActionConverters = RequestDaoImpl.this.converters;
                EnqueueAction enqueueAction = value.enqueueAction;
                Objects.requireNonNull(enqueueActionConverters);
                NullChecks.checkParameter(enqueueAction, "enqueueAction");
                statement.bindLong(15, enqueueAction.value);
                statement.bindLong(16, value.identifier);
                // The boolean is stored as 1 for true and 0 for false.
                statement.bindLong(17, value.downloadOnEnqueue ? 1L : 0L);
                statement.bindString(18, RequestDaoImpl.this.converters.extrasToString(value.extras));
                statement.bindLong(19, value.autoRetryMaxAttempts);
                statement.bindLong(20, value.autoRetryAttempts);
            }
        };
        // Deletes by _id alone and ignores the other record fields, so a record with id 7 removes
        // row 7 whatever its other values.
        this.__deletionAdapterOfRequest = new DeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `requests` WHERE `_id` = ?";
            }

            @Override
            public void bind(Statement statement, Object object) {
                statement.bindLong(1, ((RequestRecord) object).id);
            }
        };
        // UPDATE OR REPLACE lets a conflicting row be replaced rather than aborting the statement,
        // unlike the insert.
        this.__updateAdapterOfRequest = new DeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(Statement statement, Object object) {
                // Placeholders 1 to 20 mirror the insert bind exactly, and only the WHERE
                // parameter is added.
                RequestRecord value = (RequestRecord) object;
                statement.bindLong(1, value.id);
                String namespace = value.namespace;
                if (namespace == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, namespace);
                }
                String url = value.url;
                if (url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, url);
                }
                String file = value.file;
                if (file == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, file);
                }
                statement.bindLong(5, value.group);
                Converters priorityConverters = RequestDaoImpl.this.converters;
                Priority priority = value.priority;
                Objects.requireNonNull(priorityConverters);
                NullChecks.checkParameter(priority, "priority");
                statement.bindLong(6, priority.value);
                statement.bindString(7, RequestDaoImpl.this.converters.headersToString(value.headers));
                statement.bindLong(8, value.writtenBytes);
                statement.bindLong(9, value.totalBytes);
                statement.bindLong(10, RequestDaoImpl.this.converters.statusToInt(value.status));
                Converters errorConverters = RequestDaoImpl.this.converters;
                DownloadError error = value.error;
                Objects.requireNonNull(errorConverters);
                NullChecks.checkParameter(error, "error");
                statement.bindLong(11, error.value);
                Converters networkTypeConverters = RequestDaoImpl.this.converters;
                NetworkType networkType = value.networkType;
                Objects.requireNonNull(networkTypeConverters);
                NullChecks.checkParameter(networkType, "networkType");
                statement.bindLong(12, networkType.value);
                statement.bindLong(13, value.created);
                String tag = value.tag;
                if (tag == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tag);
                }
                Converters enqueueActionConverters = RequestDaoImpl.this.converters;
                EnqueueAction enqueueAction = value.enqueueAction;
                Objects.requireNonNull(enqueueActionConverters);
                NullChecks.checkParameter(enqueueAction, "enqueueAction");
                statement.bindLong(15, enqueueAction.value);
                statement.bindLong(16, value.identifier);
                statement.bindLong(17, value.downloadOnEnqueue ? 1L : 0L);
                statement.bindString(18, RequestDaoImpl.this.converters.extrasToString(value.extras));
                statement.bindLong(19, value.autoRetryMaxAttempts);
                statement.bindLong(20, value.autoRetryAttempts);
                // Parameter 21 is the WHERE _id, taken from the same id as parameter 1. A record
                // with id 7 sets _id = 7 and matches row 7, so this statement leaves the row's id
                // as it was.
                statement.bindLong(21, value.id);
            }
        };
        new AtomicBoolean(false);
    }
}
