/*
 * Builds the app's database object, first seeding the database file from a bundled asset of the
 * same name when no such file exists yet. Two schema-change objects are registered with it, one
 * for versions 1 to 2 and one for 2 to 3. The 1-to-2 step replaces indocmtmst outright. It
 * rebuilds indonewmst, indoinsmst, videvidmst and prodtpdmst by renaming each table, creating the
 * new layout and copying the rows across. The 2-to-3 step rebuilds prodtpdmst the same way to add
 * three counter columns. getInstance runs the seeding before the r_2.a call, so the file is in
 * place by then.
 */
package com.pc.therichlife.pc.db

import android.content.Context
import android.util.Log
import j7.r_2
import j7.s_2
import k7.a_2
import n7.g_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The class is abstract, so it is not constructed directly here. getInstance gets an instance by
 * passing AppDatabase::class.java to r_2.a, and all the shown logic sits in the companion object.
 */
abstract class AppDatabase : s_2() {

    companion object {
        /**
         * The object is built with the numbers 1 and 2, and a(database) hands its statements to
         * database.w in sequence. For each of the four rebuilt tables the order is rename, create,
         * then copy. The rename has to come first because the new table reuses the old name. The
         * copy has to come last because it reads from the renamed table and writes into the new
         * one.
         */
        private val MIGRATION_1_2 = object : a_2(1, 2) {
            override fun a(database: g_2) {
                // IF EXISTS keeps this statement from failing when the table is absent. Unlike the
                // other tables, indocmtmst gets no rename or copy step, so any rows it held are
                // gone after this runs.
                database.w("DROP TABLE IF EXISTS indocmtmst")

                // likecount and userlike are NOT NULL with no default, so every insert into this
                // table must supply both. The text default '1' on the INTEGER column
                // icmm_invusrnam is stored as the integer 1, because SQLite applies the column's
                // integer affinity to it.
                database.w("""
                CREATE TABLE indocmtmst (
                  `icmm_idx` INTEGER       PRIMARY KEY AUTOINCREMENT NOT NULL,
                  `icmm_comcde` TEXT NOT NULL DEFAULT 'LANTERIA',
                  `icmm_seqcde` TEXT NOT NULL,
                  `icmm_usrid` TEXT NOT NULL,
                  `icmm_invusrnam` INTEGER NOT NULL DEFAULT '1',
                  `icmm_msg` text,
                  `icmm_paridx` INTEGER DEFAULT NULL,
                  `icmm_timsmp` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP,
                  `icmm_mrkdel` TEXT NOT NULL DEFAULT 'N',
                  `yusi_usrchnnam` TEXT DEFAULT NULL,
                  `yusi_usrengnam` TEXT NOT NULL,
                  `yusi_usrnicnam` TEXT DEFAULT NULL,
                  `yusi_usrfulnam` TEXT DEFAULT NULL, 
                    likecount     INTEGER NOT NULL,
                    userlike	   INTEGER NOT NULL
                )
            """.trimIndent())

                // SQLite's RENAME fails if indonewmst does not exist or if _indonewmst_old is
                // already present. In either case the steps that follow never run.
                database.w("ALTER TABLE indonewmst RENAME TO _indonewmst_old")
                // The key is ined_idx (PRIMARY KEY AUTOINCREMENT), while inem_idx is only NOT
                // NULL, so several rows may share one inem_idx. The five trailing columns default
                // to the text '0', which INTEGER affinity stores as 0.
                database.w(
                    "CREATE TABLE indonewmst (\n    inem_idx       INTEGER       NOT NULL,\n    inem_comcde    TEXT  NOT NULL\n                                 DEFAULT 'INDOME',\n    inem_newcde    TEXT  NOT NULL,\n    inem_parnewcde TEXT  NOT NULL\n                                 DEFAULT 'VDO',\n    inem_inpcom\t   INTEGER      NOT NULL\n                                 DEFAULT '0',\n    inem_intpsh\t   INTEGER      NOT NULL\n                                 DEFAULT '0',\n    inem_dspseq    INTEGER      NOT NULL\n                                 DEFAULT '1',\n    inem_laudat    TEXT          NOT NULL,\n    inem_newloc    TEXT DEFAULT 'ID',\n    inem_newtag    TEXT,\n    inem_credat    TEXT     DEFAULT NULL,\n    inem_creusr    TEXT NOT NULL\n                                 DEFAULT 'system',\n    inem_upddat    TEXT     DEFAULT NULL,\n    inem_updusr    TEXT DEFAULT NULL,\n    inem_timsmp    TEXT     DEFAULT NULL,\n    inem_mrkdel    TEXT      NOT NULL\n                                 DEFAULT 'N',\n    inem_sysrmk    TEXT,\n    ined_idx       INTEGER       PRIMARY KEY AUTOINCREMENT NOT NULL,\n    ined_comcde    TEXT  NOT NULL\n                                 DEFAULT 'INDOME',\n    ined_newcde    TEXT  NOT NULL,\n    ined_lngcde    TEXT   NOT NULL\n                                 DEFAULT 'id',\n    ined_tit       TEXT NOT NULL,\n    ined_imgpth    TEXT DEFAULT NULL,\n    ined_dtlpth    TEXT NOT NULL,\n    ined_dsc       TEXT,\n    ined_creusr    TEXT NOT NULL\n                                 DEFAULT 'system',\n    ined_credat    TEXT     DEFAULT NULL,\n    ined_updusr    TEXT DEFAULT NULL,\n    ined_upddat    TEXT     DEFAULT NULL,\n    ined_timsmp    TEXT     DEFAULT NULL,\n    ined_mrkdel    TEXT      NOT NULL\n                                 DEFAULT 'N',\n    ined_sysrmk    TEXT,\n    viewcount      INTEGER NOT NULL DEFAULT '0',\n    likecount     INTEGER NOT NULL DEFAULT '0',\n    userlike\t   INTEGER NOT NULL DEFAULT '0',\n    video_width    INTEGER NOT NULL DEFAULT '0',\n    video_height   INTEGER NOT NULL DEFAULT '0'\n)"
                )
                // The column list and the SELECT list are identical and are matched by position.
                // viewcount, likecount, userlike, video_width and video_height are all read from
                // _indonewmst_old, so the old table must already have them. Copying ined_idx
                // explicitly keeps the existing keys, and AUTOINCREMENT then continues above the
                // largest copied key. For example, after keys 1 to 40 are copied, the next insert
                // gets 41.
                database.w(
                    "INSERT INTO indonewmst (inem_idx, inem_comcde, inem_newcde, inem_parnewcde, inem_inpcom, inem_intpsh, inem_dspseq, inem_laudat, inem_newloc, inem_newtag, inem_credat, inem_creusr, inem_upddat, inem_updusr, inem_timsmp, inem_mrkdel, inem_sysrmk, ined_idx, ined_comcde, ined_newcde, ined_lngcde, ined_tit, ined_imgpth, ined_dtlpth, ined_dsc, ined_creusr, ined_credat, ined_updusr, ined_upddat, ined_timsmp, ined_mrkdel, ined_sysrmk, viewcount, likecount, userlike, video_width, video_height) SELECT inem_idx, inem_comcde, inem_newcde, inem_parnewcde, inem_inpcom, inem_intpsh, inem_dspseq, inem_laudat, inem_newloc, inem_newtag, inem_credat, inem_creusr, inem_upddat, inem_updusr, inem_timsmp, inem_mrkdel, inem_sysrmk, ined_idx, ined_comcde, ined_newcde, ined_lngcde, ined_tit, ined_imgpth, ined_dtlpth, ined_dsc, ined_creusr, ined_credat, ined_updusr, ined_upddat, ined_timsmp, ined_mrkdel, ined_sysrmk, viewcount, likecount, userlike, video_width, video_height FROM _indonewmst_old"
                )

                // This is the same rename step as for indonewmst, and it fails the same way if the
                // source table is missing or the target name is taken.
                database.w("ALTER TABLE indoinsmst RENAME TO _indoinsmst_old")
                // Keyed by iisd_idx. Both iism_laudat and iisd_laudat are NOT NULL with no
                // default, so copied rows must have values in both. Unlike indonewmst, this layout
                // has no sysrmk columns.
                database.w(
                    "CREATE TABLE indoinsmst (\n    iism_idx       INTEGER       NOT NULL,\n    iism_comcde    TEXT  NOT NULL\n                                 DEFAULT 'INDOME',\n    iism_newcde    TEXT  NOT NULL,\n    iism_dspseq    INTEGER      NOT NULL\n                                 DEFAULT '1',\n    iism_laudat    TEXT          NOT NULL,\n    iism_newloc    TEXT DEFAULT 'ID',\n    iism_newtag    TEXT,\n    iism_credat    TEXT     DEFAULT NULL,\n    iism_creusr    TEXT NOT NULL\n                                 DEFAULT 'system',\n    iism_upddat    TEXT     DEFAULT NULL,\n    iism_updusr    TEXT DEFAULT NULL,\n    iism_timsmp    TEXT     DEFAULT NULL,\n    iism_mrkdel    TEXT     NOT NULL\n                                 DEFAULT 'N',\n    iisd_idx       INTEGER       PRIMARY KEY AUTOINCREMENT NOT NULL,\n    iisd_comcde    TEXT  NOT NULL\n                                 DEFAULT 'INDOME',\n    iisd_newcde    TEXT  NOT NULL,\n    iisd_lngcde    TEXT   NOT NULL\n                                 DEFAULT 'id',\n    iisd_typ       TEXT DEFAULT 'title',\n    iisd_dspseq    INTEGER DEFAULT '1' NOT NULL,\n    iisd_tit       TEXT NOT NULL,\n    iisd_laudat    TEXT          NOT NULL,\n    iisd_imgpth    TEXT DEFAULT NULL,\n    iisd_dtlpth    TEXT NOT NULL,\n    iisd_dsc       TEXT,\n    iisd_creusr    TEXT NOT NULL\n                                 DEFAULT 'system',\n    iisd_credat    TEXT     DEFAULT NULL,\n    iisd_updusr    TEXT DEFAULT NULL,\n    iisd_upddat    TEXT     DEFAULT NULL,\n    iisd_timsmp    TEXT     DEFAULT NULL,\n    iisd_mrkdel    TEXT     NOT NULL\n                                 DEFAULT 'N',                    \n    viewcount     INTEGER NOT NULL DEFAULT '0',\n    likecount     INTEGER NOT NULL DEFAULT '0',\n    userlike\t   INTEGER NOT NULL DEFAULT '0',\n    video_width    INTEGER NOT NULL DEFAULT '0',\n    video_height   INTEGER NOT NULL DEFAULT '0'\n)"
                )
                // The copy carries 35 columns positionally, including iisd_typ, iisd_dspseq and
                // the five counter and size columns. Each of these must therefore already exist in
                // _indoinsmst_old, or the SELECT fails.
                database.w(
                    "INSERT INTO indoinsmst (iism_idx, iism_comcde, iism_newcde, iism_dspseq, iism_laudat, iism_newloc, iism_newtag, iism_credat, iism_creusr, iism_upddat, iism_updusr, iism_timsmp, iism_mrkdel, iisd_idx, iisd_comcde, iisd_newcde, iisd_lngcde, iisd_typ, iisd_dspseq, iisd_tit, iisd_laudat, iisd_imgpth, iisd_dtlpth, iisd_dsc, iisd_creusr, iisd_credat, iisd_updusr, iisd_upddat, iisd_timsmp, iisd_mrkdel, viewcount, likecount, userlike, video_width, video_height) SELECT iism_idx, iism_comcde, iism_newcde, iism_dspseq, iism_laudat, iism_newloc, iism_newtag, iism_credat, iism_creusr, iism_upddat, iism_updusr, iism_timsmp, iism_mrkdel, iisd_idx, iisd_comcde, iisd_newcde, iisd_lngcde, iisd_typ, iisd_dspseq, iisd_tit, iisd_laudat, iisd_imgpth, iisd_dtlpth, iisd_dsc, iisd_creusr, iisd_credat, iisd_updusr, iisd_upddat, iisd_timsmp, iisd_mrkdel, viewcount, likecount, userlike, video_width, video_height FROM _indoinsmst_old"
                )

                // The old videvidmst is kept under _videvidmst_old so that its rows can be read by
                // the INSERT below.
                database.w("ALTER TABLE videvidmst RENAME TO _videvidmst_old")
                // vvim_dspseq is TEXT with the default '1', so it holds text rather than a number.
                // The column names vvim_sysrmk and vvid_sysmrk are spelled as they stand, and the
                // INSERT below must use the same spellings.
                database.w("""
                        CREATE TABLE `videvidmst` (
                          `vvim_idx` INTEGER NOT NULL,
                          `vvim_comcde` TEXT NOT NULL DEFAULT 'INDOME',
                          `vvim_newcde` TEXT NOT NULL,
                          `vvim_newtyp` TEXT NOT NULL DEFAULT 'VDO',
                          `vvim_dspseq` TEXT NOT NULL DEFAULT '1',
                          `vvim_laudat` TEXT NOT NULL,
                          `vvim_newloc` TEXT DEFAULT 'ID',
                          `vvim_newtag` TEXT,
                          `vvim_credat` TEXT NULL DEFAULT NULL,
                          `vvim_creusr` TEXT NOT NULL DEFAULT 'system',
                          `vvim_upddat` TEXT NULL DEFAULT NULL,
                          `vvim_updusr` TEXT DEFAULT NULL,
                          `vvim_timsmp` TEXT NULL DEFAULT NULL,
                          `vvim_mrkdel` TEXT NOT NULL DEFAULT 'N',
                          `vvim_sysrmk` TEXT,
                          `vvid_idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                          `vvid_comcde` TEXT NOT NULL DEFAULT 'INDOME',
                          `vvid_newcde` TEXT NOT NULL,
                          `vvid_lngcde` TEXT NOT NULL DEFAULT 'id',
                          `vvid_tit` TEXT NOT NULL,
                          `vvid_imgpth` TEXT DEFAULT NULL,
                          `vvid_dtlpth` TEXT NOT NULL,
                          `vvid_dsc` TEXT,
                          `vvid_creusr` TEXT NOT NULL DEFAULT 'system',
                          `vvid_credat` TEXT NULL DEFAULT NULL,
                          `vvid_updusr` TEXT DEFAULT NULL,
                          `vvid_upddat` TEXT NULL DEFAULT NULL,
                          `vvid_timsmp` TEXT NULL DEFAULT NULL,
                          `vvid_mrkdel` TEXT NOT NULL DEFAULT 'N',
                          `vvid_sysmrk` TEXT,
                            video_width    INTEGER NOT NULL DEFAULT '0',
                            video_height   INTEGER NOT NULL DEFAULT '0'
                        )
                    """.trimIndent())
                // The old table has no video size columns, so both start at 0
                database.w(
                    "INSERT INTO videvidmst (vvim_idx, vvim_comcde, vvim_newcde, vvim_newtyp, vvim_dspseq, vvim_laudat, vvim_newloc, vvim_newtag, vvim_credat, vvim_creusr, vvim_upddat, vvim_updusr, vvim_timsmp, vvim_mrkdel, vvim_sysrmk, vvid_idx, vvid_comcde, vvid_newcde, vvid_lngcde, vvid_tit, vvid_imgpth, vvid_dtlpth, vvid_dsc, vvid_creusr, vvid_credat, vvid_updusr, vvid_upddat, vvid_timsmp, vvid_mrkdel, vvid_sysmrk, video_width, video_height) SELECT vvim_idx, vvim_comcde, vvim_newcde, vvim_newtyp, vvim_dspseq, vvim_laudat, vvim_newloc, vvim_newtag, vvim_credat, vvim_creusr, vvim_upddat, vvim_updusr, vvim_timsmp, vvim_mrkdel, vvim_sysrmk, vvid_idx, vvid_comcde, vvid_newcde, vvid_lngcde, vvid_tit, vvid_imgpth, vvid_dtlpth, vvid_dsc, vvid_creusr, vvid_credat, vvid_updusr, vvid_upddat, vvid_timsmp, vvid_mrkdel, vvid_sysmrk, 0, 0 FROM _videvidmst_old"
                )

                // Renames to _prodtpdmst_old. MIGRATION_2_3 later renames prodtpdmst again and has
                // to use a different target name, because this table is still present under that
                // name.
                database.w("ALTER TABLE prodtpdmst RENAME TO _prodtpdmst_old")


                // prpd_url is NOT NULL with no default, so every copied row needs a value for it.
                // The integer default 1 on the TEXT columns prpm_dspseq and prpd_dspseq is stored
                // as the text '1' under TEXT affinity.
                database.w("""
                    CREATE TABLE `prodtpdmst` (
                      `prpm_idx` INTEGER NOT NULL,
                      `prpm_comcde` TEXT NOT NULL DEFAULT 'INDOME',
                      `prpm_newcde` TEXT NOT NULL,
                      `prpm_dspseq` TEXT NOT NULL DEFAULT 1,
                      `prpm_laudat` TEXT NOT NULL,
                      `prpm_newloc` TEXT DEFAULT 'ID',
                      `prpm_newtag` TEXT,
                      `prpm_credat` TEXT NULL DEFAULT NULL,
                      `prpm_creusr` TEXT NOT NULL DEFAULT 'system',
                      `prpm_upddat` TEXT NULL DEFAULT NULL,
                      `prpm_updusr` TEXT DEFAULT NULL,
                      `prpm_timsmp` TEXT NULL DEFAULT NULL,
                      `prpm_mrkdel` TEXT NOT NULL DEFAULT 'N',
                      `prpm_sysrmk` TEXT,
                      `prpd_idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                      `prpd_comcde` TEXT NOT NULL DEFAULT 'INDOME',
                      `prpd_newcde` TEXT NOT NULL,
                      `prpd_lngcde` TEXT NOT NULL DEFAULT 'id',
                      `prpd_typ` TEXT NOT NULL DEFAULT 'title',
                      `prpd_dspseq` TEXT NOT NULL DEFAULT 1,
                      `prpd_tit` TEXT NOT NULL,
                      `prpd_imgpth` TEXT DEFAULT NULL,
                      `prpd_dtlpth` TEXT NOT NULL,
                      `prpd_url` TEXT NOT NULL,
                      `prpd_dsc` TEXT,
                      `prpd_creusr` TEXT NOT NULL DEFAULT 'system',
                      `prpd_credat` TEXT NULL DEFAULT NULL,
                      `prpd_updusr` TEXT DEFAULT NULL,
                      `prpd_upddat` TEXT NULL DEFAULT NULL,
                      `prpd_timsmp` TEXT NULL DEFAULT NULL,
                      `prpd_mrkdel` TEXT NOT NULL DEFAULT 'N',
                      `prpd_sysmrk` TEXT,
                        video_width    INTEGER NOT NULL DEFAULT '0',
                        video_height   INTEGER NOT NULL DEFAULT '0'
                    )
        """.trimIndent())

                // As with videvidmst, the SELECT supplies the literals 0, 0 for video_width and
                // video_height instead of reading them from _prodtpdmst_old. The other 32 columns
                // are copied positionally, keeping prpd_idx as the key.
                database.w(
                    "INSERT INTO prodtpdmst (prpm_idx, prpm_comcde, prpm_newcde, prpm_dspseq, prpm_laudat, prpm_newloc, prpm_newtag, prpm_credat, prpm_creusr, prpm_upddat, prpm_updusr, prpm_timsmp, prpm_mrkdel, prpm_sysrmk, prpd_idx, prpd_comcde, prpd_newcde, prpd_lngcde, prpd_typ, prpd_dspseq, prpd_tit, prpd_imgpth, prpd_dtlpth, prpd_url, prpd_dsc, prpd_creusr, prpd_credat, prpd_updusr, prpd_upddat, prpd_timsmp, prpd_mrkdel, prpd_sysmrk, video_width, video_height) SELECT prpm_idx, prpm_comcde, prpm_newcde, prpm_dspseq, prpm_laudat, prpm_newloc, prpm_newtag, prpm_credat, prpm_creusr, prpm_upddat, prpm_updusr, prpm_timsmp, prpm_mrkdel, prpm_sysrmk, prpd_idx, prpd_comcde, prpd_newcde, prpd_lngcde, prpd_typ, prpd_dspseq, prpd_tit, prpd_imgpth, prpd_dtlpth, prpd_url, prpd_dsc, prpd_creusr, prpd_credat, prpd_updusr, prpd_upddat, prpd_timsmp, prpd_mrkdel, prpd_sysmrk, 0, 0 FROM _prodtpdmst_old"
                )
            }
        }

        /**
         * Built with 2 and 3. Only prodtpdmst changes here, and the other tables keep the layout
         * MIGRATION_1_2 gave them.
         */
        private val MIGRATION_2_3 = object : a_2(2, 3) {
            override fun a(database: g_2) {
                // The tag DB_MIGRATE makes this step easy to find in the debug log while the
                // migration runs.
                Log.d("DB_MIGRATE", "Migration from version 2 to version 3")
                // The target name _prodtpdmst_old2 differs from the _prodtpdmst_old created by
                // MIGRATION_1_2, which is not dropped there. Renaming to an existing name would
                // make SQLite reject the statement and stop the migration.
                database.w("ALTER TABLE prodtpdmst RENAME TO _prodtpdmst_old2")
                // The columns are the same as the prodtpdmst layout from MIGRATION_1_2, with
                // viewcount, likecount and userlike inserted before video_width and video_height.
                // All five default to 0.
                database.w(
                    """CREATE TABLE `prodtpdmst` (
  `prpm_idx` INTEGER NOT NULL,
  `prpm_comcde` TEXT NOT NULL DEFAULT 'INDOME',
  `prpm_newcde` TEXT NOT NULL,
  `prpm_dspseq` TEXT NOT NULL DEFAULT 1,
  `prpm_laudat` TEXT NOT NULL,
  `prpm_newloc` TEXT DEFAULT 'ID',
  `prpm_newtag` TEXT,
  `prpm_credat` TEXT NULL DEFAULT NULL,
  `prpm_creusr` TEXT NOT NULL DEFAULT 'system',
  `prpm_upddat` TEXT NULL DEFAULT NULL,
  `prpm_updusr` TEXT DEFAULT NULL,
  `prpm_timsmp` TEXT NULL DEFAULT NULL,
  `prpm_mrkdel` TEXT NOT NULL DEFAULT 'N',
  `prpm_sysrmk` TEXT,
  `prpd_idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
  `prpd_comcde` TEXT NOT NULL DEFAULT 'INDOME',
  `prpd_newcde` TEXT NOT NULL,
  `prpd_lngcde` TEXT NOT NULL DEFAULT 'id',
  `prpd_typ` TEXT NOT NULL DEFAULT 'title',
  `prpd_dspseq` TEXT NOT NULL DEFAULT 1,
  `prpd_tit` TEXT NOT NULL,
  `prpd_imgpth` TEXT DEFAULT NULL,
  `prpd_dtlpth` TEXT NOT NULL,
  `prpd_url` TEXT NOT NULL,
  `prpd_dsc` TEXT,
  `prpd_creusr` TEXT NOT NULL DEFAULT 'system',
  `prpd_credat` TEXT NULL DEFAULT NULL,
  `prpd_updusr` TEXT DEFAULT NULL,
  `prpd_upddat` TEXT NULL DEFAULT NULL,
  `prpd_timsmp` TEXT NULL DEFAULT NULL,
  `prpd_mrkdel` TEXT NOT NULL DEFAULT 'N',
  `prpd_sysmrk` TEXT,
    `viewcount`    INTEGER NOT NULL DEFAULT '0',
    `likecount`    INTEGER NOT NULL DEFAULT '0',
    `userlike`    INTEGER NOT NULL DEFAULT '0',
    `video_width`    INTEGER NOT NULL DEFAULT '0',
    `video_height`   INTEGER NOT NULL DEFAULT '0'
)""".trimIndent()
                )
                // View and like counters start at 0, video sizes are carried over
                database.w(
                    "INSERT INTO prodtpdmst (prpm_idx, prpm_comcde, prpm_newcde, prpm_dspseq, prpm_laudat, prpm_newloc, prpm_newtag, prpm_credat, prpm_creusr, prpm_upddat, prpm_updusr, prpm_timsmp, prpm_mrkdel, prpm_sysrmk, prpd_idx, prpd_comcde, prpd_newcde, prpd_lngcde, prpd_typ, prpd_dspseq, prpd_tit, prpd_imgpth, prpd_dtlpth, prpd_url, prpd_dsc, prpd_creusr, prpd_credat, prpd_updusr, prpd_upddat, prpd_timsmp, prpd_mrkdel, prpd_sysmrk, viewcount, likecount, userlike,video_width, video_height) SELECT prpm_idx, prpm_comcde, prpm_newcde, prpm_dspseq, prpm_laudat, prpm_newloc, prpm_newtag, prpm_credat, prpm_creusr, prpm_upddat, prpm_updusr, prpm_timsmp, prpm_mrkdel, prpm_sysrmk, prpd_idx, prpd_comcde, prpd_newcde, prpd_lngcde, prpd_typ, prpd_dspseq, prpd_tit, prpd_imgpth, prpd_dtlpth, prpd_url, prpd_dsc, prpd_creusr, prpd_credat, prpd_updusr, prpd_upddat, prpd_timsmp, prpd_mrkdel, prpd_sysmrk, 0, 0, 0, video_width, video_height FROM _prodtpdmst_old2"
                )
            }
        }

        /**
         * Each call runs the seeding check and then calls r_2.a again. No instance is cached in
         * the shown code, so callers that want one shared object must keep the result themselves.
         */
        fun getInstance(context: Context): AppDatabase {
            // This must run before r_2.a so the seeded file already exists under the name passed
            // on the next lines. The two name literals must stay identical.
            copyDatabaseIfMissing(context, "indome-android.db")
            // Both migration objects go to addMigrations. One is built with (1, 2) and the other
            // with (2, 3), so together they cover consecutive version steps from 1 to 3.
            return r_2.a(
                context,
                AppDatabase::class.java,
                "indome-android.db"
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .b()
                .a()
        }

        // Seeds the database from the bundled asset on first launch
        private fun copyDatabaseIfMissing(context: Context, databaseName: String) {
            // getDatabasePath resolves the name inside the app's private databases directory,
            // which is the same place the database file is looked up.
            val dbFile: File = context.getDatabasePath(databaseName)
            // Any existing file skips the copy, whatever its contents, so the asset is written at
            // most until a file first exists. After that, upgrades rely on the migrations rather
            // than on re-seeding.
            if (!dbFile.exists()) {
                // On a first launch the databases directory may not exist yet, and
                // FileOutputStream cannot create a file in a missing directory. The result of
                // mkdirs is ignored, so an existing directory is fine.
                dbFile.parentFile.mkdirs()
                try {
                    // The asset must carry the exact database name. If it is missing, open throws
                    // an IOException before any output file has been created, and control goes
                    // straight to the catch.
                    val inputStream: InputStream = context.assets.open(databaseName)
                    // Opening the stream creates dbFile. From this point on, a failure can leave a
                    // partly written file behind, which the catch then removes.
                    val outputStream = FileOutputStream(dbFile)
                    // The asset is copied in chunks of 8192 bytes, so it never has to fit in
                    // memory at once.
                    val buffer = ByteArray(8192)
                    // read returns -1 at end of stream, which ends the loop. For a 20000-byte
                    // asset the reads return 8192, 8192 and 3616, then -1.
                    var read = inputStream.read(buffer)
                    while (read > 0) {
                        // Only read bytes are written. The last chunk fills just part of the
                        // buffer, 3616 bytes in the example, and the rest of the buffer still
                        // holds bytes from the previous chunk.
                        outputStream.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                    // Flushing and closing happen only after the whole loop finishes. If an
                    // exception is thrown partway, the catch deletes the partly written file, so a
                    // later call seeds again.
                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                } catch (e: IOException) {
                    // The message mentions opening, but the catch covers any IOException from the
                    // asset open, the reads, the writes, the flush or the closes.
                    Log.d("DB", "Failed to open file", e)
                    e.printStackTrace()
                    // If the failure came from opening the asset, no file was created yet, so
                    // delete just returns false and getInstance still goes on to r_2.a.
                    dbFile.delete()
                }
            }
        }
    }
}
