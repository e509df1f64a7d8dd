package app.account3;

import com.renlelio.android.account.first_to_buy.FirstToBuyView;

/**
 * Injects dependencies into a FirstToBuyView. AgentType calls it once from its constructor.
 */
public interface FirstToBuyViewInjector
{
    void injectFirstToBuyView(final FirstToBuyView p0);
}
