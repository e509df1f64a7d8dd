package instorepromo;

import com.renlelio.android.ui.views.in_store.promo.PromoInStore;

/**
 * Injects the fields of a PromoInStore. BaseInStoreView calls it once, from its constructor.
 */
public interface PromoInStoreInjector
{
    void injectPromoInStore(final PromoInStore p0);
}
