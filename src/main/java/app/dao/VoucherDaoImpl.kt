/*
 * Stores and loads Voucher rows in the voucher table of a Room database through hand-built SQL.
 * Writes use three shared compiled statements held as fields: the insertion adapter for insertAll,
 * the update adapter for update and a delete-all statement for clearAll. Each write acquires its
 * statement, binds it, runs it and releases it inside a transaction. getAll maps each cursor
 * column back onto a Voucher and undoes the adapters' encodings: enums as ordinals, booleans as 0
 * or 1, dates as Long, reward element lists through RewardElementListConverter, and categories and
 * badging as Gson JSON. replaceAll wraps clearAll and insertAll in one outer transaction.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.util.CoreUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.db.AppDatabase
import com.renlelio.android.core.db.converter.RewardElementListConverter
import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.StateBadging
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.lang.reflect.Type
import java.util.Date
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments"])
public class VoucherDaoImpl(
  __db: AppDatabase,
) : VoucherDao() {
  /**
   * Every statement and transaction in this class runs on this database, which is set once from
   * the constructor argument of the same name.
   */
  val __db: RoomDatabase

  /**
   * One shared compiled INSERT statement. Every acquire in insertAll is paired with a release in a
   * finally block, so the statement can be handed out again.
   */
  val __insertionAdapter: VoucherInsertionAdapter

  /**
   * One shared compiled UPDATE statement, acquired and released by update in the same way.
   */
  val __updateAdapter: VoucherUpdateAdapter

  /**
   * Statement used by clearAll to empty the table.
   */
  val __preparedStmtOfClearAll: VoucherDeleteAllStatement

  /**
   * All three statement holders are built on the same database, so their transactions nest with
   * one another, and replaceAll relies on that.
   */
  init {
    this.__db = __db
    __insertionAdapter = VoucherInsertionAdapter(__db, 1)
    __updateAdapter = VoucherUpdateAdapter(__db, 0)
    __preparedStmtOfClearAll = VoucherDeleteAllStatement(__db)
  }

  /**
   * Inserts the whole list in a single transaction. One statement is acquired once and rebound for
   * each voucher, so all 29 parameters are overwritten on every pass. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted
   * from this list. An empty list opens and commits an empty transaction.
   */
  public override fun insertAll(vouchers: ArrayList<Voucher>) {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _stmt: SupportSQLiteStatement = __insertionAdapter.acquire()
      try {
        for (_entity in vouchers) {
          __insertionAdapter.bind(_stmt, _entity)
          _stmt.executeInsert()
        }
      } finally {
        // Runs even when an insert throws, so the shared statement is not left acquired.
        __insertionAdapter.release(_stmt)
      }
      // Reached only when every voucher was inserted, and only then does endTransaction commit.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  // Runs the clear-and-insert of the base class inside one transaction
  public override fun replaceAll(vouchers: ArrayList<Voucher>) {
    // The outer transaction makes the nested transactions in clearAll and insertAll one unit. If
    // insertAll fails, the deletion is rolled back too and the old vouchers stay. Without it, a
    // failed insert would leave the table empty.
    __db.beginTransaction()
    try {
      super.replaceAll(vouchers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads every voucher row and returns a new list, which is empty when the table is. The query
   * has no ORDER BY, so rows come in whatever order SQLite returns them. Each column index is
   * looked up once, then each row is decoded in the order the Voucher constructor takes its
   * arguments.
   */
  public override fun getAll(): ArrayList<Voucher> {
    val _sql: String = "SELECT * FROM voucher"
    // Taken from Room's query pool with no bind arguments, and returned to the pool in the finally
    // block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotMainThread()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Each lookup throws IllegalArgumentException if the table lacks the column, so a renamed
      // column fails here before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfVoucherNumber: Int = getColumnIndexOrThrow(_cursor, "voucher_number")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfTermsAndConditions: Int = getColumnIndexOrThrow(_cursor, "terms_and_conditions")
      val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
      val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfCampaignID: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfDescriptionEntered: Int = getColumnIndexOrThrow(_cursor, "description_entered")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
      val _cursorIndexOfOfferCode: Int = getColumnIndexOrThrow(_cursor, "offer_code")
      val _cursorIndexOfCountdown: Int = getColumnIndexOrThrow(_cursor, "countdown")
      val _cursorIndexOfRewardLogo1: Int = getColumnIndexOrThrow(_cursor, "reward_logo1")
      val _cursorIndexOfRewardLogo2: Int = getColumnIndexOrThrow(_cursor, "reward_logo2")
      val _cursorIndexOfIsSelectable: Int = getColumnIndexOrThrow(_cursor, "isSelectable")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_cursor, "sku")
      val _cursorIndexOfVoucherId: Int = getColumnIndexOrThrow(_cursor, "voucher_id")
      val _cursorIndexOfCategories: Int = getColumnIndexOrThrow(_cursor, "categories")
      val _cursorIndexOfIsBenefit: Int = getColumnIndexOrThrow(_cursor, "is_benefit")
      val _cursorIndexOfEnteredDate: Int = getColumnIndexOrThrow(_cursor, "entered_date")
      val _cursorIndexOfIsCountdownVoucher: Int = getColumnIndexOrThrow(_cursor, "is_countdown_voucher")
      val _cursorIndexOfStateBadging: Int = getColumnIndexOrThrow(_cursor, "state_badging")
      val _result: ArrayList<Voucher> = ArrayList<Voucher>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Voucher
        val _tmpId: String
        // _id is read without a null check, which matches the non-null id the adapters bind at
        // position 1.
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpVoucherNumber: String?
        if (_cursor.isNull(_cursorIndexOfVoucherNumber)) {
          _tmpVoucherNumber = null
        } else {
          _tmpVoucherNumber = _cursor.getString(_cursorIndexOfVoucherNumber)
        }
        val _tmpTitle: List<ElementRewardModel>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitle)
        }
        // Reward element lists are parsed by RewardElementListConverter, which receives null for a
        // NULL column. Terms and conditions, description and content below work the same way.
        _tmpTitle = RewardElementListConverter.parseRewardElements(_tmp)
        val _tmpType: VoucherType?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfType)
        }
        // type is stored as the enum ordinal, so a stored 2 becomes VoucherType.entries[2].
        // Reordering or removing constants changes what stored rows mean, and a number past the
        // last entry throws IndexOutOfBoundsException.
        _tmpType = _tmp_1?.let { VoucherType.entries[it] }
        val _tmpTermsAndConditions: List<ElementRewardModel>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTermsAndConditions)
        }
        _tmpTermsAndConditions = RewardElementListConverter.parseRewardElements(_tmp_2)
        val _tmpStartDate: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate)
        }
        // Dates are stored as Long and turned back into Date through CoreUtils.toDate, the
        // counterpart of the CoreUtils.toEpochMillis calls in the adapters.
        _tmpStartDate = CoreUtils.toDate(_tmp_3)
        val _tmpEndDate: Date?
        val _tmp_4: Long?
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate)
        }
        _tmpEndDate = CoreUtils.toDate(_tmp_4)
        val _tmpStatus: VoucherStatus?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfStatus)
        }
        _tmpStatus = _tmp_5?.let { VoucherStatus.entries[it] }
        val _tmpCampaignID: String?
        if (_cursor.isNull(_cursorIndexOfCampaignID)) {
          _tmpCampaignID = null
        } else {
          _tmpCampaignID = _cursor.getString(_cursorIndexOfCampaignID)
        }
        val _tmpDescription: List<ElementRewardModel>?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDescription)
        }
        _tmpDescription = RewardElementListConverter.parseRewardElements(_tmp_6)
        val _tmpDescriptionEntered: String?
        if (_cursor.isNull(_cursorIndexOfDescriptionEntered)) {
          _tmpDescriptionEntered = null
        } else {
          _tmpDescriptionEntered = _cursor.getString(_cursorIndexOfDescriptionEntered)
        }
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpContent: List<ElementRewardModel>?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfContent)
        }
        _tmpContent = RewardElementListConverter.parseRewardElements(_tmp_7)
        val _tmpWebsite: String?
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
        }
        val _tmpAddress: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
        }
        val _tmpPhoneNumber: String?
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
        }
        val _tmpOfferCode: String?
        if (_cursor.isNull(_cursorIndexOfOfferCode)) {
          _tmpOfferCode = null
        } else {
          _tmpOfferCode = _cursor.getString(_cursorIndexOfOfferCode)
        }
        val _tmpCountdown: Int
        // countdown is read with getInt and no null check, because Voucher takes a non-null Int
        // here.
        _tmpCountdown = _cursor.getInt(_cursorIndexOfCountdown)
        val _tmpRewardLogo1: String?
        if (_cursor.isNull(_cursorIndexOfRewardLogo1)) {
          _tmpRewardLogo1 = null
        } else {
          _tmpRewardLogo1 = _cursor.getString(_cursorIndexOfRewardLogo1)
        }
        val _tmpRewardLogo2: String?
        if (_cursor.isNull(_cursorIndexOfRewardLogo2)) {
          _tmpRewardLogo2 = null
        } else {
          _tmpRewardLogo2 = _cursor.getString(_cursorIndexOfRewardLogo2)
        }
        val _tmpIsSelectable: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectable)
        // Booleans are stored as integers and any non-zero value reads as true, so a stored 1
        // gives true and 0 gives false.
        _tmpIsSelectable = _tmp_8 != 0
        val _tmpIsSelected: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_9 != 0
        val _tmpSku: String?
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku)
        }
        val _tmpVoucherId: String?
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId)
        }
        val _tmpCategories: List<VoucherCategory>?
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCategories)
        }
        // categories holds JSON. A NULL column skips Gson entirely and leaves the field null.
        if (_tmp_10 == null) {
          _tmpCategories = null
        } else {
          val _tmpGson: Gson = Gson()
          // The anonymous TypeToken subclass keeps the generic List<VoucherCategory> type at
          // runtime, which a plain class literal would lose to erasure.
          val _tmpType_1: Type = object : TypeToken<List<VoucherCategory>>() {
          }.getType()
          _tmpCategories = GsonInstrumentation.fromJson(_tmpGson, _tmp_10, _tmpType_1) as List<VoucherCategory>?
        }
        val _tmpIsBenefit: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfIsBenefit)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsBenefit)
        }
        val _tmp_12: Int?
        _tmp_12 = _tmp_11
        // isBenefit keeps three states: NULL gives null, 0 gives false and any other number gives
        // true.
        _tmpIsBenefit = _tmp_12?.let { it != 0 }
        val _tmpEnteredDate: Date?
        val _tmp_13: Long?
        if (_cursor.isNull(_cursorIndexOfEnteredDate)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfEnteredDate)
        }
        _tmpEnteredDate = CoreUtils.toDate(_tmp_13)
        val _tmpIsCountdownVoucher: Boolean
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCountdownVoucher)
        _tmpIsCountdownVoucher = _tmp_14 != 0
        val _tmpStateBadging: StateBadging?
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfStateBadging)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStateBadging)
        }
        // state_badging is a single JSON object, decoded like categories but with a StateBadging
        // TypeToken.
        if (_tmp_15 == null) {
          _tmpStateBadging = null
        } else {
          val _tmpGson_1: Gson = Gson()
          val _tmpType_2: Type = object : TypeToken<StateBadging>() {
          }.getType()
          _tmpStateBadging = GsonInstrumentation.fromJson(_tmpGson_1, _tmp_15, _tmpType_2) as StateBadging?
        }
        // The arguments are positional and must follow the Voucher constructor's order. Swapping
        // two fields of the same type here still compiles, but each then gets the other's value.
        _item =
            Voucher(_tmpId,_tmpVoucherNumber,_tmpTitle,_tmpType,_tmpTermsAndConditions,_tmpStartDate,_tmpEndDate,_tmpStatus,_tmpCampaignID,_tmpDescription,_tmpDescriptionEntered,_tmpImageUrl,_tmpContent,_tmpWebsite,_tmpAddress,_tmpPhoneNumber,_tmpOfferCode,_tmpCountdown,_tmpRewardLogo1,_tmpRewardLogo2,_tmpIsSelectable,_tmpIsSelected,_tmpSku,_tmpVoucherId,_tmpCategories,_tmpIsBenefit,_tmpEnteredDate,_tmpIsCountdownVoucher,_tmpStateBadging)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on return and on any exception thrown while decoding, so the cursor is closed before
      // the query goes back to the pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Writes every column of one voucher over the row whose _id equals voucher.id, inside its own
   * transaction. The row count from executeUpdateDelete is not checked, so a voucher with no
   * matching row changes nothing and raises no error.
   */
  public override fun update(voucher: Voucher) {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      val _stmt: SupportSQLiteStatement = __updateAdapter.acquire()
      try {
        __updateAdapter.bind(_stmt, voucher)
        _stmt.executeUpdateDelete()
      } finally {
        // Paired with acquire, so the shared update statement is free for the next call even after
        // a failure.
        __updateAdapter.release(_stmt)
      }
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the prepared delete-all statement in its own transaction. When called from replaceAll,
   * that transaction is nested in the outer one, so the deletion commits only together with the
   * inserts.
   */
  public override fun clearAll() {
    __db.assertNotMainThread()
    // Acquired before the transaction starts and released after it ends, so the statement stays
    // held through a commit or a rollback.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt)
    }
  }
}
