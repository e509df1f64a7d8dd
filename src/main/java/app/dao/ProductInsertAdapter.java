/*
 * Binds a Product to an INSERT OR REPLACE on the product table, with ten parameters in the column
 * order listed in the SQL. Optional fields bind SQL NULL when they are null. The saved time is
 * converted with CoreUtils.toEpochMillis before it is bound.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.util.CoreUtils;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelio.android.core.db.entities.Product;

public final class ProductInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes a conflict on a unique or key column overwrite the existing row instead
        // of failing.
        return "INSERT OR REPLACE INTO `product` (`_id`,`name`,`image_url`,`rating`,`price`,`saved_time`,`promo`,`brand_name`,`web_sku`,`number_of_reviews`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // Any entity that is not a Product fails this cast with ClassCastException.
        Product product = (Product) entity;
        statement.bindLong(1, product.getId());
        if (product.getProductName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, product.getProductName());
        }
        if (product.getProductSmallImageUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, product.getProductSmallImageUrl());
        }
        // The rating is bound as a double with no NULL branch.
        statement.bindDouble(4, product.getProductRating());
        if (product.getProductPrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, product.getProductPrice());
        }
        // A null result from the conversion is stored as NULL in saved_time. ProductListCallable
        // rejects such a row when it reads it back.
        Long savedTime = CoreUtils.toEpochMillis(product.getSavedTime());
        if (savedTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, savedTime);
        }
        // Promo, brand name and web SKU are bound directly, with no NULL branch.
        statement.bindString(7, product.getPromo());
        statement.bindString(8, product.getBrandName());
        statement.bindString(9, product.getWebSku());
        if (product.getNumberOfReviews() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, product.getNumberOfReviews());
        }
    }

    public ProductInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
    }
}
