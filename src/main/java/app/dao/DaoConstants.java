/*
 * Declares one public integer constant whose value is zero.
 */
package app.dao;

public final class DaoConstants extends BaseDaoConstants {
    public static final int DEFAULT_VALUE = 0;
}
