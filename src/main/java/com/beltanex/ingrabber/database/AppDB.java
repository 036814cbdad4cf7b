/*
 * Room database base for downloaded media, declaring one DAO accessor along with a public static
 * instance slot and an empty companion holder.
 */
package com.beltanex.ingrabber.database;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import dao.MediaDao;

public abstract class AppDB extends RoomDatabase {

    public static AppDB instance;

    public abstract MediaDao downloadMediaDao();

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
