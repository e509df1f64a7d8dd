package app.dao;

/**
 * The base that {@link DaoConstants} extends. Nothing in the tree reads a member of it, so it declares none.
 */
public class BaseDaoConstants {
}
