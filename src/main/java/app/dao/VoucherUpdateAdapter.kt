/*
 * Turns one Voucher into the 30 parameters of an UPDATE OR ABORT on the voucher table.
 * VoucherDaoImpl.update acquires the shared statement, binds one voucher and runs it. Parameters 1
 * to 29 encode the fields exactly as VoucherInsertionAdapter does, so VoucherDaoImpl.getAll reads
 * rows from either path back the same way. Parameter 30 is the id that picks the row.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import app.util.CoreUtils
import com.google.gson.Gson
import com.renlelio.android.core.db.converter.RewardElementListConverter
import com.renlelio.android.core.db.entities.StateBadging
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherCategory
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Updates a voucher by its id; [kind] is handed on unchanged to the shared statement base class.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments"])
public class VoucherUpdateAdapter(
  __db: RoomDatabase,
  kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(__db) {
  /**
   * SET lists the 29 columns in the same order as the INSERT, followed by WHERE `_id` = ?, which
   * gives 30 placeholders. _id is both set and matched with the same value, so the row's id never
   * changes here. A voucher whose id has no row updates nothing.
   */
  override fun createQuery(): String = "UPDATE OR ABORT `voucher` SET `_id` = ?,`voucher_number` = ?,`title` = ?,`type` = ?,`terms_and_conditions` = ?,`start_date` = ?,`end_date` = ?,`status` = ?,`campaign_id` = ?,`description` = ?,`description_entered` = ?,`image_url` = ?,`content` = ?,`website` = ?,`address` = ?,`phone_number` = ?,`offer_code` = ?,`countdown` = ?,`reward_logo1` = ?,`reward_logo2` = ?,`isSelectable` = ?,`isSelected` = ?,`sku` = ?,`voucher_id` = ?,`categories` = ?,`is_benefit` = ?,`entered_date` = ?,`is_countdown_voucher` = ?,`state_badging` = ? WHERE `_id` = ?"

  // Binds every voucher column, then the id for the WHERE clause
  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    // The adapter is typed Any, so anything but a Voucher throws ClassCastException before any
    // parameter is bound.
    entity as Voucher
    statement.bindString(1, entity.id)
    if (entity.voucherNumber == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.voucherNumber!!)
    }
    // Reward element lists are encoded with RewardElementListConverter, the counterpart of the
    // parseRewardElements calls in getAll.
    val _tmp: String? = RewardElementListConverter.serializeRewardElements(entity.title)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    // Enums are written by ordinal, so type and status keep their meaning only while their
    // constant order stays fixed.
    val _tmp_1: Int? = entity.type?.ordinal
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp_1.toLong())
    }
    val _tmp_2: String? = RewardElementListConverter.serializeRewardElements(entity.termsAndConditions)
    if (_tmp_2 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_2)
    }
    // Dates become Long through CoreUtils.toEpochMillis. A null binds NULL and clears the stored
    // date.
    val _tmp_3: Long? = CoreUtils.toEpochMillis(entity.startDate)
    if (_tmp_3 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_3.toLong())
    }
    val _tmp_4: Long? = CoreUtils.toEpochMillis(entity.endDate)
    if (_tmp_4 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_4.toLong())
    }
    val _tmp_5: Int? = entity.status?.ordinal
    if (_tmp_5 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_5.toLong())
    }
    if (entity.campaignID == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.campaignID!!)
    }
    val _tmp_6: String? = RewardElementListConverter.serializeRewardElements(entity.description)
    if (_tmp_6 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_6)
    }
    if (entity.descriptionEntered == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.descriptionEntered!!)
    }
    if (entity.imageUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.imageUrl!!)
    }
    val _tmp_7: String? = RewardElementListConverter.serializeRewardElements(entity.content)
    if (_tmp_7 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_7)
    }
    if (entity.website == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.website!!)
    }
    if (entity.address == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.address!!)
    }
    if (entity.phoneNumber == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.phoneNumber!!)
    }
    if (entity.offerCode == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, entity.offerCode!!)
    }
    // countdown is non-null and bound directly, and any int, negative ones included, is written as
    // given.
    statement.bindLong(18, entity.countdown.toLong())
    if (entity.rewardLogo1 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, entity.rewardLogo1!!)
    }
    if (entity.rewardLogo2 == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, entity.rewardLogo2!!)
    }
    // Non-null booleans bind 1 or 0, and getAll treats any non-zero value as true.
    val _tmp_8: Int = if (entity.isSelectable) 1 else 0
    statement.bindLong(21, _tmp_8.toLong())
    val _tmp_9: Int = if (entity.isSelected) 1 else 0
    statement.bindLong(22, _tmp_9.toLong())
    if (entity.sku == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, entity.sku!!)
    }
    if (entity.voucherId == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, entity.voucherId!!)
    }
    val `_tmp_10`: List<VoucherCategory>? = entity.categories
    // Categories are written as Gson JSON and read back in getAll with a List<VoucherCategory>
    // TypeToken.
    val `_tmp_11`: String? = GsonInstrumentation.toJson(Gson(), `_tmp_10`)
    if (_tmp_11 == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, `_tmp_11`)
    }
    // null, true and false bind NULL, 1 and 0, which keeps isBenefit's three states apart.
    val _tmp_12: Int? = entity.isBenefit?.let { value ->
      if (value) 1 else 0
    }
    if (_tmp_12 == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmp_12.toLong())
    }
    val _tmp_13: Long? = CoreUtils.toEpochMillis(entity.enteredDate)
    if (_tmp_13 == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmp_13.toLong())
    }
    val _tmp_14: Int = if (entity.isCountdownVoucher) 1 else 0
    statement.bindLong(28, _tmp_14.toLong())
    val `_tmp_15`: StateBadging? = entity.stateBadging
    // stateBadging is written as JSON text and decoded in getAll with a StateBadging TypeToken.
    val `_tmp_16`: String? = GsonInstrumentation.toJson(Gson(), `_tmp_15`)
    if (_tmp_16 == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, `_tmp_16`)
    }
    // Fills the WHERE placeholder, so it is bound as position 30, after all 29 SET values.
    statement.bindString(30, entity.id)
  }
}
