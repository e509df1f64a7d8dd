/*
 * Runs a prepared query over the product table and maps each row to a Product, returning them in
 * cursor order. If a row's saved_time converts to null, the whole call fails with
 * IllegalStateException. The cursor is closed at the end of each call. The bound query is kept
 * across calls and released only when the object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import app.util.CoreUtils;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renlelio.android.core.db.entities.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ProductListCallable implements Callable {
    /**
     * Supplies the database the query runs against.
     */
    public final ProductDaoImpl dao;
    /**
     * A bound query that this object owns until finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public ProductListCallable(ProductDaoImpl productDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = productDaoImpl;
        this.statement = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() throws Exception {
        // No main-thread assertion runs here, so the thread is whichever one invokes call().
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // These names must match the columns that ProductInsertAdapter writes. A missing
            // column throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int savedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_time");
            int promoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo");
            int brandNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
            int webSkuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_sku");
            int numberOfReviewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number_of_reviews");
            // Sizing the list from getCount avoids regrowth; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Product product = new Product();
                // _id and rating are read with no NULL branch.
                product.setId(cursor.getLong(idIndex));
                product.setProductName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                product.setProductSmallImageUrl(cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex));
                product.setProductRating(cursor.getDouble(ratingIndex));
                product.setProductPrice(cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex));
                // saved_time is required. A NULL column, or a conversion that yields null, throws
                // and discards the rows already read. The finally block still closes the cursor.
                Date date = CoreUtils.toDate(cursor.isNull(savedTimeIndex) ? null : Long.valueOf(cursor.getLong(savedTimeIndex)));
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                product.setSavedTime(date);
                // Promo, brand name and web SKU are read directly, with no NULL branch.
                product.setPromo(cursor.getString(promoIndex));
                product.setBrandName(cursor.getString(brandNameIndex));
                product.setWebSku(cursor.getString(webSkuIndex));
                product.setNumberOfReviews(cursor.isNull(numberOfReviewsIndex) ? null : Long.valueOf(cursor.getLong(numberOfReviewsIndex)));
                arrayList.add(product);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed, so the query stays bound for another call.
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
