/*
 * Defines a local SQL store of seven tables and the hooks that create, drop, open and check it.
 * e() builds an anonymous callback with several roles: a() runs the CREATE TABLE statements and
 * records a fixed string in room_master_table, b() drops the seven tables, d() stores the open
 * connection in the inherited field a and then calls c on each element of h, and g() compares each
 * table's declared columns with what l7.c_2.a returns. That callback and parts of config pass
 * through a builder to config.c, and e() returns that result. d() lists the same table names, l()
 * pairs seven DAO interfaces with converter lists, and f() and k() return empty collections.
 */
package com.pc.therichlife.pc.db;

import dao.AboutUsDao;
import dao.AboutUsDao_Impl;
import dao.AppInsightsDao;
import dao.AppInsightsDao_Impl;
import dao.AppProductDao;
import dao.AppProductDao_Impl;
import dao.CommentDao;
import dao.CommentDao_Impl;
import dao.LegalDao;
import dao.LegalDao_Impl;
import dao.MainPageDao;
import dao.MainPageDao_Impl;
import dao.NewsDao;
import dao.NewsDao_Impl;

import j7.u_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n7.g_2;
import n7.h_2;

/**
 * Fields a and h and method o are not declared in this class, so they come from AppDatabase or one
 * of its supertypes. The callback inside e() reaches them through AppDatabase_Impl.this because it
 * is an anonymous inner class. The class is final, so these overrides are the ones every instance
 * runs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Passes this database, an empty shadow-table map, an empty view map and the seven table names
   * to the j7.m_2 constructor. Each call allocates fresh maps, so no map is shared between two
   * results of d().
   */
  @Override
  protected j7.m_2 d() {
    // Created with capacity 0 and never filled, so no table is mapped to a shadow table.
    final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    // Also left empty, so no view is tied to any of the seven tables.
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // The names appear in the same order as the CREATE statements in a(), the DROP statements in
    // b() and the checks in g(). A table added or renamed has to be changed in all four places,
    // and in the message text in g(), to keep them in step.
    return new j7.m_2(this, shadowTablesMap, viewTables, "indonewmst","indoinsmst","abusmgnmst","legalmst","indocmtmst","videvidmst","prodtpdmst");
  }

  /**
   * Builds the callback, then hands config.a, config.b and the callback to the h_2.b_2 builder
   * chain. The finished value goes to config.c.a, and this method returns whatever that produces.
   * If config.c is null, the call at the end throws NullPointerException before any callback can
   * run.
   */
  @Override
  protected h_2 e(j7.f_2 config) {
    // The anonymous subclass of u_2.b_2 is built with the argument 4, and u_2 also receives two
    // strings after it. The first of those strings is identical to the value a() writes into
    // room_master_table, so editing one without the other leaves the two out of step.
    final u_2 _openCallback = new u_2(config, new u_2.b_2(4) {
      @Override
      public void a(g_2 _db) {
        // Every CREATE uses IF NOT EXISTS, so running a() against a file that already holds a
        // table of that name leaves the old table and its columns untouched; only g() compares
        // columns. indonewmst has 37 columns and its key is ined_idx, not inem_idx, so two rows
        // may share an inem_idx value.
        _db.w("CREATE TABLE IF NOT EXISTS `indonewmst` (`inem_idx` INTEGER NOT NULL, `inem_comcde` TEXT NOT NULL, `inem_newcde` TEXT NOT NULL, `inem_parnewcde` TEXT NOT NULL, `inem_inpcom` INTEGER NOT NULL, `inem_intpsh` INTEGER NOT NULL, `inem_dspseq` INTEGER NOT NULL, `inem_laudat` TEXT NOT NULL, `inem_newloc` TEXT, `inem_newtag` TEXT, `inem_credat` TEXT, `inem_creusr` TEXT NOT NULL, `inem_upddat` TEXT, `inem_updusr` TEXT, `inem_timsmp` TEXT, `inem_mrkdel` TEXT NOT NULL, `inem_sysrmk` TEXT, `ined_idx` INTEGER NOT NULL, `ined_comcde` TEXT NOT NULL, `ined_newcde` TEXT NOT NULL, `ined_lngcde` TEXT NOT NULL, `ined_tit` TEXT NOT NULL, `ined_imgpth` TEXT, `ined_dtlpth` TEXT, `ined_dsc` TEXT, `ined_creusr` TEXT NOT NULL, `ined_credat` TEXT, `ined_updusr` TEXT, `ined_upddat` TEXT, `ined_timsmp` TEXT, `ined_mrkdel` TEXT NOT NULL, `ined_sysrmk` TEXT, `viewcount` INTEGER NOT NULL, `likecount` INTEGER NOT NULL, `userlike` INTEGER NOT NULL, `video_width` INTEGER NOT NULL, `video_height` INTEGER NOT NULL, PRIMARY KEY(`ined_idx`))");
        // indoinsmst follows the same pattern with 35 columns and is keyed on iisd_idx. Its
        // iism_idx column carries no uniqueness constraint.
        _db.w("CREATE TABLE IF NOT EXISTS `indoinsmst` (`iism_idx` INTEGER NOT NULL, `iism_comcde` TEXT NOT NULL, `iism_newcde` TEXT NOT NULL, `iism_dspseq` INTEGER NOT NULL, `iism_laudat` TEXT NOT NULL, `iism_newloc` TEXT, `iism_newtag` TEXT, `iism_credat` TEXT, `iism_creusr` TEXT NOT NULL, `iism_upddat` TEXT, `iism_updusr` TEXT, `iism_timsmp` TEXT, `iism_mrkdel` TEXT NOT NULL, `iisd_idx` INTEGER NOT NULL, `iisd_comcde` TEXT NOT NULL, `iisd_newcde` TEXT NOT NULL, `iisd_lngcde` TEXT NOT NULL, `iisd_typ` TEXT, `iisd_dspseq` INTEGER NOT NULL, `iisd_tit` TEXT NOT NULL, `iisd_laudat` TEXT NOT NULL, `iisd_imgpth` TEXT, `iisd_dtlpth` TEXT NOT NULL, `iisd_dsc` TEXT, `iisd_creusr` TEXT NOT NULL, `iisd_credat` TEXT, `iisd_updusr` TEXT, `iisd_upddat` TEXT, `iisd_timsmp` TEXT, `iisd_mrkdel` TEXT NOT NULL, `viewcount` INTEGER NOT NULL, `likecount` INTEGER NOT NULL, `userlike` INTEGER NOT NULL, `video_width` INTEGER NOT NULL, `video_height` INTEGER NOT NULL, PRIMARY KEY(`iisd_idx`))");
        // abusmgnmst has one text column per suffix _en, _tc, _sc and _id for each of section
        // title, image path and description. All fifteen columns are NOT NULL, so an insert that
        // leaves any of them null fails.
        _db.w("CREATE TABLE IF NOT EXISTS `abusmgnmst` (`id` INTEGER NOT NULL, `pabs_cat` TEXT NOT NULL, `pabs_pri` TEXT NOT NULL, `pabs_sectitle_en` TEXT NOT NULL, `pabs_sectitle_tc` TEXT NOT NULL, `pabs_sectitle_sc` TEXT NOT NULL, `pabs_sectitle_id` TEXT NOT NULL, `pabs_secimgpath_en` TEXT NOT NULL, `pabs_secimgpath_tc` TEXT NOT NULL, `pabs_secimgpath_sc` TEXT NOT NULL, `pabs_secimgpath_id` TEXT NOT NULL, `pabs_secdesc_en` TEXT NOT NULL, `pabs_secdesc_tc` TEXT NOT NULL, `pabs_secdesc_sc` TEXT NOT NULL, `pabs_secdesc_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // legalmst carries two four-suffix groups, pllm_title and pllm_desc, all NOT NULL.
        // pllm_cat is the only nullable column in the table.
        _db.w("CREATE TABLE IF NOT EXISTS `legalmst` (`id` INTEGER NOT NULL, `pllm_hashtag` TEXT NOT NULL, `pllm_title_en` TEXT NOT NULL, `pllm_title_tc` TEXT NOT NULL, `pllm_title_sc` TEXT NOT NULL, `pllm_title_id` TEXT NOT NULL, `pllm_cat` TEXT, `pllm_pri` TEXT NOT NULL, `pllm_desc_en` TEXT NOT NULL, `pllm_desc_tc` TEXT NOT NULL, `pllm_desc_sc` TEXT NOT NULL, `pllm_desc_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // indocmtmst is keyed on icmm_idx. icmm_paridx is the one nullable INTEGER column among
        // the seven tables, so reads of it have to allow null. likecount and userlike are NOT NULL
        // here, as in the other tables that have them.
        _db.w("CREATE TABLE IF NOT EXISTS `indocmtmst` (`icmm_idx` INTEGER NOT NULL, `icmm_comcde` TEXT NOT NULL, `icmm_seqcde` TEXT NOT NULL, `icmm_usrid` TEXT NOT NULL, `icmm_invusrnam` INTEGER NOT NULL, `icmm_msg` TEXT, `icmm_paridx` INTEGER, `icmm_timsmp` TEXT NOT NULL, `icmm_mrkdel` TEXT NOT NULL, `yusi_usrchnnam` TEXT, `yusi_usrengnam` TEXT NOT NULL, `yusi_usrnicnam` TEXT, `yusi_usrfulnam` TEXT, `likecount` INTEGER NOT NULL, `userlike` INTEGER NOT NULL, PRIMARY KEY(`icmm_idx`))");
        // videvidmst has 32 columns keyed on vvid_idx. Unlike indonewmst, indoinsmst and
        // prodtpdmst, it has no viewcount, likecount or userlike columns, only video_width and
        // video_height.
        _db.w("CREATE TABLE IF NOT EXISTS `videvidmst` (`vvim_idx` INTEGER NOT NULL, `vvim_comcde` TEXT NOT NULL, `vvim_newcde` TEXT NOT NULL, `vvim_newtyp` TEXT NOT NULL, `vvim_dspseq` INTEGER NOT NULL, `vvim_laudat` TEXT NOT NULL, `vvim_newloc` TEXT, `vvim_newtag` TEXT, `vvim_credat` TEXT, `vvim_creusr` TEXT NOT NULL, `vvim_upddat` TEXT, `vvim_updusr` TEXT, `vvim_timsmp` TEXT, `vvim_mrkdel` TEXT NOT NULL, `vvim_sysrmk` TEXT, `vvid_idx` INTEGER NOT NULL, `vvid_comcde` TEXT NOT NULL, `vvid_newcde` TEXT NOT NULL, `vvid_lngcde` TEXT NOT NULL, `vvid_tit` TEXT NOT NULL, `vvid_imgpth` TEXT, `vvid_dtlpth` TEXT NOT NULL, `vvid_dsc` TEXT, `vvid_creusr` TEXT NOT NULL, `vvid_credat` TEXT, `vvid_updusr` TEXT, `vvid_upddat` TEXT, `vvid_timsmp` TEXT, `vvid_mrkdel` TEXT NOT NULL, `vvid_sysmrk` TEXT, `video_width` INTEGER NOT NULL, `video_height` INTEGER NOT NULL, PRIMARY KEY(`vvid_idx`))");
        // prodtpdmst has 37 columns keyed on prpd_idx. prpd_url and prpd_typ are NOT NULL here,
        // whereas the similar iisd_typ in indoinsmst allows null.
        _db.w("CREATE TABLE IF NOT EXISTS `prodtpdmst` (`prpm_idx` INTEGER NOT NULL, `prpm_comcde` TEXT NOT NULL, `prpm_newcde` TEXT NOT NULL, `prpm_dspseq` INTEGER NOT NULL, `prpm_laudat` TEXT NOT NULL, `prpm_newloc` TEXT, `prpm_newtag` TEXT, `prpm_credat` TEXT, `prpm_creusr` TEXT NOT NULL, `prpm_upddat` TEXT, `prpm_updusr` TEXT, `prpm_timsmp` TEXT, `prpm_mrkdel` TEXT NOT NULL, `prpm_sysrmk` TEXT, `prpd_idx` INTEGER NOT NULL, `prpd_comcde` TEXT NOT NULL, `prpd_newcde` TEXT NOT NULL, `prpd_lngcde` TEXT NOT NULL, `prpd_typ` TEXT NOT NULL, `prpd_dspseq` INTEGER NOT NULL, `prpd_tit` TEXT NOT NULL, `prpd_imgpth` TEXT, `prpd_dtlpth` TEXT NOT NULL, `prpd_url` TEXT NOT NULL, `prpd_dsc` TEXT, `prpd_creusr` TEXT NOT NULL, `prpd_credat` TEXT, `prpd_updusr` TEXT, `prpd_upddat` TEXT, `prpd_timsmp` TEXT, `prpd_mrkdel` TEXT NOT NULL, `prpd_sysmrk` TEXT, `viewcount` INTEGER NOT NULL, `likecount` INTEGER NOT NULL, `userlike` INTEGER NOT NULL, `video_width` INTEGER NOT NULL, `video_height` INTEGER NOT NULL, PRIMARY KEY(`prpd_idx`))");
        // Created without backquotes, with an integer key and one text column. b() does not drop
        // this table, so it outlives the seven content tables.
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id makes repeated runs of a() overwrite one row rather
        // than add rows. The table therefore ends up with a single row holding the latest string
        // for that id.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e17040012e6b939ad1cbb076a3f3d4d')");
      }

      // Drops the seven tables in creation order, then calls b on each element of h with the same
      // connection. Because the drops come first, those elements run after the tables are gone.
      // When h is null, the loop is skipped and only the drops happen.
      @Override
      public void b(g_2 _db) {
        // IF EXISTS lets b() run on a file where some or none of the tables were ever created
        // without raising an error.
        _db.w("DROP TABLE IF EXISTS `indonewmst`");
        _db.w("DROP TABLE IF EXISTS `indoinsmst`");
        _db.w("DROP TABLE IF EXISTS `abusmgnmst`");
        _db.w("DROP TABLE IF EXISTS `legalmst`");
        _db.w("DROP TABLE IF EXISTS `indocmtmst`");
        _db.w("DROP TABLE IF EXISTS `videvidmst`");
        _db.w("DROP TABLE IF EXISTS `prodtpdmst`");
        if (AppDatabase_Impl.this.h != null) {
          // The size is read once into _size before iterating, so the index range is fixed when
          // the loop starts. Elements are called in list order, index 0 first.
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      // Only forwards the connection to a on each element of h, in list order. It touches no table
      // itself and does nothing when h is null.
      @Override
      public void c(g_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // The connection is stored in field a first, then o(_db) runs, and only after that are the
      // elements of h called through c. Anything they read from field a at that point already sees
      // this connection.
      @Override
      public void d(g_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.o(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      // The body is empty, so the connection passed in is not used at this step.
      @Override
      public void e(g_2 _db) {
      }

      // Passes the connection straight to the static l7.a_2.a and does nothing else.
      @Override
      public void f(g_2 _db) {
        l7.a_2.a(_db);
      }

      // Compares the expected schema of every table with the one found on disk.
      @Override
      public u_2.c_2 g(g_2 _db) {
        // Each map's capacity equals its column count: 37 here, then 35, 15, 12, 15, 32 and 37.
        // Each entry mirrors the CREATE text in a(). The arguments after the name give the SQL
        // type, then true for a column declared NOT NULL, then 1 for the primary-key column and 0
        // otherwise.
        final HashMap<String, l7.c_2.a_2> _columnsIndonewmst = new HashMap<>(37);
        _columnsIndonewmst.put("inem_idx", new l7.c_2.a_2("inem_idx", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("inem_comcde", new l7.c_2.a_2("inem_comcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_newcde", new l7.c_2.a_2("inem_newcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_parnewcde", new l7.c_2.a_2("inem_parnewcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_inpcom", new l7.c_2.a_2("inem_inpcom", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("inem_intpsh", new l7.c_2.a_2("inem_intpsh", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("inem_dspseq", new l7.c_2.a_2("inem_dspseq", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("inem_laudat", new l7.c_2.a_2("inem_laudat", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_newloc", new l7.c_2.a_2("inem_newloc", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_newtag", new l7.c_2.a_2("inem_newtag", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_credat", new l7.c_2.a_2("inem_credat", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_creusr", new l7.c_2.a_2("inem_creusr", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_upddat", new l7.c_2.a_2("inem_upddat", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_updusr", new l7.c_2.a_2("inem_updusr", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_timsmp", new l7.c_2.a_2("inem_timsmp", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("inem_mrkdel", new l7.c_2.a_2("inem_mrkdel", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("inem_sysrmk", new l7.c_2.a_2("inem_sysrmk", "TEXT", false, 0, null, 1));
        // ined_idx is the only column of this table given 1 in the fourth argument, matching
        // PRIMARY KEY(`ined_idx`) in a(). inem_idx above gets 0.
        _columnsIndonewmst.put("ined_idx", new l7.c_2.a_2("ined_idx", "INTEGER", true, 1, null, 1));
        _columnsIndonewmst.put("ined_comcde", new l7.c_2.a_2("ined_comcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_newcde", new l7.c_2.a_2("ined_newcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_lngcde", new l7.c_2.a_2("ined_lngcde", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_tit", new l7.c_2.a_2("ined_tit", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_imgpth", new l7.c_2.a_2("ined_imgpth", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_dtlpth", new l7.c_2.a_2("ined_dtlpth", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_dsc", new l7.c_2.a_2("ined_dsc", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_creusr", new l7.c_2.a_2("ined_creusr", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_credat", new l7.c_2.a_2("ined_credat", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_updusr", new l7.c_2.a_2("ined_updusr", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_upddat", new l7.c_2.a_2("ined_upddat", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_timsmp", new l7.c_2.a_2("ined_timsmp", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("ined_mrkdel", new l7.c_2.a_2("ined_mrkdel", "TEXT", true, 0, null, 1));
        _columnsIndonewmst.put("ined_sysrmk", new l7.c_2.a_2("ined_sysrmk", "TEXT", false, 0, null, 1));
        _columnsIndonewmst.put("viewcount", new l7.c_2.a_2("viewcount", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("likecount", new l7.c_2.a_2("likecount", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("userlike", new l7.c_2.a_2("userlike", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("video_width", new l7.c_2.a_2("video_width", "INTEGER", true, 0, null, 1));
        _columnsIndonewmst.put("video_height", new l7.c_2.a_2("video_height", "INTEGER", true, 0, null, 1));
        // Both sets are left empty here, as are the matching sets for the other six tables, so no
        // foreign key or index is part of any expected description.
        final HashSet<l7.c_2.c_3> _foreignKeysIndonewmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesIndonewmst = new HashSet<>(0);
        final l7.c_2 _infoIndonewmst = new l7.c_2("indonewmst", _columnsIndonewmst, _foreignKeysIndonewmst, _indicesIndonewmst);
        // l7.c_2.a receives the connection and the table name. Its result is compared, through
        // equals on the expected description, with what was built above.
        final l7.c_2 _existingIndonewmst = l7.c_2.a(_db, "indonewmst");
        // The first table that fails equals ends the method at once, and the tables after it are
        // not checked. For example, if indoinsmst and legalmst both differ, only indoinsmst is
        // named, and legalmst surfaces only after indoinsmst matches.
        if (!_infoIndonewmst.equals(_existingIndonewmst)) {
          // The message names the table and, in parentheses, the entity class, then the expected
          // and found descriptions joined by string concatenation. A null found value prints as
          // the text null.
          return new u_2.c_2(false, "indonewmst(com.pc.therichlife.pc.db.entity.NewsItem).\n"
                  + " Expected:\n" + _infoIndonewmst + "\n"
                  + " Found:\n" + _existingIndonewmst);
        }
        // Same steps for indoinsmst: 35 expected columns, with the key flag on iisd_idx and 0 on
        // iism_idx.
        final HashMap<String, l7.c_2.a_2> _columnsIndoinsmst = new HashMap<>(35);
        _columnsIndoinsmst.put("iism_idx", new l7.c_2.a_2("iism_idx", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_comcde", new l7.c_2.a_2("iism_comcde", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_newcde", new l7.c_2.a_2("iism_newcde", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_dspseq", new l7.c_2.a_2("iism_dspseq", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_laudat", new l7.c_2.a_2("iism_laudat", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_newloc", new l7.c_2.a_2("iism_newloc", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_newtag", new l7.c_2.a_2("iism_newtag", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_credat", new l7.c_2.a_2("iism_credat", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_creusr", new l7.c_2.a_2("iism_creusr", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iism_upddat", new l7.c_2.a_2("iism_upddat", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_updusr", new l7.c_2.a_2("iism_updusr", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_timsmp", new l7.c_2.a_2("iism_timsmp", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iism_mrkdel", new l7.c_2.a_2("iism_mrkdel", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_idx", new l7.c_2.a_2("iisd_idx", "INTEGER", true, 1, null, 1));
        _columnsIndoinsmst.put("iisd_comcde", new l7.c_2.a_2("iisd_comcde", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_newcde", new l7.c_2.a_2("iisd_newcde", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_lngcde", new l7.c_2.a_2("iisd_lngcde", "TEXT", true, 0, null, 1));
        // iisd_typ is passed false, matching its nullable TEXT declaration, while prpd_typ in
        // prodtpdmst below is passed true.
        _columnsIndoinsmst.put("iisd_typ", new l7.c_2.a_2("iisd_typ", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_dspseq", new l7.c_2.a_2("iisd_dspseq", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_tit", new l7.c_2.a_2("iisd_tit", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_laudat", new l7.c_2.a_2("iisd_laudat", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_imgpth", new l7.c_2.a_2("iisd_imgpth", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_dtlpth", new l7.c_2.a_2("iisd_dtlpth", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_dsc", new l7.c_2.a_2("iisd_dsc", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_creusr", new l7.c_2.a_2("iisd_creusr", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("iisd_credat", new l7.c_2.a_2("iisd_credat", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_updusr", new l7.c_2.a_2("iisd_updusr", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_upddat", new l7.c_2.a_2("iisd_upddat", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_timsmp", new l7.c_2.a_2("iisd_timsmp", "TEXT", false, 0, null, 1));
        _columnsIndoinsmst.put("iisd_mrkdel", new l7.c_2.a_2("iisd_mrkdel", "TEXT", true, 0, null, 1));
        _columnsIndoinsmst.put("viewcount", new l7.c_2.a_2("viewcount", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("likecount", new l7.c_2.a_2("likecount", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("userlike", new l7.c_2.a_2("userlike", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("video_width", new l7.c_2.a_2("video_width", "INTEGER", true, 0, null, 1));
        _columnsIndoinsmst.put("video_height", new l7.c_2.a_2("video_height", "INTEGER", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysIndoinsmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesIndoinsmst = new HashSet<>(0);
        final l7.c_2 _infoIndoinsmst = new l7.c_2("indoinsmst", _columnsIndoinsmst, _foreignKeysIndoinsmst, _indicesIndoinsmst);
        final l7.c_2 _existingIndoinsmst = l7.c_2.a(_db, "indoinsmst");
        if (!_infoIndoinsmst.equals(_existingIndoinsmst)) {
          return new u_2.c_2(false, "indoinsmst(com.pc.therichlife.pc.db.entity.AppInsightsItem).\n"
                  + " Expected:\n" + _infoIndoinsmst + "\n"
                  + " Found:\n" + _existingIndoinsmst);
        }
        // abusmgnmst: all 15 entries are passed true, with the key flag on id.
        final HashMap<String, l7.c_2.a_2> _columnsAbusmgnmst = new HashMap<>(15);
        _columnsAbusmgnmst.put("id", new l7.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAbusmgnmst.put("pabs_cat", new l7.c_2.a_2("pabs_cat", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_pri", new l7.c_2.a_2("pabs_pri", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_sectitle_en", new l7.c_2.a_2("pabs_sectitle_en", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_sectitle_tc", new l7.c_2.a_2("pabs_sectitle_tc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_sectitle_sc", new l7.c_2.a_2("pabs_sectitle_sc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_sectitle_id", new l7.c_2.a_2("pabs_sectitle_id", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secimgpath_en", new l7.c_2.a_2("pabs_secimgpath_en", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secimgpath_tc", new l7.c_2.a_2("pabs_secimgpath_tc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secimgpath_sc", new l7.c_2.a_2("pabs_secimgpath_sc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secimgpath_id", new l7.c_2.a_2("pabs_secimgpath_id", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secdesc_en", new l7.c_2.a_2("pabs_secdesc_en", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secdesc_tc", new l7.c_2.a_2("pabs_secdesc_tc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secdesc_sc", new l7.c_2.a_2("pabs_secdesc_sc", "TEXT", true, 0, null, 1));
        _columnsAbusmgnmst.put("pabs_secdesc_id", new l7.c_2.a_2("pabs_secdesc_id", "TEXT", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysAbusmgnmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesAbusmgnmst = new HashSet<>(0);
        final l7.c_2 _infoAbusmgnmst = new l7.c_2("abusmgnmst", _columnsAbusmgnmst, _foreignKeysAbusmgnmst, _indicesAbusmgnmst);
        final l7.c_2 _existingAbusmgnmst = l7.c_2.a(_db, "abusmgnmst");
        if (!_infoAbusmgnmst.equals(_existingAbusmgnmst)) {
          return new u_2.c_2(false, "abusmgnmst(com.pc.therichlife.pc.db.entity.AboutUsItem).\n"
                  + " Expected:\n" + _infoAbusmgnmst + "\n"
                  + " Found:\n" + _existingAbusmgnmst);
        }
        // legalmst: 12 entries, and pllm_cat is the only one passed false.
        final HashMap<String, l7.c_2.a_2> _columnsLegalmst = new HashMap<>(12);
        _columnsLegalmst.put("id", new l7.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLegalmst.put("pllm_hashtag", new l7.c_2.a_2("pllm_hashtag", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_title_en", new l7.c_2.a_2("pllm_title_en", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_title_tc", new l7.c_2.a_2("pllm_title_tc", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_title_sc", new l7.c_2.a_2("pllm_title_sc", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_title_id", new l7.c_2.a_2("pllm_title_id", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_cat", new l7.c_2.a_2("pllm_cat", "TEXT", false, 0, null, 1));
        _columnsLegalmst.put("pllm_pri", new l7.c_2.a_2("pllm_pri", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_desc_en", new l7.c_2.a_2("pllm_desc_en", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_desc_tc", new l7.c_2.a_2("pllm_desc_tc", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_desc_sc", new l7.c_2.a_2("pllm_desc_sc", "TEXT", true, 0, null, 1));
        _columnsLegalmst.put("pllm_desc_id", new l7.c_2.a_2("pllm_desc_id", "TEXT", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysLegalmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesLegalmst = new HashSet<>(0);
        final l7.c_2 _infoLegalmst = new l7.c_2("legalmst", _columnsLegalmst, _foreignKeysLegalmst, _indicesLegalmst);
        final l7.c_2 _existingLegalmst = l7.c_2.a(_db, "legalmst");
        if (!_infoLegalmst.equals(_existingLegalmst)) {
          return new u_2.c_2(false, "legalmst(com.pc.therichlife.pc.db.entity.LegalItem).\n"
                  + " Expected:\n" + _infoLegalmst + "\n"
                  + " Found:\n" + _existingLegalmst);
        }
        final HashMap<String, l7.c_2.a_2> _columnsIndocmtmst = new HashMap<>(15);
        _columnsIndocmtmst.put("icmm_idx", new l7.c_2.a_2("icmm_idx", "INTEGER", true, 1, null, 1));
        _columnsIndocmtmst.put("icmm_comcde", new l7.c_2.a_2("icmm_comcde", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("icmm_seqcde", new l7.c_2.a_2("icmm_seqcde", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("icmm_usrid", new l7.c_2.a_2("icmm_usrid", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("icmm_invusrnam", new l7.c_2.a_2("icmm_invusrnam", "INTEGER", true, 0, null, 1));
        _columnsIndocmtmst.put("icmm_msg", new l7.c_2.a_2("icmm_msg", "TEXT", false, 0, null, 1));
        // icmm_paridx is the only INTEGER entry in g() passed false, matching its nullable
        // declaration in a().
        _columnsIndocmtmst.put("icmm_paridx", new l7.c_2.a_2("icmm_paridx", "INTEGER", false, 0, null, 1));
        _columnsIndocmtmst.put("icmm_timsmp", new l7.c_2.a_2("icmm_timsmp", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("icmm_mrkdel", new l7.c_2.a_2("icmm_mrkdel", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("yusi_usrchnnam", new l7.c_2.a_2("yusi_usrchnnam", "TEXT", false, 0, null, 1));
        _columnsIndocmtmst.put("yusi_usrengnam", new l7.c_2.a_2("yusi_usrengnam", "TEXT", true, 0, null, 1));
        _columnsIndocmtmst.put("yusi_usrnicnam", new l7.c_2.a_2("yusi_usrnicnam", "TEXT", false, 0, null, 1));
        _columnsIndocmtmst.put("yusi_usrfulnam", new l7.c_2.a_2("yusi_usrfulnam", "TEXT", false, 0, null, 1));
        _columnsIndocmtmst.put("likecount", new l7.c_2.a_2("likecount", "INTEGER", true, 0, null, 1));
        _columnsIndocmtmst.put("userlike", new l7.c_2.a_2("userlike", "INTEGER", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysIndocmtmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesIndocmtmst = new HashSet<>(0);
        final l7.c_2 _infoIndocmtmst = new l7.c_2("indocmtmst", _columnsIndocmtmst, _foreignKeysIndocmtmst, _indicesIndocmtmst);
        final l7.c_2 _existingIndocmtmst = l7.c_2.a(_db, "indocmtmst");
        if (!_infoIndocmtmst.equals(_existingIndocmtmst)) {
          return new u_2.c_2(false, "indocmtmst(com.pc.therichlife.pc.db.entity.CommentItem).\n"
                  + " Expected:\n" + _infoIndocmtmst + "\n"
                  + " Found:\n" + _existingIndocmtmst);
        }
        // videvidmst: 32 entries, with the key flag on vvid_idx while vvim_idx gets 0.
        final HashMap<String, l7.c_2.a_2> _columnsVidevidmst = new HashMap<>(32);
        _columnsVidevidmst.put("vvim_idx", new l7.c_2.a_2("vvim_idx", "INTEGER", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_comcde", new l7.c_2.a_2("vvim_comcde", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_newcde", new l7.c_2.a_2("vvim_newcde", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_newtyp", new l7.c_2.a_2("vvim_newtyp", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_dspseq", new l7.c_2.a_2("vvim_dspseq", "INTEGER", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_laudat", new l7.c_2.a_2("vvim_laudat", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_newloc", new l7.c_2.a_2("vvim_newloc", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_newtag", new l7.c_2.a_2("vvim_newtag", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_credat", new l7.c_2.a_2("vvim_credat", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_creusr", new l7.c_2.a_2("vvim_creusr", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_upddat", new l7.c_2.a_2("vvim_upddat", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_updusr", new l7.c_2.a_2("vvim_updusr", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_timsmp", new l7.c_2.a_2("vvim_timsmp", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvim_mrkdel", new l7.c_2.a_2("vvim_mrkdel", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvim_sysrmk", new l7.c_2.a_2("vvim_sysrmk", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_idx", new l7.c_2.a_2("vvid_idx", "INTEGER", true, 1, null, 1));
        _columnsVidevidmst.put("vvid_comcde", new l7.c_2.a_2("vvid_comcde", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_newcde", new l7.c_2.a_2("vvid_newcde", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_lngcde", new l7.c_2.a_2("vvid_lngcde", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_tit", new l7.c_2.a_2("vvid_tit", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_imgpth", new l7.c_2.a_2("vvid_imgpth", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_dtlpth", new l7.c_2.a_2("vvid_dtlpth", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_dsc", new l7.c_2.a_2("vvid_dsc", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_creusr", new l7.c_2.a_2("vvid_creusr", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_credat", new l7.c_2.a_2("vvid_credat", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_updusr", new l7.c_2.a_2("vvid_updusr", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_upddat", new l7.c_2.a_2("vvid_upddat", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_timsmp", new l7.c_2.a_2("vvid_timsmp", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("vvid_mrkdel", new l7.c_2.a_2("vvid_mrkdel", "TEXT", true, 0, null, 1));
        _columnsVidevidmst.put("vvid_sysmrk", new l7.c_2.a_2("vvid_sysmrk", "TEXT", false, 0, null, 1));
        _columnsVidevidmst.put("video_width", new l7.c_2.a_2("video_width", "INTEGER", true, 0, null, 1));
        _columnsVidevidmst.put("video_height", new l7.c_2.a_2("video_height", "INTEGER", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysVidevidmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesVidevidmst = new HashSet<>(0);
        final l7.c_2 _infoVidevidmst = new l7.c_2("videvidmst", _columnsVidevidmst, _foreignKeysVidevidmst, _indicesVidevidmst);
        final l7.c_2 _existingVidevidmst = l7.c_2.a(_db, "videvidmst");
        if (!_infoVidevidmst.equals(_existingVidevidmst)) {
          return new u_2.c_2(false, "videvidmst(com.pc.therichlife.pc.db.entity.MainPageItem).\n"
                  + " Expected:\n" + _infoVidevidmst + "\n"
                  + " Found:\n" + _existingVidevidmst);
        }
        // prodtpdmst is checked last, so a mismatch here is reported only after all six earlier
        // tables have passed.
        final HashMap<String, l7.c_2.a_2> _columnsProdtpdmst = new HashMap<>(37);
        _columnsProdtpdmst.put("prpm_idx", new l7.c_2.a_2("prpm_idx", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_comcde", new l7.c_2.a_2("prpm_comcde", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_newcde", new l7.c_2.a_2("prpm_newcde", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_dspseq", new l7.c_2.a_2("prpm_dspseq", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_laudat", new l7.c_2.a_2("prpm_laudat", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_newloc", new l7.c_2.a_2("prpm_newloc", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_newtag", new l7.c_2.a_2("prpm_newtag", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_credat", new l7.c_2.a_2("prpm_credat", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_creusr", new l7.c_2.a_2("prpm_creusr", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_upddat", new l7.c_2.a_2("prpm_upddat", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_updusr", new l7.c_2.a_2("prpm_updusr", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_timsmp", new l7.c_2.a_2("prpm_timsmp", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpm_mrkdel", new l7.c_2.a_2("prpm_mrkdel", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpm_sysrmk", new l7.c_2.a_2("prpm_sysrmk", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_idx", new l7.c_2.a_2("prpd_idx", "INTEGER", true, 1, null, 1));
        _columnsProdtpdmst.put("prpd_comcde", new l7.c_2.a_2("prpd_comcde", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_newcde", new l7.c_2.a_2("prpd_newcde", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_lngcde", new l7.c_2.a_2("prpd_lngcde", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_typ", new l7.c_2.a_2("prpd_typ", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_dspseq", new l7.c_2.a_2("prpd_dspseq", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_tit", new l7.c_2.a_2("prpd_tit", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_imgpth", new l7.c_2.a_2("prpd_imgpth", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_dtlpth", new l7.c_2.a_2("prpd_dtlpth", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_url", new l7.c_2.a_2("prpd_url", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_dsc", new l7.c_2.a_2("prpd_dsc", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_creusr", new l7.c_2.a_2("prpd_creusr", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_credat", new l7.c_2.a_2("prpd_credat", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_updusr", new l7.c_2.a_2("prpd_updusr", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_upddat", new l7.c_2.a_2("prpd_upddat", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_timsmp", new l7.c_2.a_2("prpd_timsmp", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("prpd_mrkdel", new l7.c_2.a_2("prpd_mrkdel", "TEXT", true, 0, null, 1));
        _columnsProdtpdmst.put("prpd_sysmrk", new l7.c_2.a_2("prpd_sysmrk", "TEXT", false, 0, null, 1));
        _columnsProdtpdmst.put("viewcount", new l7.c_2.a_2("viewcount", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("likecount", new l7.c_2.a_2("likecount", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("userlike", new l7.c_2.a_2("userlike", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("video_width", new l7.c_2.a_2("video_width", "INTEGER", true, 0, null, 1));
        _columnsProdtpdmst.put("video_height", new l7.c_2.a_2("video_height", "INTEGER", true, 0, null, 1));
        final HashSet<l7.c_2.c_3> _foreignKeysProdtpdmst = new HashSet<>(0);
        final HashSet<l7.c_2.e_2> _indicesProdtpdmst = new HashSet<>(0);
        final l7.c_2 _infoProdtpdmst = new l7.c_2("prodtpdmst", _columnsProdtpdmst, _foreignKeysProdtpdmst, _indicesProdtpdmst);
        final l7.c_2 _existingProdtpdmst = l7.c_2.a(_db, "prodtpdmst");
        if (!_infoProdtpdmst.equals(_existingProdtpdmst)) {
          return new u_2.c_2(false, "prodtpdmst(com.pc.therichlife.pc.db.entity.AppProductItem).\n"
                  + " Expected:\n" + _infoProdtpdmst + "\n"
                  + " Found:\n" + _existingProdtpdmst);
        }
        // Reached only when all seven comparisons succeed, and carries true with a null message.
        return new u_2.c_2(true, null);
      }
    }, "8e17040012e6b939ad1cbb076a3f3d4d", "9918c8d2ecf0a69489ff83e9d69edccf");
    // The builder starts from config.a, receives config.b through c and the callback through b,
    // and a() finishes it. The resulting value is what config.c.a turns into the returned helper.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Ignores autoMigrationSpecs and reports no automatic migrations.
   */
  @Override
  public List<k7.a_2> f(Map<Class<Object>, Object> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives an empty fixed-size list, so a caller that tries to
    // add to it gets UnsupportedOperationException.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> k() {
    // A new, empty, mutable HashSet on every call, so a caller that changes it does not affect
    // later calls.
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO to the type converters it requires.
  @Override
  protected Map<Class<?>, List<Class<?>>> l() {
    // A new map on each call. It holds seven entries, one per DAO interface imported above, and
    // HashMap gives no particular iteration order.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each value comes from the static getRequiredConverters of the matching _Impl class, so each
    // interface key and the class supplying its list have to stay paired line by line.
    _typeConvertersMap.put(MainPageDao.class, MainPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppProductDao.class, AppProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AboutUsDao.class, AboutUsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppInsightsDao.class, AppInsightsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LegalDao.class, LegalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
