/*
 * Sets up a database holding one table, inspiration, and hands out its DAO. d wraps an anonymous
 * callback in a j0_2, then returns what configuration.a.a gives for a config holding that j0_2.
 * The callback creates, drops and checks the inspiration table and writes room_master_table. c
 * builds a u_2 over the inspiration table, and inspirationDao creates one InspirationDao_Impl per
 * instance on first use.
 */
package com.renlelio.android.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import dao.InspirationDao;
import dao.InspirationDao_Impl;

import i1.j0_2;
import i1.m_2;
import i1.u_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Instrumented
public final class InMemoryDatabase_Impl extends InMemoryDatabase {
  /**
   * volatile, so a thread that reads this field outside the lock in inspirationDao sees a fully
   * built instance once the field is non-null.
   */
  public volatile InspirationDao _inspirationDao;

  /**
   * Passes empty maps for the shadow-table and view-table arguments, so inspiration is the only
   * table name u_2 receives.
   */
  @Override
  public u_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "inspiration");
  }

  @Override
  public l1.c_2 d(m_2 configuration) {
    // The first string after the callback is the same literal that a writes as identity_hash into
    // room_master_table.
    final j0_2 _openCallback = new j0_2(configuration, new j0_2.a_2(1) {
      @Override
      public void a(l1.b_2 db) {
        // Platform databases go through the instrumented execSQL
        final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSQLiteDatabase) {
          // Creates inspiration, then room_master_table, then its row; IF NOT EXISTS lets both
          // CREATE statements run again on an existing schema without error.
          db.s("CREATE TABLE IF NOT EXISTS `inspiration` (`item_key` TEXT NOT NULL, `image_url` TEXT NOT NULL, `term` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`item_key`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `inspiration` (`item_key` TEXT NOT NULL, `image_url` TEXT NOT NULL, `term` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`item_key`))");
        }
        if (!_isSQLiteDatabase) {
          db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // INSERT OR REPLACE keeps a single row with id 42, overwriting it rather than failing on
          // the primary key if a runs twice.
          db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb1df6a3b8676803697c80d993404739')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb1df6a3b8676803697c80d993404739')");
        }
      }

      @Override
      public void b(l1.b_2 db) {
        final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSQLiteDatabase) {
          db.s("DROP TABLE IF EXISTS `inspiration`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `inspiration`");
        }
        if (InMemoryDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = InMemoryDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(InMemoryDatabase_Impl.this.g.get(_i));
          }
        }
      }

      // Hands db to a on each entry of g in list order; the size is read once, so entries added
      // during the loop are skipped, and a null g skips the whole loop.
      @Override
      public void c(l1.b_2 db) {
        if (InMemoryDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = InMemoryDatabase_Impl.this.g.size(); _i < _size; _i++) {
            InMemoryDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      // Stores db in field a and passes it to k before the entries of g get it through b, so those
      // entries see the field already set.
      @Override
      public void d(l1.b_2 db) {
        InMemoryDatabase_Impl.this.a = db;
        InMemoryDatabase_Impl.this.k(db);
        if (InMemoryDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = InMemoryDatabase_Impl.this.g.size(); _i < _size; _i++) {
            InMemoryDatabase_Impl.this.g.get(_i).b(db);
          }
        }
      }

      @Override
      public void f(l1.b_2 db) {
        k1.c_2.a(db);
      }

      // Expects four non-null TEXT columns, with item_key alone getting 1 in the fourth argument
      // as it is the PRIMARY KEY in a, and no foreign keys or indices. A mismatch with what
      // k1.d_2.a reads from db returns false with both shapes printed; otherwise it returns true
      // with a null message.
      @Override
      public j0_2.b_2 g(l1.b_2 db) {
        final HashMap<String, k1.d_2.a_2> _columnsInspiration = new HashMap<String, k1.d_2.a_2>(4);
        _columnsInspiration.put("item_key", new k1.d_2.a_2("item_key", "TEXT", true, 1, null, 1));
        _columnsInspiration.put("image_url", new k1.d_2.a_2("image_url", "TEXT", true, 0, null, 1));
        _columnsInspiration.put("term", new k1.d_2.a_2("term", "TEXT", true, 0, null, 1));
        _columnsInspiration.put("type", new k1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysInspiration = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesInspiration = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoInspiration = new k1.d_2("inspiration", _columnsInspiration, _foreignKeysInspiration, _indicesInspiration);
        final k1.d_2 _existingInspiration = k1.d_2.a(db, "inspiration");
        if (!_infoInspiration.equals(_existingInspiration)) {
          return new j0_2.b_2(false, "inspiration(com.renlelio.android.core.db.entities.InspirationItem).\n"
                  + " Expected:\n" + _infoInspiration + "\n"
                  + " Found:\n" + _existingInspiration);
        }
        return new j0_2.b_2(true, null);
      }

      @Override
      public void e(l1.b_2 db) {
      }
    }, "eb1df6a3b8676803697c80d993404739", "b4dddc39bcd2f34ba9d761ca47c78ec0");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here with IllegalArgumentException, after the callback is built but
    // before any helper is requested.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l1.c_2.b_2 _sqliteConfig = new l1.c_2.b_2(_context, _name, _openCallback, false);
    final l1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<j1.b_2> e(
          Map<Class<? extends j1.a_2>, j1.a_2> autoMigrationSpecs) {
    // Returns an empty fixed-size list whatever map is passed, null included, since the argument
    // is never read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends j1.a_2>> f() {
    return new HashSet<Class<? extends j1.a_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // InspirationDao is the only key, mapped to an empty list, so it is listed with no converter
    // classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InspirationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read serves later calls, and the second null test under
   * synchronized(this) stops two threads that both saw null from each creating an instance.
   */
  @Override
  public InspirationDao inspirationDao() {
    if (_inspirationDao != null) {
      return _inspirationDao;
    } else {
      synchronized(this) {
        if(_inspirationDao == null) {
          _inspirationDao = new InspirationDao_Impl(this);
        }
        return _inspirationDao;
      }
    }
  }
}
