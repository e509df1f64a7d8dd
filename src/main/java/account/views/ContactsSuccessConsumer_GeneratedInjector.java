package account.views;

/**
 * The injector BaseComponentConstraintLayout casts its view component to. The views built on that
 * base have no injected fields, so it declares no members.
 */
public interface ContactsSuccessConsumer_GeneratedInjector
{
}
