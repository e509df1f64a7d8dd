package evrevex;

import com.renlelio.android.ui.views.in_store.selection.EvreVexView;

/**
 * Injects the fields of a EvreVexView. BaseEvreVexView calls it once, from its constructor.
 */
public interface EvreVexViewInjector
{
    void injectEvreVexView(final EvreVexView p0);
}
