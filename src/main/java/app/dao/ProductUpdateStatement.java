/*
 * Supplies SQL that overwrites name, image_url, rating, price, promo and brand_name on the product
 * row whose _id equals the seventh parameter.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductUpdateStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE product SET name = ?,image_url =?, rating =?, price =?, promo=?, brand_name=? WHERE _id =?";
    }

    public ProductUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
