package com.beltanex.ingrabber.database;

import app.codec.RoomDatabase;

import common.ConstructorMarker;

import dao.MediaDao;

/**
 * Room database for downloaded media. AppDB_Impl supplies the DAO and the open helper.
 */
public abstract class AppDB extends RoomDatabase {

    public static AppDB instance;

    public abstract MediaDao downloadMediaDao();

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
        }
    }
}
